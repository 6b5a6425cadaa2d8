/*
 * Shows how many times the user has signed in, with the count highlighted, in a dialog that back
 * and outside touches cannot cancel. Either close icon dismisses the dialog and also finishes the
 * Activity that opened it.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.view.SpanBuilder;

public class ActiveSignDialog extends BaseDialog {

    @BindView(R.id.tv_sign_time)
    TextView tv_sign_time;
    int count;
    /**
     * Stored as an Activity rather than a Context so the buttons can finish it.
     */
    Activity context;

    public ActiveSignDialog(@NonNull Activity context, int count) {
        super(context);
        this.count = count;
        this.context = context;
    }

    @Override
    protected void initView(View view) {
        // Disabling cancel leaves the two icons as the only way out, and both end the host
        // Activity.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Builds the message from three appended pieces. For count 3 the middle piece is "3",
        // styled with proportion 1.2 and the red_6 color.
        SpanBuilder.of("").append("您已经签到第").append(count + "").setProportion(1.2F).setForegroundColor(ContextCompat.getColor(mContext, R.color.red_6)).append("次").into(tv_sign_time);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_active_sign;
    }

    @OnClick({R.id.iv_dismiss, R.id.iv_return})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_dismiss:
            case R.id.iv_return:
                dismiss();
                // Finishing right after dismiss sends the user back from the screen that opened
                // this dialog.
                context.finish();
                break;
        }
    }
}
