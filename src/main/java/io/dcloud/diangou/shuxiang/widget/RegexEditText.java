package io.dcloud.diangou.shuxiang.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * An EditText that refuses any edit after which its text would no longer match a pattern. No
 * caller sets a pattern, so it follows android:inputType: a number field takes a positive count
 * without leading zeros (the cart quantity), a phone field a mainland mobile number of up to 11
 * digits starting with 1; other fields take anything. An empty field is always allowed.
 */
public class RegexEditText extends AppCompatEditText {

    /** Positive whole number, no leading zero. */
    private static final String REGEX_COUNT = "[1-9]\\d*";
    /** Mainland mobile number while it is being typed. */
    private static final String REGEX_MOBILE = "1\\d{0,10}";

    private Pattern pattern;

    public RegexEditText(Context context) {
        super(context);
        init();
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int inputType = getInputType();
        switch (inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
                pattern = Pattern.compile(REGEX_COUNT);
                break;
            case InputType.TYPE_CLASS_PHONE:
                pattern = Pattern.compile(REGEX_MOBILE);
                break;
            default:
                pattern = null;
                break;
        }
        if (pattern == null) {
            return;
        }
        // Added after the filters set from XML (maxLength), which keep working.
        InputFilter[] filters = getFilters();
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = new RegexInputFilter();
        setFilters(all);
    }

    /**
     * Keeps the old text when the edited text would not match.
     */
    private final class RegexInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = new StringBuilder(dest)
                    .replace(dstart, dend, source.subSequence(start, end).toString())
                    .toString();
            if (result.isEmpty() || pattern.matcher(result).matches()) {
                return null;
            }
            return dest.subSequence(dstart, dend);
        }
    }
}
