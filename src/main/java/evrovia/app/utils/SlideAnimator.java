/*
 * Slides an image horizontally over half a second: slideIn brings it in from the right to its own
 * place and then posts a CodedValue(99) event, and slideOut moves it back out to the right without
 * an event.
 */
package evrovia.app.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;

public class SlideAnimator {
    private Context context;

    public SlideAnimator(Context context) {
        this.context = context;
    }

    public void slideIn(final ImageView view) {
        if (view == null) {
            return;
        }
        // The start offset is 74% of the current width in pixels, e.g. a 400-pixel view starts 296
        // pixels to the right; fill before and after hold it at the start and end positions
        // outside the run.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE,  view.getWidth() * 0.74f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
        view.postDelayed(() -> EventBus.getDefault().post(new CodedValue(99)), 500);
    }

    public void slideOut(final ImageView view) {
        if (view == null) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, view.getWidth() * 0.74f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);

    }
}
