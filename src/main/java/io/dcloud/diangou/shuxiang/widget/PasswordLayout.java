/*
 * Holds the entered digits in a StringBuilder and renders them as a centred row of rounded square
 * boxes, acting as its own text editor. onCheckIsTextEditor and onCreateInputConnection let the
 * soft keyboard send input here, and DigitInputConnection and onKeyDown turn commits, deletes and
 * key events into addDigit and deleteDigit. These two and clear are the only methods that change
 * the digits; each redraws and then reports to both listeners through notifyChanged,
 * notifyComplete or notifyCleared. The box count and masking are read once from the android
 * attributes in the constructor and fixed afterwards, and onMeasure and onDraw derive the box size
 * from the available width and gaps.
 */
package io.dcloud.diangou.shuxiang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import io.dcloud.diangou.shuxiang.R;

/**
 * A row of boxes for a numeric code (SMS code or pay password), typed on the soft keyboard.
 * Tapping the row opens the number keyboard; each digit fills the next box and delete empties the
 * last filled one. The box count comes from android:maxLength (6 when absent). With
 * android:inputType="numberPassword" the boxes show dots instead of the digits.
 * <p>
 * Listeners hear onPasswordChanged after each digit typed or deleted while something is left,
 * onPasswordComplete / onInputFinished once every box is filled, and the cleared callbacks when
 * the input becomes empty, by delete or by {@link #clear()}.
 */
public class PasswordLayout extends View {

    /**
     * The android: attributes are read from the raw AttributeSet under this namespace.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_LENGTH = 6;
    private static final int DEFAULT_BOX_SIZE_DP = 46;
    private static final int BOX_GAP_DP = 8;
    private static final int BOX_CORNER_DP = 4;
    private static final int MASK_DOT_DP = 5;
    private static final int COLOR_BOX = Color.parseColor("#FFDDDDDD");
    private static final int COLOR_TEXT = Color.parseColor("#FF333333");

    /**
     * Number of boxes, at least 1.
     */
    private final int length;
    private final boolean masked;
    /**
     * Holds only the characters 0 to 9 (onKeyDown maps key codes, commitText filters) and never
     * more than length of them.
     */
    private final StringBuilder password = new StringBuilder();

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boxRect = new RectF();
    private final float gap;
    private final float corner;
    private final float dotRadius;
    /**
     * Colour of the box that takes the next digit.
     */
    private final int highlightColor;

    private OnPwdChangeListener onPwdChangeListener;
    private PasswordChangeListener passwordChangeListener;

    public PasswordLayout(Context context) {
        this(context, null);
    }

    public PasswordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int maxLength = attrs == null ? DEFAULT_LENGTH
                : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_LENGTH);
        // A maxLength of zero or less falls back to 6 boxes.
        length = maxLength > 0 ? maxLength : DEFAULT_LENGTH;
        int inputType = attrs == null ? InputType.TYPE_CLASS_NUMBER
                : attrs.getAttributeIntValue(ANDROID_NS, "inputType", InputType.TYPE_CLASS_NUMBER);
        // Only the variation bits are compared, so numberPassword (number class plus its password
        // variation) or a text password variation turns masking on.
        masked = (inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || (inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;

        gap = dp(BOX_GAP_DP);
        corner = dp(BOX_CORNER_DP);
        dotRadius = dp(MASK_DOT_DP);
        highlightColor = ContextCompat.getColor(context, R.color.colorTheme);

        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp(1));
        textPaint.setColor(COLOR_TEXT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 22sp, so the digits follow the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                getResources().getDisplayMetrics()));

        // Focusable in touch mode so requestFocus in onTouchEvent succeeds and the keyboard can
        // attach to this view.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    /**
     * Listener used by the SMS code screen.
     */
    public void setPwdChangeListener(OnPwdChangeListener listener) {
        // Both listener kinds may be set at once; every notification goes to each one that is set.
        this.onPwdChangeListener = listener;
    }

    /**
     * Listener used by the pay password screens.
     */
    public void setPwdChangeListener(PasswordChangeListener listener) {
        this.passwordChangeListener = listener;
    }

    /**
     * Empties every box; the cleared callbacks run if something was entered.
     */
    public void clear() {
        // Clearing an input that is already empty fires no callbacks.
        if (password.length() == 0) {
            return;
        }
        password.setLength(0);
        invalidate();
        notifyCleared();
    }

    /**
     * Same as {@link #clear()}.
     */
    public void clearPassword() {
        clear();
    }

    /**
     * The digits entered so far, possibly fewer than the box count.
     */
    public String getPassString() {
        return password.toString();
    }

    private void addDigit(char digit) {
        // Digits typed after the last box is filled are ignored.
        if (password.length() >= length) {
            return;
        }
        password.append(digit);
        invalidate();
        // The string is built once so every listener gets the same value.
        String current = password.toString();
        notifyChanged(current);
        // Order on the last digit: onPasswordChanged, then the keyboard is hidden, then the
        // complete callbacks; e.g. with 6 boxes the sixth digit reports "123456" to both.
        if (password.length() == length) {
            hideKeyboard();
            notifyComplete(current);
        }
    }

    private void deleteDigit() {
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        invalidate();
        // Removing the last digit fires the cleared callbacks instead of onPasswordChanged, so an
        // empty string is never reported as a change.
        if (password.length() == 0) {
            notifyCleared();
        } else {
            notifyChanged(password.toString());
        }
    }

    private void notifyChanged(String current) {
        if (onPwdChangeListener != null) {
            onPwdChangeListener.onPasswordChanged(current);
        }
        if (passwordChangeListener != null) {
            passwordChangeListener.onPasswordChanged(current);
        }
    }

    private void notifyComplete(String current) {
        if (onPwdChangeListener != null) {
            onPwdChangeListener.onPasswordComplete(current);
        }
        if (passwordChangeListener != null) {
            passwordChangeListener.onPasswordComplete(current);
            passwordChangeListener.onInputFinished(current);
        }
    }

    private void notifyCleared() {
        if (onPwdChangeListener != null) {
            onPwdChangeListener.onPasswordCleared();
        }
        if (passwordChangeListener != null) {
            passwordChangeListener.onPasswordCleared();
            passwordChangeListener.onPasswordClear();
            passwordChangeListener.onCleared();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release on an enabled view opens the keyboard; super still runs so normal click
        // handling is kept.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            requestFocus();
            showKeyboard();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the input method framework that this view accepts text, which it needs before it
        // will connect the keyboard.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for the number keyboard, with the password variation when the boxes are masked.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
                | (masked ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : 0);
        // IME_FLAG_NO_EXTRACT_UI keeps the boxes visible instead of a full-screen edit field in
        // landscape.
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new DigitInputConnection(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so e.g. KEYCODE_7 gives '7'.
            addDigit((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteDigit();
            return true;
        }
        // Other keys, such as back, keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding uses this view's window token, so it works only while the view is attached.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Takes digits committed by the keyboard and its delete key; anything else is dropped.
     */
    private final class DigitInputConnection extends BaseInputConnection {

        DigitInputConnection(View target) {
            // false makes this a dummy connection with no editable buffer; text goes only through
            // the overrides below.
            super(target, false);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Each character is checked on its own, so a committed "12a34" adds 1, 2, 3 and 4,
            // within the box limit.
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c >= '0' && c <= '9') {
                    addDigit(c);
                }
            }
            // Returns true even when nothing was accepted, which reports the input as handled.
            return true;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // One digit is removed per character before the cursor; afterLength is ignored since
            // the cursor is always after the last digit.
            for (int i = 0; i < beforeLength; i++) {
                deleteDigit();
            }
            return true;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only key-down events are forwarded, so a digit or delete sent as a down and up pair
            // acts once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return onKeyDown(event.getKeyCode(), event);
            }
            return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with 6 boxes the wanted width is 6 * 92 + 5 * 16 = 632px plus padding; if
        // the parent allows only 500px with no padding, each box becomes (500 - 80) / 6 = 70px and
        // so does the height.
        float defaultBox = dp(DEFAULT_BOX_SIZE_DP);
        int wantedWidth = (int) (defaultBox * length + gap * (length - 1))
                + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(wantedWidth, widthMeasureSpec);
        // Square boxes that share the width, never larger than the default size.
        float box = Math.min(defaultBox,
                (width - getPaddingLeft() - getPaddingRight() - gap * (length - 1)) / length);
        // Clamped at zero for when the gaps alone exceed the width.
        int wantedHeight = (int) Math.max(box, 0) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Recomputed from the final size and also limited by the height, so the boxes stay square
        // whatever size the parent gave.
        float box = Math.min(contentHeight, (contentWidth - gap * (length - 1)) / length);
        if (box <= 0) {
            return;
        }
        // The row is centred when the view is wider than the boxes need.
        float rowWidth = box * length + gap * (length - 1);
        float left = getPaddingLeft() + (contentWidth - rowWidth) / 2;
        float top = getPaddingTop() + (contentHeight - box) / 2;
        // The rectangle is inset by half the stroke so the whole outline falls inside the box.
        float inset = boxPaint.getStrokeWidth() / 2;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < length; i++) {
            float x = left + i * (box + gap);
            boxRect.set(x + inset, top + inset, x + box - inset, top + box - inset);
            // The box that takes the next digit is drawn in the theme colour.
            boolean current = i == Math.min(password.length(), length - 1) && isEnabled();
            // When every box is filled the last box stays highlighted, as the index is capped at
            // length - 1; a disabled view highlights none.
            boxPaint.setColor(current ? highlightColor : COLOR_BOX);
            canvas.drawRoundRect(boxRect, corner, corner, boxPaint);
            if (i < password.length()) {
                float cx = boxRect.centerX();
                float cy = boxRect.centerY();
                if (masked) {
                    // Masked digits are drawn as filled dots in the text colour.
                    canvas.drawCircle(cx, cy, dotRadius, textPaint);
                } else {
                    // ascent is negative, so subtracting half of ascent + descent puts the glyph's
                    // vertical centre on the box centre.
                    canvas.drawText(String.valueOf(password.charAt(i)), cx,
                            cy - (fm.ascent + fm.descent) / 2, textPaint);
                }
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Listener of the SMS code screen; implement only what is needed.
     */
    public interface OnPwdChangeListener {

        /**
         * Default bodies let the SMS screen override only the callbacks it uses.
         */
        default void onPasswordChanged(String password) {
        }

        default void onPasswordCleared() {
        }

        default void onPasswordComplete(String password) {
        }
    }

    /**
     * Listener of the pay password screens; implement only what is needed. onPasswordComplete and
     * onInputFinished both run when every box is filled; onPasswordCleared, onPasswordClear and
     * onCleared all run when the input becomes empty.
     */
    public interface PasswordChangeListener {

        default void onPasswordChanged(String password) {
        }

        default void onPasswordComplete(String password) {
        }

        default void onPasswordCleared() {
        }

        default void onPasswordClear() {
        }

        default void onCleared() {
        }

        default void onInputFinished(String password) {
        }
    }
}
