/*
 * Lets the user pick a countdown length in seconds on a seek bar that cannot go below the time
 * passed in, then reports the choice over EventBus as a CodedValue. The constructor stores that
 * minimum, onCreate sets the layout and initView wires the bar, its seconds label and two click
 * areas. selectorTime holds the latest bar position for the start button to read.
 */
package evrovia.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.utils.CodedValue;

public class DaoJiShiDialog extends Dialog {
    private Context context;
    private int progressed;
    private int selectorTime;

    public DaoJiShiDialog(Context context, int themeResId, int progressedTime) {
        super(context, themeResId);
        this.context = context;
        this.progressed = progressedTime;
    }


    private void initView() {
        final SeekBar sb = findViewById(R.id.sb_daoJiShi);
        sb.setProgress(progressed);
        sb.setSecondaryProgress(progressed);
        final TextView  textView = findViewById(R.id.tv_seekTime);
        textView.setText(progressed+"s");
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Recorded before clamping. When the bar is pulled below the minimum, setProgress
                // fires this callback again with the minimum, so selectorTime ends up equal to it.
                selectorTime=i;
                if (i<progressed){
                    seekBar.setProgress(progressed);
                    textView.setText(progressed+"s");
                }else{
                    seekBar.setSecondaryProgress(i);
                    textView.setText(i+"s");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        findViewById(R.id.rl_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without starting posts code 33, so listeners learn the dialog went away.
                EventBus.getDefault().post(new CodedValue(33, "dismiss"));
                dismiss();
            }
        });
        findViewById(R.id.tv_begin_paiShe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果延时的时间为0，或者设置的时间比当前自动拍摄的时间少，就用已设置的时间为准，否则以修改后的时间为准
                if (selectorTime==0){
                    EventBus.getDefault().post(new CodedValue(17,"2",0));
                }else{
                    // Example with a minimum of 3: dragging to 10 posts code 17 with "3" and 10.
                    // Dragging to 2 is clamped to 3, which is not greater, so "2" and 0 are
                    // posted, the same as when the bar was never touched.
                    if (selectorTime>progressed){
                        EventBus.getDefault().post(new CodedValue(17,"3",selectorTime));
                    }else{
                        EventBus.getDefault().post(new CodedValue(17,"2",0));
                    }

                }
                dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_daojishi_dialog);
        initView();
    }
}
