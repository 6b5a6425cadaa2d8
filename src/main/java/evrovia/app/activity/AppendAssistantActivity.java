/*
 * Lets the user look up another user by account, mobile number or invite code and add the match as
 * an assistant. Typing more than four characters, or pressing Enter or Done, calls searchUser.
 * Each call takes a new number from searchSeq, so only the newest reply updates currentInfo and
 * switches between the match layout and the empty layout. Picking a type in the type menu changes
 * searchType and repeats the search on the current text. The add button posts currentInfo.data.id
 * and closes the screen once the request succeeds.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.InfoByCodeModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.KeyboardUtils;

public class AppendAssistantActivity extends BaseActivity {


    @BindView(R.id.et_input)
    EditText et_input;

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_opera)
    TextView tv_opera;

    @BindView(R.id.tv_input_type)
    TextView tv_input_type;

    @BindView(R.id.ll_item_layout)
    LinearLayout ll_item_layout;

    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;


    @BindView(R.id.ll_input_type)
    LinearLayout ll_input_type;

    /**
     * Holds the latest reply accepted by searchUser. An error reply sets it to null, and the add
     * button does nothing while it or its data is null.
     */
    GlobalBeanModel<InfoByCodeModel> currentInfo;

    /**
     * Counts the searches issued so far. Each callback compares the number it captured with this
     * field, so a slow older reply cannot overwrite a newer one. For example, typing "12345" and
     * then "123456" issues searches 1 and 2. If reply 1 arrives last, 1 != 2, so it is ignored.
     */
    private int searchSeq;


    /**
     * 要搜索的类型
     * 1-帐号
     * 2-手机
     * 3-邀请码
     */
    int searchType = 2;

    /**
     * Starts the screen without extras, since nothing is pre-filled.
     */
    public static Intent createIntent(Context context) {

        return new Intent(context, AppendAssistantActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_append_assistant);
        // Hides the empty layout at start, so no result state shows until the first edit or
        // search.
        ll_empty_layout.setVisibility(View.GONE);
        setTitleText("添加助教");
        tv_tip.setText("没有查询到此用户");
        iv_img.setImageResource(R.mipmap.icon_assistant);
        tv_opera.setText("添加");
        //添加
        tv_opera.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tv_opera.setBackgroundResource(R.drawable.bg_25dp_2e);
        tv_opera.setVisibility(View.VISIBLE);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The threshold is more than four characters. "1234" shows the empty layout and
                // sends no request, while "12345" starts a search with the untrimmed text.
                if (s.length() > 4) {
                    searchUser(s.toString());
                } else {
                    ll_item_layout.setVisibility(View.GONE);
                    ll_empty_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers a hardware Enter key. This path has no length check, so any
                // trimmed text is sent, even an empty one. Returning true consumes every editor
                // action, whichever id it has.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    searchUser(et_input.getText().toString().trim());
                }

                return true;
            }
        });

    }

    private void searchUser(String content) {
        // Pre-increments, so this search's number is the new value of searchSeq, which callbacks
        // compare against.
        final int seq = ++searchSeq;
        ApiRequests.getUserInfoByCode(content, searchType, new ApiRequests.ResultCallback() {
            @Override
            public void erro(Object o) {
                // Drops replies from searches that a later call has replaced.
                if (seq != searchSeq) return;
                // Clearing the match makes the add button's null check stop the request after a
                // failed lookup.
                currentInfo = null;
                ll_item_layout.setVisibility(View.GONE);
                ll_empty_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void sucess(Object o) {
                if (seq != searchSeq) return;
                // Unchecked cast: this relies on the callback delivering a GlobalBeanModel of
                // InfoByCodeModel.
                currentInfo = (GlobalBeanModel<InfoByCodeModel>) o;
                // A reply with null data counts as no user found. currentInfo stays non-null,
                // which is why the add handler also checks data.
                if (currentInfo.data != null) {
                    ll_item_layout.setVisibility(View.VISIBLE);
                    ll_empty_layout.setVisibility(View.GONE);
                    GlideImageLoader2.loadBoyAvatar(iv_avatar,currentInfo.data.headurl);
                    tv_name.setText(currentInfo.data.nickname);
                } else {
                    ll_item_layout.setVisibility(View.GONE);
                    ll_empty_layout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @OnClick({R.id.tv_input_type, R.id.tv_input_type_mobile, R.id.tv_input_type_invite, R.id.tv_input_type_account, R.id.tv_opera})
    public void onClick(View view) {
        // Returns early when isFastClick() reports a rapid repeat, before any branch runs.
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_input_type:
                // Shows the type menu. Each type option below hides it again.
                ll_input_type.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_input_type_account:
                ll_input_type.setVisibility(View.GONE);
                tv_input_type.setText("搜索账号");
                // Searches again only when the type really changes and the trimmed text passes the
                // same four-character threshold as the text watcher.
                if (searchType != 1) {
                    searchType = 1;
                    if (et_input.getText().toString().trim().length() > 4) {
                        searchUser(et_input.getText().toString().trim());
                    }
                }
                break;
            case R.id.tv_input_type_mobile:
                ll_input_type.setVisibility(View.GONE);
                tv_input_type.setText("搜索手机号");
                if (searchType != 2) {
                    searchType = 2;
                    if (et_input.getText().toString().trim().length() > 4) {
                        searchUser(et_input.getText().toString().trim());
                    }
                }
                break;
            case R.id.tv_input_type_invite:
                ll_input_type.setVisibility(View.GONE);
                tv_input_type.setText("搜索邀请码");
                if (searchType != 3) {
                    searchType = 3;
                    if (et_input.getText().toString().trim().length() > 4) {
                        searchUser(et_input.getText().toString().trim());
                    }
                }
                break;
            case R.id.tv_opera:
                //添加助教
                if (currentInfo == null || currentInfo.data == null) {
                    return;
                }
                // On failure the callback does nothing, so the screen stays open with no message.
                ApiRequests.addAssistant(currentInfo.data.id, new ApiRequests.ResultCallback() {
                    @Override
                    public void erro(Object result) {

                    }

                    @Override
                    public void sucess(Object result) {
                        // Hides the keyboard before finish() so it does not stay over the previous
                        // screen.
                        KeyboardUtils.hideKeyboard(activity);
                        ToastUtils.show("添加成功");
                        finish();
                    }
                });
                break;
        }
    }
}
