/*
 * Shows the user's assigned customer-service contact and agent details. onCreate starts two
 * independent requests. Each success callback stores its response in a field and fills the
 * matching views, returning early when the payload's data is null. onClick later reads the same
 * fields to dial a number, so a tap does nothing if it comes before a response, after a failed
 * request, or when data was null.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.CustomerModel;
import evrovia.app.model.DailiInfoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

/**
 * 专属客服
 */
public class AgentServiceActivity extends BaseActivity {

    @BindView(R.id.tv_service_name)
    TextView tv_service_name;

    @BindView(R.id.tv_service_mobile)
    TextView tv_service_mobile;

    @BindView(R.id.tv_agent_name)
    TextView tv_agent_name;

    @BindView(R.id.tv_area_name)
    TextView tv_area_name;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    /**
     * Both stay null until their request succeeds; the click handler treats null as not yet
     * loaded.
     */
    GlobalBeanModel<DailiInfoModel> agentModel;
    GlobalBeanModel<CustomerModel> customerModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_service);
        setStatusBarTransparent();
        view_please_holder.setVisibility(View.VISIBLE);
        setTitleText("专属客服");
        // The two requests are not ordered with respect to each other. Either callback may finish
        // first, and each one touches only its own views and field.
        ApiRequests.getCustomer(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object json) {
                // Raw cast: the Object passed to the callback is taken to be the customer
                // envelope.
                customerModel = (GlobalBeanModel) json;
                if (customerModel.data == null) {
                    return;
                }
                // If there is a head image URL, it is loaded with its top corners rounded by 10dp
                // converted to pixels; otherwise the bundled service icon is shown.
                if (!TextUtils.isEmpty(customerModel.data.headimgurl)) {
                    GlideImageLoader2.loadTopRoundedImage(activity, iv_avatar,
                            customerModel.data.headimgurl, ImageUtils.dpToPx(activity, 10));
                } else {
                    iv_avatar.setImageResource(R.mipmap.icon_agent_service);
                }
                // Whether a personal mobile exists decides what the card shows: either the
                // assigned contact's name and number, or a fallback prompt with defaultmobile and
                // a note that the call is transferred to the marketing department.
                if (!TextUtils.isEmpty(customerModel.data.mobile)) {
                    tv_service_name.setText(customerModel.data.realname);
                    tv_service_mobile.setText(customerModel.data.mobile);
                } else {
                    tv_service_name.setText("尚未指定专属客服，业务问题可咨询");
                    tv_service_mobile.setText(customerModel.data.defaultmobile + "（转市场部）");
                }
            }

            @Override
            public void erro(Object json) {

            }
        });

        ApiRequests.getDailiInfo(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object json) {
                agentModel = (GlobalBeanModel) json;
                if (agentModel.data == null) {
                    return;
                }
                // An empty value hides its label with INVISIBLE rather than GONE, so the label
                // keeps its space in the layout.
                tv_agent_name.setVisibility(TextUtils.isEmpty(agentModel.data.dailiname) ? View.INVISIBLE : View.VISIBLE);
                tv_area_name.setVisibility(TextUtils.isEmpty(agentModel.data.company) ? View.INVISIBLE : View.VISIBLE);
                if (!TextUtils.isEmpty(agentModel.data.dailiname)) {
                    tv_agent_name.setText("代理名称：" + agentModel.data.dailiname);
                }
                if (!TextUtils.isEmpty(agentModel.data.company)) {
                    tv_area_name.setText("区域机构：" + agentModel.data.company);
                }
            }

            @Override
            public void erro(Object json) {
            }
        });
    }

    @OnClick({R.id.tv_close, R.id.tv_agent_name, R.id.tv_service_mobile})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_agent_name:
                if (agentModel == null || agentModel.data == null) {
                    return;
                }
                // Example: a dlmobile of "010-1234" becomes the URI tel:0101234. ACTION_DIAL only
                // opens the dialer with that number filled in; it places no call.
                if (!TextUtils.isEmpty(agentModel.data.dlmobile)) {
                    Intent intent = new Intent(android.content.Intent.ACTION_DIAL,
                            Uri.parse("tel:" + agentModel.data.dlmobile.replace("-", "")));
                    startActivity(intent);
                }
                break;
            case R.id.tv_service_mobile:
                if (customerModel == null || customerModel.data == null) {
                    return;
                }
                // Follows the same choice as the customer callback: the personal mobile if one is
                // present, otherwise defaultmobile, with dashes removed in both cases.
                if (!TextUtils.isEmpty(customerModel.data.mobile)) {
                    Intent intent = new Intent(android.content.Intent.ACTION_DIAL,
                            Uri.parse("tel:" + customerModel.data.mobile.replace("-", "")));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(android.content.Intent.ACTION_DIAL,
                            Uri.parse("tel:" + customerModel.data.defaultmobile.replace("-", "")));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * No extras are needed, because both requests are issued by the activity itself.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AgentServiceActivity.class);
    }
}
