/*
 * Shows short animated notification tips in two view slots, top and bottom, which the caller binds
 * once through bindViews before any show call. show fills the top slot when it is free, otherwise
 * the bottom slot, and reuses the top slot when both are busy. Each slot shows images, texts and a
 * count, and plays a 500 ms sliding animation. It then posts its own hide, after 2500 ms for top
 * and 2000 ms for bottom, and the hide clears the busy flag. The topShown and bottomShown flags
 * are the only state the scheduling reads.
 */
package evrovia.app.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.MyApplication;

public class NotificationTipHelper {
    private Context context;

    ImageView topImage, bottomImage, topIcon, bottomIcon;
    TextView topTitleView, bottomTitleView, topSubtitleView, bottomSubtitleView, bottomCountView, topCountView;
    private RelativeLayout topLayout, bottomLayout;
    private Animation topAnimation, bottomAnimation;

    boolean topShown;
    boolean bottomShown;
    /**
     * Selects the animation in showTop and showBottom: 2 slides right from the current spot, and
     * any other value uses the long leftward slide.
     */
    private int layoutStyle;

    public NotificationTipHelper(Context context, int layoutStyle) {
        this.layoutStyle = layoutStyle;
        this.context = context;
    }

    private void hideTop() {
        // Clearing the animation drops the fillAfter end position before the layout is hidden.
        topShown = false;
        topLayout.clearAnimation();
        topLayout.setVisibility(View.GONE);
    }

    private void hideBottom() {
        bottomLayout.clearAnimation();
        bottomLayout.setVisibility(View.GONE);
        bottomShown = false;
    }

    private void showTop(int busiType, String img_url, String title, String subtitle, String icon_url, String count) {
        // Any exception inside is swallowed, so a failed show reports no error to the caller.
        try {
            topShown = true;
            topLayout.setVisibility(View.VISIBLE);

            GlideImageLoader2.loadBoyAvatar(topImage, img_url);

            GlideImageLoader2.loadBoyAvatar(topIcon, icon_url);
            topTitleView.setText(title);
            topSubtitleView.setText(subtitle);
            // The count gets a multiplication sign in front, so "3" displays as ×3.
            topCountView.setText("×" + count);
            // busiType 1 colours the count white; every other value uses red_6.
            if (busiType == 1) {
                topCountView.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                topCountView.setTextColor(ContextCompat.getColor(context, R.color.red_6));
            }
            if (layoutStyle == 2) {
                // Slides from the laid-out position to 376 dp to the right, converted to pixels
                // through ImageUtils.dpToPx.
                topAnimation = new TranslateAnimation(0, ImageUtils.dpToPx(context, 376f), 0, 0);
            } else {
                // Otherwise the tip slides from MyApplication.screenHeight, passed through the
                // same dp conversion, to 250 dp left of its laid-out position.
                topAnimation = new TranslateAnimation(ImageUtils.dpToPx(context, MyApplication.screenHeight), -ImageUtils.dpToPx(context, 250f), 0, 0);
            }
            topAnimation.setDuration(500);
            //fillAfter 属性的方式：当前动画为真的话，动画停在结束位置上。
            topAnimation.setFillAfter(true);
            topAnimation.setInterpolator(new AccelerateInterpolator());
            topAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            topLayout.setAnimation(topAnimation);
            topAnimation.startNow();
            // The hide fires 2.5 s after the start, well after the 500 ms slide has ended, so the
            // tip rests at the slide's end for about 2 s.
            topLayout.postDelayed(() -> hideTop(), 2500);
        } catch (Exception ignored) {

        }
    }

    private void showBottom(int busiType, String img_url, String title, String subtitle, String icon_url, String count) {
        try {
            bottomShown = true;
            GlideImageLoader2.loadBoyAvatar(bottomImage, img_url);
            GlideImageLoader2.loadBoyAvatar(bottomIcon, icon_url);
            bottomTitleView.setText(title);
            bottomSubtitleView.setText(subtitle);
            bottomCountView.setText("×" + count);
            if (busiType == 1) {
                bottomCountView.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                bottomCountView.setTextColor(ContextCompat.getColor(context, R.color.red_6));
            }
            bottomLayout.setVisibility(View.VISIBLE);
            if (layoutStyle == 2) {
                bottomAnimation = new TranslateAnimation(0, ImageUtils.dpToPx(context, 376f), 0, 0);
            } else {
                bottomAnimation = new TranslateAnimation(ImageUtils.dpToPx(context, MyApplication.screenHeight), -ImageUtils.dpToPx(context, 250f), 0, 0);
            }
            bottomAnimation.setDuration(500);
            bottomAnimation.setFillEnabled(true);

            bottomAnimation.setFillAfter(true);
            bottomAnimation.setInterpolator(new AccelerateInterpolator());
            bottomAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            bottomLayout.setAnimation(bottomAnimation);
            bottomAnimation.startNow();
            // The bottom tip is hidden 2 s after the start, half a second earlier than the top
            // tip.
            bottomLayout.postDelayed(() -> hideBottom(), 2000);
        } catch (Exception ignored) {

        }
    }

    public void show(int busiType, String img_url, String title, String subtitle, String icon_url, String count) {
        // Example: three calls in quick succession go to top, then bottom, then top again while
        // both are still showing.
        if (!topShown) {
            showTop(busiType, img_url, title, subtitle, icon_url, count);
        } else {
            if (!bottomShown) {
                showBottom(busiType, img_url, title, subtitle, icon_url, count);
            } else {
                showTop(busiType, img_url, title, subtitle, icon_url, count);
            }
        }
    }

    /**
     * Must run before show, because the show methods read these fields without null checks.
     */
    public void bindViews(RelativeLayout topLayout, ImageView topIcon, ImageView topImage, TextView topTitle, TextView topSubtitle, TextView topCount,
                          RelativeLayout bottomLayout, ImageView bottomIcon, ImageView bottomImage, TextView bottomTitle, TextView bottomSubtitle, TextView bottomCount) {
        this.topLayout = topLayout;
        this.topIcon = topIcon;
        this.topImage = topImage;
        this.topTitleView = topTitle;
        this.topSubtitleView = topSubtitle;
        this.bottomLayout = bottomLayout;
        this.bottomIcon = bottomIcon;
        this.bottomImage = bottomImage;
        this.bottomTitleView = bottomTitle;
        this.bottomSubtitleView = bottomSubtitle;
        this.topCountView = topCount;
        this.bottomCountView = bottomCount;
    }

    public void showAfterDelay(TextView count_Textview) {

        count_Textview.setVisibility(View.VISIBLE);
        // The view is made visible at once, and 500 ms later a CodedValue(104) is posted on the
        // default EventBus for subscribers.
        count_Textview.postDelayed(() -> EventBus.getDefault().post(new CodedValue(104)), 500);
    }
}
