/*
 * Lets the user look up another user by account, invitation code or phone number and hand the
 * found user back to the screen that opened it. Typing into the input triggers a server lookup,
 * and its result fills or hides the friend card and sets friendInfo. Tapping the card posts
 * friendInfo on the EventBus with code 118 and closes the screen. The search mode chosen from the
 * type menu is held in inputType and passed with each lookup, and switching to a different mode
 * re-runs the search on the current text.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.InfoByCodeModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ApiRequests;
import evrovia.app.view.SpanBuilder;

public class AgentStudyCardAppendUserActivity extends BaseActivity {
    /**
     * Last user returned by a lookup, or null after a failed or empty one. A tap on the card posts
     * only when it is set.
     */
    InfoByCodeModel friendInfo;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.iv_user_avatar)
    ImageView iv_user_avatar;
    @BindView(R.id.ll_friend_info)
    LinearLayout ll_friend_info;
    @BindView(R.id.ll_input_type)
    LinearLayout ll_input_type;
    /**
     * Search mode passed to the server. The option views set it to 1 for account, 2 for phone
     * number (the starting value) and 3 for invitation code.
     */
    int inputType = 2;
    @BindView(R.id.tv_input_type)
    TextView tv_input_type;
    @BindView(R.id.tv_user_account)
    TextView tv_user_account;
    @BindView(R.id.tv_user_nick)
    TextView tv_user_nick;

    /**
     * Both callbacks update friendInfo and the card's visibility together, so the card is shown
     * only while friendInfo holds a user.
     */
    private void searchUser(String query) {
        ApiRequests.getUserInfoByCode(query, this.inputType, new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object problem) {
                friendInfo = null;
                ll_friend_info.setVisibility(View.GONE);
            }

            @Override
            public void sucess(Object result) {
                GlobalBeanModel model = (GlobalBeanModel) result;
                friendInfo = (InfoByCodeModel) model.data;
                if (AgentStudyCardAppendUserActivity.this.friendInfo != null) {
                    ll_friend_info.setVisibility(View.VISIBLE);
                    GlideImageLoader2.loadBoyAvatar(iv_user_avatar, friendInfo.headurl);
                    // The nickname is drawn at 1.2 times size, followed on a second line by the
                    // invitation id at normal size.
                    SpanBuilder.of("").append(((InfoByCodeModel) model.data).nickname).setProportion(1.2f).append("\n邀请码：" + ((InfoByCodeModel) model.data).id).setProportion(1.0f).into(tv_user_nick);
                    tv_user_account.setText("账号：" + friendInfo.ucode + "\n手机号：" + friendInfo.mobile);
                } else {
                    ll_friend_info.setVisibility(View.GONE);
                    friendInfo = null;
                }
            }
        });
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AgentStudyCardAppendUserActivity.class);
    }

    @OnClick({R.id.ll_friend_info, R.id.tv_input_type, R.id.tv_input_type_mobile,
            R.id.tv_input_type_invite, R.id.tv_input_type_account})
    public void onClick(View view) {
        // When isFastClick reports true, the tap is ignored.
        if (!this.isFastClick()) {
            switch (view.getId()) {
                case R.id.ll_friend_info:
                    if (this.friendInfo == null) {
                        return;
                    }

                    // AgentStudyCardDonateActivity subscribes for code 118 to receive the chosen
                    // user. Finishing right after the post drops this screen from the stack.
                    EventBus.getDefault().post(new CodedValue(118, this.friendInfo));
                    this.finish();
                    break;
                case R.id.tv_input_type:
                    this.ll_input_type.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_input_type_account:
                    this.ll_input_type.setVisibility(View.GONE);
                    this.tv_input_type.setText("搜索账号");
                    // The search runs again only on a real mode change, and only when the trimmed
                    // text has 5 or more characters. For example, switching from phone to account
                    // with an 11-character entry looks up the same text as an account.
                    if (this.inputType != 1) {
                        this.inputType = 1;
                        if (this.et_input.getText().toString().trim().length() > 4) {
                            this.searchUser(this.et_input.getText().toString().trim());
                        }
                    }
                    break;
                case R.id.tv_input_type_invite:
                    this.ll_input_type.setVisibility(View.GONE);
                    this.tv_input_type.setText("搜索邀请码");
                    if (this.inputType != 3) {
                        this.inputType = 3;
                        if (this.et_input.getText().toString().trim().length() > 4) {
                            this.searchUser(this.et_input.getText().toString().trim());
                        }
                    }
                    break;
                case R.id.tv_input_type_mobile:
                    this.ll_input_type.setVisibility(View.GONE);
                    this.tv_input_type.setText("搜索手机号");
                    if (this.inputType != 2) {
                        this.inputType = 2;
                        if (this.et_input.getText().toString().trim().length() > 4) {
                            this.searchUser(this.et_input.getText().toString().trim());
                        }
                    }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_agent_study_card_append_user);
        this.setTitleText("添加转卡人");
        this.ll_friend_info.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.white));
        // Each edit runs the lookup once the raw text reaches 4 characters. Shorter text hides the
        // card but leaves friendInfo as it was.
        this.et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() >= 4) {
                    AgentStudyCardAppendUserActivity.this.searchUser(editable.toString().trim());
                } else {
                    ll_friend_info.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }
}
