/*
 * Centred overlay panel built entirely in code: an icon, a seek row (forward/back image plus
 * text), a message text and a horizontal progress bar, stacked vertically. All sizes are given in
 * dp and multiplied by the display density. showPercentStyle and showSeekStyle switch only between
 * the icon and the seek row; the message text is shown in both, and the progress bar's visibility
 * is set separately through setProVisibility. The view starts in percent style, because the seek
 * row begins hidden.
 */
package evrovia.app.view.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Panel shown in the middle of the player while a gesture changes brightness, volume or the
 * position. Percent style: an icon, a text and a progress bar. Seek style: a forward/back icon
 * with its label and amount, then the text.
 */
public class CenterView extends LinearLayout {
    private final ImageView iconView;
    private final LinearLayout seekRow;
    private final ImageView goOrBackView;
    private final TextView seekTextView;
    private final TextView textView;
    private final ProgressBar progressBar;

    public CenterView(Context context) {
        super(context);
        // For example, at density 3 the 36-dp icon becomes 108 px and the 12-dp padding 36 px.
        float density = getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB colour with partial alpha, so the panel is translucent black and the video shows
        // through.
        background.setColor(0x99000000);
        background.setCornerRadius(6 * density);
        setBackground(background);
        // FrameLayout params with CENTER gravity take effect when the panel is added to a
        // FrameLayout, which centres it.
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        iconView = new ImageView(context);
        addView(iconView, new LayoutParams((int) (36 * density), (int) (36 * density)));

        seekRow = new LinearLayout(context);
        seekRow.setGravity(Gravity.CENTER_VERTICAL);
        goOrBackView = new ImageView(context);
        seekRow.addView(goOrBackView, new LayoutParams((int) (24 * density), (int) (24 * density)));
        seekTextView = new TextView(context);
        seekTextView.setTextColor(Color.WHITE);
        seekTextView.setPadding((int) (6 * density), 0, 0, 0);
        seekRow.addView(seekTextView);
        seekRow.setVisibility(GONE);
        addView(seekRow);

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, (int) (6 * density), 0, 0);
        addView(textView);

        // The horizontal style gives a determinate bar rather than the default spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, setProPercent takes its value directly as a percentage.
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams((int) (100 * density), LayoutParams.WRAP_CONTENT));
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setTextView(String text) {
        textView.setText(text);
    }

    public void setProPercent(int percent) {
        progressBar.setProgress(percent);
    }

    public void setProVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    public void setGoOrBack(int resId) {
        goOrBackView.setImageResource(resId);
    }

    /**
     * label is 前进 or 后退, amount how far, e.g. "前进 15秒".
     */
    public void setSeekText(String label, String amount) {
        // The label and amount are joined with one space; the label is not localised here.
        seekTextView.setText(label + " " + amount);
    }

    public void showPercentStyle() {
        iconView.setVisibility(VISIBLE);
        seekRow.setVisibility(GONE);
    }

    /**
     * The message text and progress bar stay as they are; in seek style the bar shows unless
     * setProVisibility hides it.
     */
    public void showSeekStyle() {
        iconView.setVisibility(GONE);
        seekRow.setVisibility(VISIBLE);
    }
}
