/*
 * Shows a confirm dialog whose buttons are found by id in initView rather than through Butter
 * Knife. Cancel only dismisses; sure posts a CodedValue built from 17, "5" and 0 on the default
 * EventBus and then dismisses.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.utils.CodedValue;

/**
 * 退出录制
 */
public class QuitLuZhiDialog extends BaseDialog {
    private Context context;
    private String text;

    public QuitLuZhiDialog(Context context, int themeResId,String text) {
        super(context, themeResId);
        this.context = context;
        this.text = text;
    }


    @Override
    protected int getLayout() {
        return R.layout.layout_dilog_quitluzhi;
    }

    @Override
    protected void initView(View view) {
        // tv_cancle and tv_sure must exist in the layout, or findViewById yields null and
        // setOnClickListener throws.
        findViewById(R.id.tv_cancle).setOnClickListener(view1->{
            dismiss();
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CodedValue(17,"5",0));
                dismiss();
            }
        });
    }

}
