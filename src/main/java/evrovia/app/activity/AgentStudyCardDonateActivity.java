/*
 * Lets the user give a number of study cards to another user, checking the typed count against the
 * current card balance. loadCardBalance fetches the balance into cardInfo on each resume and on
 * event code 119. Choosing a recipient opens AgentStudyCardAppendUserActivity, whose result
 * arrives as event code 118 and fills selectedUser and the friend card. The text watcher enables
 * the send button for a positive count within the loaded balance and disables it for an empty,
 * zero or too large count. Tapping send opens AgentConfirmInfoDialog with the balance, the count
 * and the recipient.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.AgentConfirmInfoDialog;
import evrovia.app.model.InfoByCodeModel;
import evrovia.app.model.StudyCardPageListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ApiRequests;
import evrovia.app.view.SpanBuilder;

public class AgentStudyCardDonateActivity extends BaseActivity {
    /**
     * Latest balance data from the server. It is null until the first reply, and the watcher skips
     * the balance check while it is null.
     */
    StudyCardPageListModel cardInfo;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.iv_close_info)
    ImageView iv_close_info;
    @BindView(R.id.iv_user_avatar)
    ImageView iv_user_avatar;
    @BindView(R.id.ll_friend_info)
    LinearLayout ll_friend_info;
    /**
     * Recipient chosen on the lookup screen. The close icon clears it, and the send tap refuses to
     * continue without it.
     */
    InfoByCodeModel selectedUser;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;
    @BindView(R.id.tv_last_card_num)
    TextView tv_last_card_num;
    @BindView(R.id.tv_opera)
    TextView tv_opera;
    @BindView(R.id.tv_user_account)
    TextView tv_user_account;
    @BindView(R.id.tv_user_nick)
    TextView tv_user_nick;

    public static Intent createIntent(Context context) {
        return new Intent(context, AgentStudyCardDonateActivity.class);
    }

    /**
     * Requests the card list with the inherited pageNum. Errors are ignored, so the previous
     * balance text stays. A reply with null data also leaves the text unchanged but sets cardInfo
     * to null.
     */
    public void loadCardBalance() {
        ApiRequests.getMyStudyCardPageList(1, this.pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object problem) {
            }

            @Override
            public void sucess(Object result) {
                GlobalBeanModel model = (GlobalBeanModel) result;
                AgentStudyCardDonateActivity.this.cardInfo = (StudyCardPageListModel) model.data;
                if (cardInfo != null) {
                    // A balance of 12, for example, shows as 余卡：12张.
                    tv_last_card_num.setText("余卡：" + ((StudyCardPageListModel) model.data).cardbalance + "张");
                }
            }
        });
    }

    @OnClick({R.id.tv_opera, R.id.tv_account, R.id.ll_friend_info, R.id.iv_close_info})
    public void onClick(View view) {
        if (!this.isFastClick()) {
            switch (view.getId()) {
                // Closing the card returns to the empty state: the account entry is shown, the
                // card is hidden and the recipient is forgotten. After this, a send tap shows the
                // not-found toast.
                case R.id.iv_close_info:
                    this.iv_close_info.setVisibility(View.GONE);
                    this.tv_account.setVisibility(View.VISIBLE);
                    this.ll_friend_info.setVisibility(View.GONE);
                    this.selectedUser = null;
                    break;
                case R.id.ll_friend_info:
                case R.id.tv_account:
                    // Both the empty entry and the filled card open the lookup screen, so tapping
                    // the card replaces the current recipient.
                    this.startActivity(AgentStudyCardAppendUserActivity.createIntent(this.activity));
                    break;
                case R.id.tv_opera:
                    // Without a recipient a toast is shown. Otherwise the dialog receives the
                    // loaded balance, the parsed count and the recipient.
                    if (this.selectedUser == null) {
                        ToastUtils.show("未查询到有关账号");
                        return;
                    }

                    (new AgentConfirmInfoDialog(this.activity, this.cardInfo.cardbalance, Integer.parseInt(this.et_number.getText().toString()), this.selectedUser)).show();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_agent_study_card_donate);
        this.setTitleText("赠送给好友");
        // The send button starts disabled, and only the watcher below turns it on.
        this.tv_opera.setSelected(false);
        this.tv_opera.setClickable(false);
        this.et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Take a balance of 5 as an example. Typing 3 enables sending. Typing 7 shows a
                // toast and the tip and disables sending. Clearing the field, or typing 0,
                // disables sending and hides the tip.
                if (TextUtils.isEmpty(editable.toString()) || Integer.parseInt(editable.toString()) == 0) {
                    tv_opera.setSelected(false);
                    tv_opera.setClickable(false);
                    tv_error_tip.setVisibility(View.INVISIBLE);
                } else {
                    // If the balance has not arrived yet, the button keeps whatever state it
                    // already had.
                    if (AgentStudyCardDonateActivity.this.cardInfo != null && !TextUtils.isEmpty(editable.toString())) {
                        if (Integer.parseInt(editable.toString()) > AgentStudyCardDonateActivity.this.cardInfo.cardbalance) {
                            ToastUtils.show("已超出余额数量");
                            AgentStudyCardDonateActivity.this.tv_opera.setSelected(false);
                            AgentStudyCardDonateActivity.this.tv_opera.setClickable(false);
                            AgentStudyCardDonateActivity.this.tv_error_tip.setVisibility(View.VISIBLE);
                        } else {
                            AgentStudyCardDonateActivity.this.tv_opera.setSelected(true);
                            AgentStudyCardDonateActivity.this.tv_opera.setClickable(true);
                            AgentStudyCardDonateActivity.this.tv_error_tip.setVisibility(View.INVISIBLE);
                        }

                        return;
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Registration lasts until onDestroy, so the 118 event posted by the lookup screen arrives
        // while this screen is behind it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue event) {
        // Code 118 carries an InfoByCodeModel from the lookup screen, and code 119 only triggers a
        // balance reload. Other codes are ignored.
        switch (event.code) {
            case 118:
                InfoByCodeModel info = (InfoByCodeModel) event.data;
                this.selectedUser = info;
                this.ll_friend_info.setVisibility(View.VISIBLE);
                this.iv_close_info.setVisibility(View.VISIBLE);
                this.tv_account.setVisibility(View.GONE);
                GlideImageLoader2.loadBoyAvatar(this.iv_user_avatar, info.headurl);
                SpanBuilder.of("").append(info.nickname).setProportion(1.2f).append("\n邀请码：" + info.id).setProportion(1.0f).into(this.tv_user_nick);
                this.tv_user_account.setText("账号：" + info.ucode + "\n手机号：" + info.mobile);
                break;
            case 119:
                this.loadCardBalance();
        }

    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the balance each time the user returns to this
        // screen.
        super.onResume();
        this.loadCardBalance();
    }
}
