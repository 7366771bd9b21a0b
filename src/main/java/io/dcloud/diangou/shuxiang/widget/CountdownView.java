package io.dcloud.diangou.shuxiang.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "send code" button of the SMS screens. {@link #startCountDown()} disables it and shows the
 * seconds left for 60 seconds; then it is enabled again with the text it had before.
 */
public class CountdownView extends AppCompatTextView {

    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long TICK_MILLIS = 1000L;

    private CountDownTimer timer;
    /**
     * The text shown before the first countdown; kept across restarts so a second start does not
     * save the countdown text as the original.
     */
    private CharSequence originalText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts, or restarts from 60, the countdown. The view stays disabled until it ends.
     */
    public void startCountDown() {
        if (timer == null) {
            originalText = getText();
        } else {
            timer.cancel();
        }
        setEnabled(false);
        showSecondsLeft(TOTAL_MILLIS);
        timer = new CountDownTimer(TOTAL_MILLIS, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                showSecondsLeft(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        };
        timer.start();
    }

    private void showSecondsLeft(long millisUntilFinished) {
        // Rounded up, so the first tick reads 60 and the last one 1.
        long seconds = (millisUntilFinished + TICK_MILLIS - 1) / TICK_MILLIS;
        setText("重新发送(" + seconds + ")");
    }

    private void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(originalText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer must not outlive the screen.
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
