/*
 * Shows the signed-in user's personal centre: onCreate fills the masked mobile number, avatar and
 * VIP badge from the UserManager singleton, then sends one POST request whose reply fills the
 * count and money labels. Clicks on five views all reach onViewClicked, which either closes this
 * screen or opens another, two of them a WebActivity whose URL is read from stored preferences.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.OilGlobalModel;
import evrovia.app.net.Contens;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class ComOnCenterActivity extends BaseActivity {
    @BindView(R.id.tv_phone_center)
    TextView tv_phone_center;
    @BindView(R.id.iv_header_center)
    ImageView iv_header_center;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_on_center);
        setStatusBarTransparent();
        setTitleText("个人中心");
        tv_phone_center.setText(ImageUtils.maskPhoneNumber(UserManager.getInstance().getMobile()));
        GlideImageLoader2.loadBoyAvatar(iv_header_center, UserManager.getInstance().getPhoto());
        // GONE removes the VIP icon from layout for non-VIP users, so neighbouring views take its
        // space rather than leaving a gap.
        iv_vip.setVisibility(UserManager.getInstance().isVip() ? View.VISIBLE : View.GONE);
        loadPreferentialMoney();
    }

    @OnClick({R.id.tv_comeOn, R.id.rv_recharge, R.id.tv_comeOnOorder,
            R.id.tv_helperCenter, R.id.tv_serverCenter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_comeOn only finishes this screen, returning to whatever lies beneath it on the
            // back stack.
            case R.id.tv_comeOn:
                finish();
                break;
            case R.id.rv_recharge:
                navigateTo(activity, ComeOnRechargeActivity.class);
                break;
            case R.id.tv_comeOnOorder:
                startActivity(ComeOnOrderActivity.createIntent(activity));
                break;
            case R.id.tv_helperCenter:
                // The help URL is the stored 'des_rules' value with '&id=9' appended, so that
                // value must already carry a query part; an empty stored value yields just
                // '&id=9'.
                startActivity(new Intent(activity,WebActivity.class)
                        .putExtra("url",SpUtil.getValue("des_rules","").toString() + "&id=9"));
                break;
            case R.id.tv_serverCenter:
                // The service page opens the stored 'kfzx' value as it is, with nothing appended.
                startActivity(new Intent(activity,WebActivity.class)
                        .putExtra("url",SpUtil.getValue("kfzx","").toString()));
                break;
        }
    }

    /**
     * Sends phone and uid as URL query parameters while the HttpParams body stays empty. Only a
     * reply code of 200 touches the labels: message becomes the count and result becomes an amount
     * with a fullwidth yuan sign, e.g. result "12.5" shows "￥12.5". An empty value shows a bare
     * "0" without the sign.
     */
    private void loadPreferentialMoney() {
        HttpParams params = new HttpParams();
        PostRequest<OilGlobalModel> request = OkGo.<OilGlobalModel>post(Contens.GETUSERORDERPREFERENTIALMONEY + "?phone=" +
                UserManager.getInstance().getMobile() + "&uid=" + UserManager.getInstance().getUserId())
                .params(params);
        request.execute(new JsonCallback<OilGlobalModel>() {
            @Override
            public void onSuccess(Response<OilGlobalModel> response) {
                // Any other code leaves both labels with whatever text the layout gave them.
                if (response.body().code == 200) {
                    if (TextUtils.isEmpty(response.body().message)) {
                        tv_number.setText("0");
                    } else {
                        tv_number.setText(response.body().message);
                    }
                    if (TextUtils.isEmpty(response.body().result)) {
                        tv_money.setText("0");
                    } else {
                        tv_money.setText("\uffe5" + response.body().result);
                    }
                }
            }
        });
    }
}
