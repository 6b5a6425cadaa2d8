/*
 * Tells the user that a live broadcast cannot start yet or has already ended, depending on the
 * from value given at construction. From 1 sets the early-start text, and its confirm button only
 * dismisses the dialog; any other value also finishes the host Activity on confirm.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;

public class NotInTimeDialog extends BaseDialog {
    @BindView(R.id.tv_title_notime)
    TextView tvTitleNotime;
    private Activity context;
    /**
     * Values 1 and 2 change the title text; any other value keeps the text from the layout.
     */
    private int from;
    public NotInTimeDialog(Activity context, int themeResId,int from) {
        super(context, themeResId);
        this.context =context;
        this.from =from;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_notintime;
    }

    @Override
    protected void initView(View view) {
        if (from ==1){
            tvTitleNotime.setText("未到开播时间\n最多可提前5分钟开播");
        }
        if (from ==2){
            tvTitleNotime.setText("直播已结束");
        }
    }


    @OnClick({ R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Only from 1 keeps the host Activity open; from 2 or any other value finishes it
                // after dismissing.
                if (from ==1){
                    dismiss();
                }else {
                    dismiss();
                    context.finish();
                }
                break;
        }
    }

    // Clicks on this view are consumed without any action
    @OnClick(R.id.tv_title_notime)
    public void onViewClicked() {
    }


}
