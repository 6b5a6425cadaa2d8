/*
 * Collects two slider values and sends them when the user confirms. Each SeekBar's listener copies
 * its progress into a field. Tapping tv_sure_sound posts both values in a CodedValue on the
 * EventBus, then closes the dialog.
 */
package evrovia.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.utils.CodedValue;

public class SoundDialog extends Dialog implements View.OnClickListener {
    /**
     * Both fields start at 0 and change only through onProgressChanged after the listeners are
     * attached. A progress preset in the layout is therefore not copied, so confirming an
     * untouched bar sends 0.
     */
    private int music;
    private int yuanSheng;

    public SoundDialog(Context context, int style) {
        super(context, style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_sound);
        initView();
    }

    private void initView() {
        // The dialog itself is the click listener, and onClick acts only on tv_sure_sound.
        findViewById(R.id.tv_sure_sound).setOnClickListener(this);
        SeekBar seekBarYuanSheng = (SeekBar) findViewById(R.id.sb_yuanSheng);
        SeekBar seekBarMusic = (SeekBar) findViewById(R.id.sb_music);
        seekBarYuanSheng.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                yuanSheng = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBarMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                music = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure_sound:
                // The values are read at tap time, so the latest positions of both bars are the
                // ones sent.
                EventBus.getDefault().post(new CodedValue(7, "1", yuanSheng, music));
                dismiss();
                break;
        }
    }
}
