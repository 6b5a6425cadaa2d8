package evrovia.app.view.running_text;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text view that shows a number by counting up to it from 0 over one second, with the decimals
 * the number was given with, and ends on the exact text given. Other text is shown at once.
 */
public class NumberRunningTextView extends TextView {
    private static final long DURATION = 1000;
    private ValueAnimator animator;

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        if (animator != null) {
            animator.cancel();
        }
        if (text == null || !text.matches("-?\\d+(\\.\\d+)?")) {
            super.setText(text);
            return;
        }
        int dot = text.indexOf('.');
        String format = "%." + (dot < 0 ? 0 : text.length() - dot - 1) + "f";
        animator = ValueAnimator.ofFloat(0f, Float.parseFloat(text));
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> super.setText(String.format(Locale.US, format, (float) a.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                NumberRunningTextView.super.setText(text);
            }
        });
        animator.start();
    }
}
