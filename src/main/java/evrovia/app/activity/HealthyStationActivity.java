/*
 * Shows a station's name, amount and member count, loaded from getDocChannelInfo, and links to the
 * station's revenue and team screens. The loaded DocChannelInfoModel is kept in channelInfo and
 * later passed as JSON to HealthyStationMoneyActivity. So the money link does nothing until the
 * request has succeeded, while the team link works at once.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.model.DocChannelInfoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.ImageUtils;

//驿站界面
public class HealthyStationActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, HealthyStationActivity.class);
    }

    @BindView(R.id.tv_station_name)
    TextView tv_station_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @OnClick({R.id.ll_money, R.id.ll_team})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_money:
                //金额
                if (channelInfo == null) {
                    // No station data yet, because the request is pending or has failed, so the
                    // tap is ignored.
                    return;
                }
                startActivity(HealthyStationMoneyActivity.createIntent(activity, new Gson().toJson(channelInfo)));
                break;
            case R.id.ll_team:
                //团队
                startActivity(HealthyTeamActivity.createIntent(activity, HealthyTeamActivity.TYPE_STATION_TEAM));
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_station);

        // Sets the name's top margin from the screen width: screenWidth times 0.5972222, minus 45
        // dp. For a 1080 px wide screen at density 3, that is about 645 minus 135, or 510 px after
        // truncation to int. The cast expects LinearLayoutCompat layout params.
        ViewGroup.MarginLayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) tv_station_name.getLayoutParams();
        //名称的上边距按屏幕宽度比例计算
        layoutParams.topMargin = (int) (MyApplication.screenWidth * 0.5972222f - ImageUtils.dpToPx(activity, 45.0f));
        tv_station_name.setLayoutParams(layoutParams);

        ApiRequests.getDocChannelInfo(new ApiRequests.ResultCallback<GlobalBeanModel<DocChannelInfoModel>>() {
            @Override
            public void sucess(GlobalBeanModel<DocChannelInfoModel> result) {
                // Stored so the money link can forward it.
                channelInfo = result.data;
                tv_station_name.setText(channelInfo.channelname);
                tv_money.setText(channelInfo.channelamount);
                // Concatenating with an empty string turns channelusers into text before it is
                // passed to setText.
                tv_num.setText("" + channelInfo.channelusers);
            }

            @Override
            public void erro(GlobalBeanModel<DocChannelInfoModel> result) {

            }
        });
    }

    /**
     * Null until getDocChannelInfo succeeds; onClick reads it.
     */
    DocChannelInfoModel channelInfo;
}
