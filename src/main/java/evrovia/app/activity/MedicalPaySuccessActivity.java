/*
 * Shows the result of a completed membership purchase: the order code passed in through
 * createIntent is used to fetch order details, whose code and end time fill two text views.
 * Tapping the code or the copy button puts the code on the clipboard once the details have loaded;
 * the close and go-home views just finish the screen.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.OtherVipOrderinfoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;

public class MedicalPaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Null until the order info request succeeds; the copy handler returns early while it is null.
     */
    OtherVipOrderinfoModel orderInfo;

    public static Intent createIntent(Context ctx, String code) {
        Intent it = new Intent(ctx, MedicalPaySuccessActivity.class);
        // This extra key must match the one read in onLoadData.
        it.putExtra("ordercode", code);
        return it;
    }

    @OnClick({R.id.iv_closeVip, R.id.tv_goHome, R.id.tv_copy, R.id.tv_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
            case R.id.tv_copy:
                if(orderInfo==null) return;
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setText(orderInfo.code);
                }
                // The toast is shown whether or not a clipboard service was returned.
                ToastUtils.show("复制成功");
                break;

            case R.id.iv_closeVip:
            case R.id.tv_goHome:
                finish();
                break;
        }
    }

    private void onLoadData() {
        String code = getIntent().getStringExtra("ordercode");
        ApiRequests.getOtherVipOrderInfo(code, new ApiRequests.ResultCallback<GlobalBeanModel<OtherVipOrderinfoModel>>() {
            @Override
            public void sucess(GlobalBeanModel<OtherVipOrderinfoModel> data) {
                // On a null body or an error response the two views keep whatever text they
                // already had.
                if(data.data!=null) {
                    orderInfo = data.data;

                    tv_code.setText(orderInfo.code);
                    tv_time.setText(orderInfo.endopentime);
                }
            }

            @Override
            public void erro(GlobalBeanModel<OtherVipOrderinfoModel> data) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medical_pay_success);

        onLoadData();
    }
}
