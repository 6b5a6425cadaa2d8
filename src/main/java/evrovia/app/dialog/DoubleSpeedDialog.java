/*
 * Offers five playback speeds (2, 1.5, 1.25, 1 and 0.75) as text views and marks the chosen one in
 * red, with the others in white. initView marks the speed passed to the constructor. Each tap
 * re-marks the views and reports the tapped speed through OnProgressListener.onProgress while the
 * dialog stays open; in onClick only tv_seat closes it. The context is kept because every colour
 * is resolved from resources through ContextCompat.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.utils.OnProgressListener;

public class DoubleSpeedDialog extends BaseDialog {

    private Context context;
    /**
     * Receives the tapped speed; it must be non-null, since every speed branch of onClick calls it
     * without a check.
     */
    OnProgressListener clickPositionInterface;
    /**
     * Boxed, but the constructor takes a primitive float, so it is never null and the comparisons
     * below unbox it.
     */
    private Float doubleSpeed;
    @BindView(R.id.tv_20)
    TextView tv_20;
    @BindView(R.id.tv_15)
    TextView tv_15;
    @BindView(R.id.tv_10)
    TextView tv_10;
    @BindView(R.id.tv_125)
    TextView tv_125;
    @BindView(R.id.tv_7)
    TextView tv_7;

    public DoubleSpeedDialog(Context context, float doubleSpeed, OnProgressListener clickPositionInterface) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.clickPositionInterface = clickPositionInterface;
        this.doubleSpeed = doubleSpeed;
    }

    @Override
    protected void initView(View view) {
        // Exact comparison works because each listed value is exactly representable as a float.
        // For example, a speed of 1.25f matches the third branch and turns tv_125 red. A speed not
        // in the list, such as 1.1f, matches nothing, and the views keep their layout colours.
        if (doubleSpeed == 2) {
            tv_20.setTextColor(ContextCompat.getColor(context, R.color.red_6));
            tv_15.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_125.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_10.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_7.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (doubleSpeed == 1.5) {
            tv_20.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_15.setTextColor(ContextCompat.getColor(context, R.color.red_6));
            tv_125.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_10.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_7.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (doubleSpeed == 1.25) {
            tv_20.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_15.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_125.setTextColor(ContextCompat.getColor(context, R.color.red_6));
            tv_10.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_7.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (doubleSpeed == 1) {
            tv_20.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_15.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_125.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_10.setTextColor(ContextCompat.getColor(context, R.color.red_6));
            tv_7.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (doubleSpeed == 0.75) {
            tv_20.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_15.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_125.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_10.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_7.setTextColor(ContextCompat.getColor(context, R.color.red_6));
        }
    }

    @OnClick({R.id.tv_20, R.id.tv_15, R.id.tv_10, R.id.tv_125, R.id.tv_7, R.id.tv_seat})
    public void onClick(View view) {
        // Each speed branch sets all five colours, so exactly one view is red afterwards, and then
        // reports the speed; the doubleSpeed field is not updated.
        switch (view.getId()) {
            case R.id.tv_20:
                // Every view is coloured, not only the old and new ones, so the result does not
                // depend on which view was red before.
                tv_20.setTextColor(ContextCompat.getColor(context, R.color.red_6));
                tv_15.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_125.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_10.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_7.setTextColor(ContextCompat.getColor(context, R.color.white));
                // tv_20 reports 2; the other branches map tv_15 to 1.5, tv_10 to 1, tv_125 to 1.25
                // and tv_7 to 0.75, matching the initView branches.
                clickPositionInterface.onProgress(2);
                break;
            case R.id.tv_15:
                tv_20.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_15.setTextColor(ContextCompat.getColor(context, R.color.red_6));
                tv_10.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_125.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_7.setTextColor(ContextCompat.getColor(context, R.color.white));
                clickPositionInterface.onProgress(1.5f);
                break;
            case R.id.tv_10:
                tv_20.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_15.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_125.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_10.setTextColor(ContextCompat.getColor(context, R.color.red_6));
                tv_7.setTextColor(ContextCompat.getColor(context, R.color.white));
                clickPositionInterface.onProgress(1f);

                break;
            case R.id.tv_125:
                tv_20.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_15.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_125.setTextColor(ContextCompat.getColor(context, R.color.red_6));
                tv_10.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_7.setTextColor(ContextCompat.getColor(context, R.color.white));
                // The literals are floats, the same type the constructor takes, so a reported
                // value can be passed back in and marked again.
                clickPositionInterface.onProgress(1.25f);
                break;
            case R.id.tv_7:
                tv_20.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_15.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_125.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_10.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_7.setTextColor(ContextCompat.getColor(context, R.color.red_6));
                clickPositionInterface.onProgress(0.75f);
                break;
            // The tv_seat view reports nothing and only closes the dialog.
            case R.id.tv_seat:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_double_speed;
    }
}
