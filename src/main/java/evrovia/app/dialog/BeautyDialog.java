/*
 * A beauty-filter panel for a live stream. Three sliders set smoothing, whitening and ruddiness, a
 * checkbox turns the filter on or off, and a reset action restores defaults. Each change is pushed
 * to the TXLivePusher through setBeauty and passed on to an optional OnBeautyListener. The sliders
 * start from a saved BeautyModel when one is given. Their listeners are attached one second after
 * initView, so restoring those values pushes nothing. The orientation flag chooses between two
 * layouts.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.rtmp.TXLivePusher;

import evrovia.app.R;
import evrovia.app.model.BeautyModel;

public class BeautyDialog extends BaseDialog {
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.cb_beauty)
    CheckBox cbBeauty;
    @BindView(R.id.sb_beauty)
    SeekBar sbBeauty;
    @BindView(R.id.sb_white)
    SeekBar sbWhite;
    @BindView(R.id.sb_red)
    SeekBar sbRed;
    private Context context;
    /**
     * Receives every filter change; the dialog only holds it and does not create it.
     */
    private TXLivePusher mLivePusher;
    /**
     * True selects layout_dialog_beauty; false selects layout_dialog_beauty2.
     */
    boolean isLand;
    /**
     * Optional saved levels. When null, the sliders keep their layout defaults.
     */
    BeautyModel beautyModel;
    OnBeautyListener onBeautyListener;

    /**
     * Reports style, smoothing, whitening and ruddiness after each push to the pusher. This dialog
     * always passes style 0.
     */
    public interface OnBeautyListener {
        void onBeauty(int style, int beauty, int white, int ruddy);
    }

    public BeautyDialog(Context context, TXLivePusher mLivePusher, boolean isLand, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.mLivePusher = mLivePusher;
        this.isLand = isLand;
    }

    public BeautyDialog(Context context, TXLivePusher mLivePusher, boolean isLand, int themeResId, BeautyModel beautyModel) {
        super(context, themeResId);
        this.context = context;
        this.mLivePusher = mLivePusher;
        this.isLand = isLand;
        this.beautyModel = beautyModel;
    }


    @Override
    protected int getLayout() {
        return isLand ? R.layout.layout_dialog_beauty : R.layout.layout_dialog_beauty2;
    }

    @Override
    protected void initView(View view) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // ORs in the full-screen flag, so the window's existing flags are kept.
        attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attributes);
        if (beautyModel != null) {
            sbBeauty.setProgress(beautyModel.beautyLevel);
            sbWhite.setProgress(beautyModel.whiteningLevel);
            sbRed.setProgress(beautyModel.ruddyLevel);
        }

        // The Handler posts to the looper of the thread running initView. Until the delay fires,
        // slider and checkbox changes move the views but push nothing.
        new Handler().postDelayed(() -> {
            cbBeauty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    enableSeek(isChecked);
                    // Checked pushes the current slider values. Unchecked pushes all zeros but
                    // leaves the sliders where they are, so checking again restores the earlier
                    // levels.
                    if (isChecked) {
                        setBeauty(0, sbBeauty.getProgress(), sbWhite.getProgress(), sbRed.getProgress());
                    } else {
                        setBeauty(0, 0, 0, 0);
                    }
                }
            });

            sbBeauty.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Each slider pushes its own new value and reads the other two live, so all
                    // three levels always travel together.
                    setBeauty(0, progress, sbWhite.getProgress(), sbRed.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            sbWhite.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    setBeauty(0, sbBeauty.getProgress(), progress, sbRed.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            sbRed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    setBeauty(0, sbBeauty.getProgress(), sbWhite.getProgress(), progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }, 1000);
    }

    /**
     * Turns all three sliders on or off together. Disabled sliders take no touches, so the levels
     * stay fixed while the filter is off.
     */
    private void enableSeek(boolean isChecked) {
        sbBeauty.setClickable(isChecked);
        sbBeauty.setEnabled(isChecked);
        sbBeauty.setSelected(isChecked);
        sbBeauty.setFocusable(isChecked);

        sbWhite.setClickable(isChecked);
        sbWhite.setEnabled(isChecked);
        sbWhite.setSelected(isChecked);
        sbWhite.setFocusable(isChecked);

        sbRed.setClickable(isChecked);
        sbRed.setEnabled(isChecked);
        sbRed.setSelected(isChecked);
        sbRed.setFocusable(isChecked);
    }

    @OnClick({R.id.iv_dismiss, R.id.rl_layout, R.id.rl_dismiss, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
            // rl_layout is also click-bound, but it reaches the default branch and does nothing,
            // so taps on it do not dismiss.
            case R.id.rl_dismiss:
                dismiss();
                break;
            case R.id.tv_reset: {
                // Checking the box comes first so the sliders are enabled; if it was unchecked,
                // this also pushes the old levels. Each setProgress(4) fires its listener only
                // when the value changes. For example, starting from 7/2/4, two more pushes
                // follow.
                cbBeauty.setChecked(true);
                sbBeauty.setProgress(4);
                sbWhite.setProgress(4);
                sbRed.setProgress(4);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Applies the levels to the pusher first, then notifies the listener if one is set.
     */
    public void setBeauty(int beautyStyle, int beautyLevel, int whitenessLevel, int ruddyLevel) {
        mLivePusher.setBeautyFilter(beautyStyle, beautyLevel, whitenessLevel, ruddyLevel);
        if (onBeautyListener != null) onBeautyListener.onBeauty(beautyStyle, beautyLevel, whitenessLevel, ruddyLevel);
    }

    public void setOnBeautyListener(OnBeautyListener onBeautyListener) {
        this.onBeautyListener = onBeautyListener;
    }
}
