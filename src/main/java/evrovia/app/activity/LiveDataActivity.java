/*
 * Shows statistics for one live session. onCreate reads the room id extra that newIntent sets,
 * with 0 if it is missing, and requests the details through ApiRequests. On success it stores the
 * response in liveData and fills the title, info and three data text views. The record view is
 * shown only when the session has playback. Tapping it opens LiveDetailActivity or
 * LivePlaybackActivity, chosen by screentype, using the id from the stored response.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.LiveDataDetailModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.NumberFormatUtils;

public class LiveDataActivity extends BaseActivity {

    @BindView(R.id.tv_live_title)
    TextView tv_live_title;
    @BindView(R.id.tv_live_info)
    TextView tv_live_info;
    @BindView(R.id.tv_data_1)
    TextView tv_data_1;
    @BindView(R.id.tv_data_2)
    TextView tv_data_2;
    @BindView(R.id.tv_data_3)
    TextView tv_data_3;
    @BindView(R.id.tv_record)
    TextView tv_record;

    /**
     * Written by the request callback and read by onClick, so it stays null until a response
     * arrives.
     */
    GlobalBeanModel<LiveDataDetailModel> liveData;

    public static Intent newIntent(Context activity, int courseId) {
        return new Intent(activity, LiveDataActivity.class)
                .putExtra("roomid", courseId);
    }


    @OnClick(R.id.tv_record)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                // Ignores taps made before the response arrives, or when the response carried no
                // data.
                if (liveData == null ||liveData.data==null){
                    return;
                }
                LiveDataDetailModel matDetailBean = liveData.data;
                // screentype 1 opens LiveDetailActivity with the numeric id. Any other value opens
                // LivePlaybackActivity, which takes the id as text, so id 57 is passed as "57".
                if (matDetailBean.screentype==1){
                    startActivity(LiveDetailActivity.newIntent(activity,matDetailBean.id));
                }else {
                    startActivity(LivePlaybackActivity.createIntent(activity,matDetailBean.id+""));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_data);
        setTitleText("直播详情");
        // A missing extra sends room id 0 to the request unchanged. The error callback is empty,
        // so a failed request leaves the views showing their layout contents.
        ApiRequests.getLiveDataDetails(getIntent().getIntExtra("roomid", 0), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object t) {
                liveData = (GlobalBeanModel<LiveDataDetailModel>) t;
                LiveDataDetailModel bean = liveData.data;
                if (bean != null) {
                    tv_live_title.setText(bean.title);
                    // type arrives as a string and is parsed to an int. Codes 1, 2 and 3 pick the
                    // free, paid and password labels, and any other code keeps the free label set
                    // here as the default.
                    String type = "免费直播";
                    switch (Integer.parseInt(liveData.data.type)) {
                        case 1:
                            type = "免费直播";
                            break;
                        case 2:
                            type = "付费直播";
                            break;
                        case 3:
                            type = "密码直播";
                            break;
                    }
                    tv_live_info.setText("开始时间：" + liveData.data.starttime + "\n结束时间：" + liveData.data.endtime + "\n直播时长：" +
                            liveData.data.duration + "\n直播类型：" + type);

                    // Concatenating with "" turns the numeric totals into text, while the profit
                    // total goes through NumberFormatUtils.formatNumber instead.
                    tv_data_1.setText("" + liveData.data.netincomesum);
                    tv_data_2.setText("" + liveData.data.ordercount);
                    tv_data_3.setText(NumberFormatUtils.formatNumber(liveData.data.profittotal));
                    // The record button is visible only when isplayback is true, so onClick's
                    // playback route can only start from a session that has one.
                    tv_record.setVisibility(liveData.data.isplayback == true ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void erro(Object t) {

            }
        });
    }
}
