/*
 * Collects the settings for a scheduled live broadcast, checks them and sends them to the server
 * as JSON. onCreate wires five check boxes to private handlers. The two screen boxes uncheck each
 * other. The three type boxes uncheck each other while setting payType and showing the price or
 * password field. The start time in tv_live_time starts five minutes ahead and can be replaced
 * through a time wheel dialog. The confirm click checks the fields in a fixed order, then posts
 * the request through ApiRequests.saveLiveRoom and closes the screen once the server answers with
 * code 0.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.daltadex.ztlibrary.TimeWheelDialogBuilder;
import com.daltadex.ztlibrary.listener.OnTimeChangedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.TimeUtil;
import evrovia.app.utils.SpUtil;

public class CreateLiveActivity extends BaseActivity {

    @BindView(R.id.cb_live_screen_1)
    CheckBox cb_live_screen_1;
    @BindView(R.id.cb_live_screen_2)
    CheckBox cb_live_screen_2;
    @BindView(R.id.cb_live_type_1)
    CheckBox cb_live_type_1;
    @BindView(R.id.cb_live_type_2)
    CheckBox cb_live_type_2;
    @BindView(R.id.cb_live_type_3)
    CheckBox cb_live_type_3;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_pass_word)
    EditText et_pass_word;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_live_time)
    TextView tv_live_time;
    /**
     * Holds the start time set up in onCreate; after that only its year is read, as the prefix for
     * the text the time wheel returns.
     */
    Calendar calendar;
    /**
     * Builds a plain intent with no extras, since the screen needs nothing passed in.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, CreateLiveActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_live);
        setTitleText("创建预约直播");

        // Each box has its own handler, so each handler knows which partner boxes it must uncheck.
        cb_live_screen_1.setOnCheckedChangeListener((buttonView, isChecked) -> onScreen1CheckedChanged(buttonView, isChecked));
        cb_live_screen_2.setOnCheckedChangeListener((buttonView, isChecked) -> onScreen2CheckedChanged(buttonView, isChecked));
        cb_live_type_1.setOnCheckedChangeListener((buttonView, isChecked) -> onType1CheckedChanged(buttonView, isChecked));
        cb_live_type_2.setOnCheckedChangeListener((buttonView, isChecked) -> onType2CheckedChanged(buttonView, isChecked));
        cb_live_type_3.setOnCheckedChangeListener((buttonView, isChecked) -> onType3CheckedChanged(buttonView, isChecked));
        calendar = Calendar.getInstance();//日历类
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Adding 5 to MINUTE can go past 59, and the default lenient Calendar carries the
        // overflow. For example, 10:58 becomes 11:03, and 23:57 on the last day of a year moves
        // into the next day and year.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 5);
        // The shown text has minute precision; the confirm step appends ':00' to it before
        // comparing it with the current time.
        tv_live_time.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Unchecking a screen box never rechecks the other, so both can end up unchecked; the confirm
     * step catches that case.
     */
    private void onScreen1CheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            cb_live_screen_2.setChecked(false);
        }
    }

    private void onScreen2CheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            cb_live_screen_1.setChecked(false);
        }
    }

    /**
     * Access type is -1 until a type box is checked, then 1, 2 or 3 for the box checked last.
     * Unchecking the box of the current type resets it to -1.
     */
    int payType = -1;

    /**
     * payType is set before the other boxes are unchecked. Their listeners then run with isChecked
     * false, and the equality guard in each one keeps them from resetting payType. Example: with
     * type 1 current, checking type 3 sets payType to 3; unchecking box 1 then sees 3 != 1 and
     * leaves it.
     */
    private void onType1CheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            payType = 1;
            et_money.setVisibility(View.GONE);
            et_pass_word.setVisibility(View.GONE);
            cb_live_type_2.setChecked(false);
            cb_live_type_3.setChecked(false);
        } else if (payType == 1) {
            payType = -1;
        }
    }

    /**
     * Type 2 shows only the price field; hiding the password field does not clear text already
     * typed in it.
     */
    private void onType2CheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            payType = 2;
            et_money.setVisibility(View.VISIBLE);
            et_pass_word.setVisibility(View.GONE);
            cb_live_type_1.setChecked(false);
            cb_live_type_3.setChecked(false);
        } else if (payType == 2) {
            payType = -1;
        }
    }

    /**
     * Type 3 shows only the password field, which the confirm step requires to be exactly six
     * characters long after trimming.
     */
    private void onType3CheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            payType = 3;
            et_money.setVisibility(View.GONE);
            et_pass_word.setVisibility(View.VISIBLE);
            cb_live_type_1.setChecked(false);
            cb_live_type_2.setChecked(false);
        } else if (payType == 3) {
            payType = -1;
        }
    }

    /**
     * Returns 0 for text that is not a number, such as "abc" or "1.2.3", so the caller's <= 0 test
     * rejects it along with zero and negative prices.
     */
    private static double parseMoney(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @OnClick({R.id.ll_live_time, R.id.tv_confirm})
    public void onClick(View v) {
        // Returns without doing anything when isFastClick reports that this click came too soon
        // after the last one.
        if (isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_live_time:
                // Opens a time wheel dialog whose listener writes the text it receives into
                // tv_live_time, with the calendar's year and a dash in front.
                TimeWheelDialogBuilder
                        .create()
                        .setActivity(this)
                        .setTitle("选择时间")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setCancelTextColor(Color.parseColor("#3E3D3A"))
                        .setConfirmTextColor(Color.parseColor("#FF5E2E"))
                        .setCyclic(false)
                        .setShowBackground(false)
                        .setFiveMinuteStep(false)
                        .setVisibleWheels(new boolean[]{true, true, true, true})
                        .setListener(new OnTimeChangedListener() {
                            @Override
                            public void onTimeChanged(String str, long mills) {
                                // The year always comes from calendar, so the picker cannot change
                                // the year set in onCreate.
                                tv_live_time.setText(calendar.get(Calendar.YEAR) + "-" + str);
                            }
                        })
                        .show();
                break;
            case R.id.tv_confirm:
                // The checks run in this order, and the first failure shows its toast and returns,
                // so a click shows at most one message.
                if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
                    ToastUtils.show("直播标题不能为空");
                    return;
                }
                if (!cb_live_screen_1.isChecked() && !cb_live_screen_2.isChecked()) {
                    ToastUtils.show("请选择直播屏幕方向");
                    return;
                }
                if (payType == -1) {
                    ToastUtils.show("请选择直播方式");
                    return;
                }
                // A price must be non-empty and must parse to more than zero, so "0" and "-5" both
                // stop here.
                if (payType == 2 && (et_money.getText().toString().trim().length() == 0 || parseMoney(et_money.getText().toString().trim())<=0)) {
                    ToastUtils.show("请输入你想要的价格");
                    return;
                }
                // Only the trimmed length is checked, so any six characters pass this test.
                if (payType == 3 && et_pass_word.getText().toString().trim().length() != 6) {
                    ToastUtils.show("请输入六位纯数字密码");
                    return;
                }
                if (tv_live_time.getText().toString().length() == 0) {
                    ToastUtils.show("请选择开播时间");
                    return;
                }

                // Appends ':00' to the shown start time and asks FileUtils.isTimeGreaterThan, with
                // 1 as its third argument, whether that time is later than TimeUtil.getNowTime().
                if (!FileUtils.isTimeGreaterThan(tv_live_time.getText().toString() + ":00", TimeUtil.getNowTime(), 1)) {
                    ToastUtils.show("请检查开播时间");
                    return;
                }
                // The loading dialog is shown before the request and dismissed in both callbacks.
                loadingDialog.show();
                JSONObject jsonObject = new JSONObject();
                try {
                    // Price and password are added only for their own type, so a value left in a
                    // hidden field is not sent.
                    jsonObject.put("paytype", payType);
                    if (payType == 2) {
                        // price and saleprice both carry the same trimmed text, as a string rather
                        // than a number.
                        jsonObject.put("price", et_money.getText().toString().trim());
                        jsonObject.put("saleprice", et_money.getText().toString().trim());
                    }
                    if (payType == 3) {
                        jsonObject.put("password", et_pass_word.getText().toString().trim());
                    }
                    jsonObject.put("anchorid", SpUtil.getValue("anchorid", ""));
                    jsonObject.put("title", et_title.getText().toString().trim());
                    jsonObject.put("startTime", tv_live_time.getText().toString().trim());
                    // The screen check above makes sure one box is checked, so 1 here means
                    // cb_live_screen_2.
                    jsonObject.put("screentype", cb_live_screen_1.isChecked() ? 2 : 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiRequests.saveLiveRoom(1, jsonObject.toString(), new ApiRequests.ResultCallback() {
                    @Override
                    public void erro(Object result) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void sucess(Object result) {
                        // The result is cast to GlobalBeanModel and read through its GlobalModel
                        // type for code and msg.
                        GlobalModel model = (GlobalBeanModel) result;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Code 0 counts as success and closes the screen; any other code shows the
                        // server's msg as a toast.
                        if (model.code == 0) {
                            ToastUtils.show("恭喜，直播预约创建成功");
                            finish();
                        } else {
                            ToastUtils.show(model.msg);
                        }
                    }
                });
                break;
        }
    }

}
