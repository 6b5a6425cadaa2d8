/*
 * Shows and edits the user's profile (name, sex, birthday, height, weight and mobile), plus a
 * read-only station name, referrer and a row of level icons. onCreate fills the fields from
 * UserManager's cached UserCenterModel. Where a name or a verified mobile already exists, it shows
 * a read-only text instead of an editor. onCreate also registers with EventBus, so a CodedValue
 * with code 3 can update the sex. The title bar's save text runs validateAndSubmit, which reads
 * the editors, stops at the first empty value with a toast, and otherwise sends changeUserDetail.
 * On success the cached user info is refreshed and the screen closes.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.SelectorSexDialog;
import evrovia.app.model.UserCenterModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.UserManager;

/**
 * 个人资料
 */
public class HealthyInfoActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_high)
    EditText et_high;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_station_name)
    TextView tv_station_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_invite_info)
    TextView tv_invite_info;
    @BindView(R.id.ll_level_star)
    LinearLayout ll_level_star;
    UserCenterModel userInfo;

    /**
     * Starts as userInfo.sex. onEvent maps any text other than "男" to 2.
     */
    int sex;//1:男，2：女
    /**
     * These hold the values that will be submitted. They are seeded from the cached model, so a
     * field whose editor is hidden still sends its stored value.
     */
    String birthday;
    String height;
    String weight;
    String mobile;
    String realName;
    private Calendar minDate;
    private Calendar maxDate;


    public static Intent createIntent(Context context) {
        return new Intent(context, HealthyInfoActivity.class);
    }

    @OnClick({R.id.ll_sex, R.id.ll_birthday, R.id.rl_invite_card, R.id.rl_invite_info})
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        // The keyboard is hidden before any dialog, picker or new screen opens.
        KeyboardUtils.hideKeyboard(activity);
        switch (v.getId()) {
            case R.id.ll_sex:
                new SelectorSexDialog(activity, R.style.dialog_style).show();
                break;
            case R.id.ll_birthday:
                showBirthdayPicker();
                break;
            case R.id.rl_invite_card:
                startActivity(HealthyCardShareActivity.createIntent(activity));
                break;
            case R.id.rl_invite_info:
                startActivity(HealthyBindActivity.createIntent(activity));
                break;
        }
    }

    /**
     * Registered in onCreate as the title bar's right-hand "保存" action.
     */
    private void onSaveClick(View v) {
        validateAndSubmit();
    }

    private void validateAndSubmit() {
        // The name is read from the editor only while the editor is visible; otherwise the stored
        // name loaded in loadUserInfo is kept. The mobile check below works the same way.
        if (et_name.getVisibility() == View.VISIBLE)
            realName = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show("请输入真实姓名");
            return;
        }
        // Birthday is never read from a view. It comes from loadUserInfo or from the picker
        // callback.
        if (TextUtils.isEmpty(birthday)) {
            ToastUtils.show("请选择出生日期");
            return;
        }
        // Height and weight are always taken from the editors. A stored "0" leaves the editor
        // blank, so such a value has to be typed in.
        height = et_high.getText().toString().trim();
        if (TextUtils.isEmpty(height)) {
            ToastUtils.show("请填写身高");
            return;
        }
        weight = et_weight.getText().toString().trim();
        if (TextUtils.isEmpty(weight)) {
            ToastUtils.show("请填写体重");
            return;
        }
        if (et_mobile.getVisibility() == View.VISIBLE)
            mobile = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请填写联系方式");
            return;
        }
        saveInfo();
    }

    private void saveInfo() {
        ApiRequests.changeUserDetail(realName, sex, birthday, height, weight, mobile, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object model) {
                // After the save succeeds, the user info is fetched again before the screen
                // closes. On error nothing happens and the screen stays open.
                UserManager.getInstance().fetchUserInfo(model1 -> finishWithUserInfo(model1));
            }

            @Override
            public void erro(Object model) {

            }
        });
    }

    private void finishWithUserInfo(UserCenterModel model) {
        finish();
    }

    private void showBirthdayPicker() {
        // The picker always opens at 1 January 2019, whatever birthday is already set. The other
        // fields of the Calendar keep the current time.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, 2019);
        selectedDate.set(Calendar.MONTH, Calendar.JANUARY);
        selectedDate.set(Calendar.DAY_OF_MONTH, 1);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted once, and that same text is both shown and
                // submitted.
                birthday = formatDate(date);
                tv_birthday.setText(birthday);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(14)
                .setTitleText("请选择日期")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.textclore_2c))
                .setSubmitColor(getResources().getColor(R.color.textclore_2c))
                .setCancelColor(getResources().getColor(R.color.textclore_2c))
                .setRangDate(minDate, maxDate)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false).isDialog(false)
                .build()
                .show();
    }

    private void initCalendars() {
        // The allowed range runs from 1 January 1900 to the moment
        // this runs; it must run before the picker can open.
        minDate = Calendar.getInstance();
        minDate.set(1900, Calendar.JANUARY, 1);
        maxDate = Calendar.getInstance();
    }

    private String formatDate(Date date) {
        // Produces zero-padded dates; for example, 5 March 1990 becomes "1990-03-05".
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_info);
        setTitleText("个人资料");
        // The save action lives in the title bar rather than in the layout's click handlers.
        setRightTextClick("保存", this::onSaveClick);
        tv_right_text.setTextColor(ContextCompat.getColor(activity, R.color.yellow_19));
        // The calendars are set before anything else here, so the range exists before the user can
        // reach the birthday picker.
        initCalendars();
        loadUserInfo();
        EventBus.getDefault().register(this);
    }

    private void loadUserInfo() {
        // The cached model is read as it is; this screen makes no request to load it.
        userInfo = UserManager.getInstance().getUserCenterModel();
        realName = userInfo.realname;
        birthday = userInfo.birth;
        height = userInfo.height;
        weight = userInfo.weight;
        mobile = userInfo.mobile;
        sex = userInfo.sex;

        // A name that is already stored is shown read-only, and validateAndSubmit keeps it because
        // et_name is then hidden.
        if (!TextUtils.isEmpty(realName)) {
            tv_name.setText(userInfo.realname);
            tv_name.setVisibility(View.VISIBLE);
            et_name.setVisibility(View.GONE);
        } else {
            tv_name.setVisibility(View.GONE);
            et_name.setVisibility(View.VISIBLE);
        }

        // Any sex value other than 1 is shown as "女".
        tv_gender.setText(userInfo.sex == 1 ? "男" : "女");
        // "0" counts as unset, so the editor is left empty rather than showing 0.
        if (!TextUtils.equals(userInfo.weight, "0")) et_weight.setText(userInfo.weight);
        if (!TextUtils.equals(userInfo.height, "0")) et_high.setText(userInfo.height);

        tv_birthday.setText(userInfo.birth);
        if (TextUtils.isEmpty(userInfo.docchannelname)) {
            tv_station_name.setText("无");
        } else {
            tv_station_name.setText(userInfo.docchannelname);
        }

        // A verified mobile is shown read-only. An unverified one must be typed in, because the
        // editor starts empty.
        if (userInfo.isveri) {
            et_mobile.setVisibility(View.GONE);
            tv_mobile.setVisibility(View.VISIBLE);
            tv_mobile.setText(userInfo.mobile);
        } else {
            et_mobile.setVisibility(View.VISIBLE);
            tv_mobile.setVisibility(View.GONE);
        }

        tv_invite_info.setText(userInfo.docreferrername);

        // Old icons are cleared first, so running this again does not add a second row.
        ll_level_star.removeAllViews();
        // With no stars, one badge is shown: the room icon when uviphourse is 1, otherwise the
        // plain icon. Otherwise each star gets one icon, gold when uvipstatus is 1 and red
        // otherwise. After the last star, the room icon is added when uviphourse is 1 and the head
        // icon when teammanagerstatus is 2. For example, 3 stars with both flags set give 5 icons.
        if (userInfo.uvipstar == 0) {
            ImageView iv = new ImageView(activity);
            iv.setImageResource(userInfo.uviphourse == 1 ? R.mipmap.icon_healthy_room : R.mipmap.icon_healthy_icon);
            ll_level_star.addView(iv);
        } else {
            for (int i = 0; i < userInfo.uvipstar; i++) {
                ImageView iv = new ImageView(activity);
                iv.setImageResource(userInfo.uvipstatus == 1 ? R.mipmap.icon_healthy_star_gold : R.mipmap.icon_healthy_star_red);
                iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll_level_star.addView(iv);
                if (i == userInfo.uvipstar - 1) {
                    if (userInfo.uviphourse == 1) {
                        ImageView iv_room = new ImageView(activity);
                        iv_room.setImageResource(R.mipmap.icon_healthy_room);
                        iv_room.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        ll_level_star.addView(iv_room);
                    }
                    if (userInfo.teammanagerstatus == 2) {
                        ImageView iv_head = new ImageView(activity);
                        iv_head.setImageResource(R.mipmap.icon_healthy_star_head);
                        iv_head.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        ll_level_star.addView(iv_head);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate, so no more events reach the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue value) {
        // Events with any other code are ignored. Code 3 carries the chosen sex as text.
        if (value.code == 3) {
            String data = (String) value.data;
            tv_gender.setText(data);
            sex = TextUtils.equals(data, "男") ? 1 : 2;
        }
    }
}
