/*
 * Shows the details of one study card passed in as JSON, and lets the agent activate it as a
 * membership or hand it to a friend. createIntent stores the JSON under the "json" extra. onCreate
 * parses it with Gson into the card field and fills the labels. onClick later reads card.code and
 * card.password from that same field, so it depends on onCreate having run. The card's status
 * decides whether the activate/send buttons are shown or the user and use-time rows are.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.AgentSendFriendCardDialog;
import evrovia.app.model.StudyCardPageListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.UserManager;

public class AgentStudyCardInfoActivity extends BaseActivity {
    /**
     * Set once in onCreate from the intent JSON; both click branches read its code and password
     * from here.
     */
    StudyCardPageListModel.CardListBean card;
    @BindView(R.id.tv_info_3)
    TextView tv_info_3;
    @BindView(R.id.tv_info_4)
    TextView tv_info_4;
    @BindView(R.id.tv_info_1)
    TextView tv_info_1;
    @BindView(R.id.tv_info_2)
    TextView tv_info_2;
    @BindView(R.id.tv_vip_day)
    TextView tv_vip_day;
    @BindView(R.id.ll_opera)
    LinearLayout ll_opera;

    @BindView(R.id.view_holder_3)
    View view_holder_3;

    @BindView(R.id.view_holder_4)
    View view_holder_4;

    /**
     * The json must be a serialized CardListBean, because onCreate reads it back under the same
     * "json" key with Gson.
     */
    public static Intent createIntent(Context context, String json) {
        Intent intent = new Intent(context, AgentStudyCardInfoActivity.class);
        intent.putExtra("json", json);
        return intent;
    }

    @OnClick({R.id.tv_open, R.id.tv_send_friend})

    public void onClick(View v) {
        // Returns before showing any dialog when isFastClick reports true, as an extra guard on
        // top of the binding's debounced listener.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_open:
                // Asks for confirmation first; the message says activation extends an existing
                // membership instead of replacing it, so the request runs only from the right-hand
                // button.
                DialogUtils.showTitledTipDialog(activity, "确定要开通会员吗？", "若没有会员则开通会员，有会员则顺延会员时间", "取消", "确认", new DialogUtils.DualClickListener() {
                    @Override
                    public void onRightClick() {
                        ApiRequests.activateStudyCard(card.code, card.password, new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object data) {
                                ToastUtils.show("开通成功");
                                // On success the cached user info is refetched with a null
                                // callback so the new membership state is picked up, then the
                                // screen closes; on error nothing happens and the screen stays
                                // open.
                                UserManager.getInstance().fetchUserInfo(null);
                                finish();
                            }

                            @Override
                            public void erro(Object data) {

                            }
                        });
                    }

                    @Override
                    public void onLeftClick() {

                    }

                });

                break;
            case R.id.tv_send_friend:
                // The friend dialog receives the same code and password that activation would use.
                new AgentSendFriendCardDialog(activity, card.code, card.password).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_study_card_info);
        setTitleText("详细信息");
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        card = new Gson().fromJson(json, StudyCardPageListModel.CardListBean.class);
        tv_info_1.setText("购买人：" + card.uname);
        tv_info_2.setText("购买时间：" + card.addtime);

        // Maps the day count to a period word for the label; for example, vipday 30 gives "月度" and
        // the label reads "VIP卡-月度会员". Both 360 and 365 count as yearly, and any other value
        // leaves the word empty, giving "VIP卡-会员".
        String vipDayType = "";
        switch (card.vipday) {
            case 7:
                vipDayType = "周";
                break;
            case 30:
                vipDayType = "月度";
                break;
            case 90:
                vipDayType = "季度";
                break;
            case 360:
            case 365:
                vipDayType = "年度";
                break;

        }
        tv_vip_day.setText("VIP卡-" + vipDayType + "会员");

        // Status 1 shows only the operation row with the activate and send buttons. Status 2 hides
        // that row and shows who used the card and when. Any other status hides both.
        switch (card.status) {
            case 1:
                ll_opera.setVisibility(View.VISIBLE);

                view_holder_3.setVisibility(View.GONE);
                view_holder_4.setVisibility(View.GONE);

                tv_info_3.setVisibility(View.GONE);
                tv_info_4.setVisibility(View.GONE);
                break;
            case 2:
                ll_opera.setVisibility(View.GONE);

                view_holder_3.setVisibility(View.VISIBLE);
                view_holder_4.setVisibility(View.VISIBLE);

                tv_info_3.setVisibility(View.VISIBLE);
                tv_info_4.setVisibility(View.VISIBLE);
                tv_info_3.setText("使用人：" + card.touname);
                tv_info_4.setText("使用时间：" + card.times);
                break;
            default:
                ll_opera.setVisibility(View.GONE);

                view_holder_3.setVisibility(View.GONE);
                view_holder_4.setVisibility(View.GONE);

                tv_info_3.setVisibility(View.GONE);
                tv_info_4.setVisibility(View.GONE);
                break;
        }
    }
}
