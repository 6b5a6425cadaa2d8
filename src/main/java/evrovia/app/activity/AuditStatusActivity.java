/*
 * Shows the result of an application review. The caller builds the intent with createIntent, and
 * onCreate reads the status and source back from it. showStatus then picks the icon and the panel
 * for that status, and onClick handles reapplying, giving up or dialling the shown number.
 * fromType is read once in onCreate; it decides which application screen a reapply opens and
 * whether the call row is visible.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

public class AuditStatusActivity extends BaseActivity {

    @BindView(R.id.ll_audit_wait)
    LinearLayout ll_audit_wait;
    @BindView(R.id.ll_audit_failure)
    LinearLayout ll_audit_failure;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_pass)
    TextView tv_pass;

    private int fromType;//1：代理申请  其他：讲师认证

    /**
     * The extra keys here must match the ones onCreate reads; if either extra is missing, it falls
     * back to 1.
     */
    public static Intent createIntent(Context context, int stateCode, int fromType) {
        return new Intent(context, AuditStatusActivity.class)
                .putExtra("status", stateCode)
                .putExtra("from", fromType);
    }

    /**
     * 显示状态
     * 0   跳转申请页
     * 1   待审核
     * 2   审核通过
     * 3   审核失败
     */
    private void showStatus(int status) {
        // A status outside 0 to 3 matches no case, so no panel is made visible and this code
        // leaves the icon background unset.
        switch (status) {
            case 0:
                // finish() does not stop this method, so navigateTo still runs and the apply
                // screen replaces this one; this case ignores fromType.
                finish();
                navigateTo(activity, ProxyApplyActivity.class);
                break;
            case 1:
                iv_status.setBackgroundResource(R.mipmap.bg_audit_wait);
                ll_audit_wait.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_status.setBackgroundResource(R.mipmap.bg_audit_pass);
                tv_pass.setVisibility(View.VISIBLE);
                break;
            case 3:
                iv_status.setBackgroundResource(R.mipmap.bg_audit_faild);
                ll_audit_failure.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.tv_call, R.id.bt_stop_apply, R.id.bt_reapply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_reapply:
                //重新申请
                if (fromType == 1) {
                    navigateTo(activity, ProxyApplyActivity.class);
                } else {
                    navigateTo(activity, LecturerAuthenticationActivity.class);
                }
                finish();
                break;
            case R.id.bt_stop_apply:
                //暂不申请
                finish();
                break;
            case R.id.tv_call:
                // ACTION_DIAL only opens the dialer with tv_call's text filled in as the number;
                // the user still has to place the call.
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tv_call.getText().toString())));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_status);
        // The translucent status bar flag is applied only on API 23 and above, because the check
        // is strictly greater than LOLLIPOP_MR1 (22).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        //来源
        fromType = getIntent().getIntExtra("from", 1);

        //审核状态
        int status = getIntent().getIntExtra("status", 1);
        showStatus(status);

        // The call row is shown only for fromType 1.
        ll_call.setVisibility(fromType == 1 ? View.VISIBLE : View.GONE);
    }
}
