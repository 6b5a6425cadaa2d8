/*
 * First confirmation step before a device check. It collects the device serial plus the user's
 * name, sex, birth date, height, weight and phone, pre-filled from the cached user-center model.
 * On save it calls changeUserDetail, refreshes the user info, then opens the second step with the
 * current serial and the unchanged report JSON and closes. The scanned serial and the picked sex
 * arrive as EventBus CodedValue events, so the activity registers in onCreate and unregisters in
 * onDestroy. Fields hold the working values, and editable inputs override them only when those
 * inputs are visible.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.SelectorSexDialog;
import evrovia.app.model.UserCenterModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.UserManager;

public class HealthyConfirmActivity extends BaseActivity {

  /**
   * The fast-click check covers all four entries.
   */
  @OnClick({ R.id.iv_scan, R.id.ll_sex, R.id.ll_birthday, R.id.tv_save }) public void onClick(View view) {
    if (isFastClick()) return;
    switch (view.getId()) {
      case R.id.iv_scan:
        // With the camera permission already granted the scanner opens at once; otherwise an
        // explanation dialog comes first, and permission is requested only after the user agrees.
        if (XXPermissions.isGranted(activity, "android.permission.CAMERA")) {
          navigateTo(activity, ScanCodeActivity.class);
        } else {
          DialogUtils.showTitledTipDialog(activity, "温馨提示", "相机权限使用说明：用于扫描二维码，同意后方可使用~", "再想想", "同意", new DialogUtils.DualClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
              XXPermissions.with(activity).permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {

                  @Override
                  public void onGranted(@NonNull List<String> permissions, boolean all) {
                    navigateTo(activity, ScanCodeActivity.class);
                  }

                  @Override
                  public void onDenied(@NonNull List<String> permissions, boolean never) {
                    // When permission is denied only a toast is shown and the scanner stays
                    // closed.
                    ToastUtils.show("被拒绝");
                  }
                });
            }
          });
        }
        break;
      case R.id.ll_birthday:
        showBirthdayPicker();
        break;
      case R.id.ll_sex:
        new SelectorSexDialog(activity, R.style.dialog_style).show();
        break;
      case R.id.tv_save:
        // Checks run in a fixed order: serial, name, birth date, height, weight, phone. The first
        // missing value shows its toast and returns, so nothing is submitted.
        if (TextUtils.isEmpty(sn)) {
          ToastUtils.show("请先扫描设备二维码");
          return;
        }
        // The name input is visible only when the model had no real name, so otherwise the model's
        // name is kept.
        if (et_name.getVisibility() == View.VISIBLE) {
          realname = et_name.getText().toString().trim();
        }
        if (TextUtils.isEmpty(this.realname)) {
          ToastUtils.show("请输入真实姓名");
          return;
        }
        if (TextUtils.isEmpty(birth)) {
          ToastUtils.show("请选择出生日期");
          return;
        }

        // Height is always read from the input. onCreate leaves it blank when the model holds "0",
        // so that value forces the user to type one.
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

        // The phone input is visible only for an unverified user. A verified user submits the
        // model's phone.
        if (et_mobile.getVisibility() == View.VISIBLE) {
          mobile = et_mobile.getText().toString().trim();
        }
        if (TextUtils.isEmpty(mobile)) {
          ToastUtils.show("请填写联系方式");
          return;
        }

        // Sex is not checked here, so a model value other than 1 or 2 is sent unchanged unless the
        // dialog set it.
        submitInfo();
        break;
    }
  }

  private void submitInfo() {
    ApiRequests.changeUserDetail(realname,
      sex,
      birth,
      height,
      weight,
      mobile,
      new ApiRequests.ResultCallback() {
        @Override
        public void erro(Object obj) {

        }

        @Override public void sucess(Object obj) {
          // The user info is refreshed before moving on, because the next screen reads body data
          // from the cached model.
          UserManager.getInstance().fetchUserInfo(new UserManager.UserInfoCallback() {
            @Override public void onUserInfo(UserCenterModel model) {
              goToConfirm2(model);
            }
          });
        }

        private void goToConfirm2(UserCenterModel model) {
          // The serial sent on is this screen's field, which a scan may have changed, rather than
          // the intent's extra.
          startActivity(HealthyConfirm2Activity.createSnJsonIntent(activity, sn, getIntent().getStringExtra("json")));
          finish();
        }
      });
  }

  /**
   * Set in onCreate to the moment the screen opened, so future birth dates cannot be picked.
   */
  Calendar maxDate;

  /**
   * The picker opens at 1 January 2019, limited to minDate..maxDate from onCreate.
   */
  private void showBirthdayPicker() {
    Calendar selectedDate = Calendar.getInstance();
    selectedDate.set(Calendar.YEAR, 2019);
    selectedDate.set(Calendar.MONTH, Calendar.JANUARY);
    selectedDate.set(Calendar.DATE, 1);
    // The chosen date is stored and shown in the same form; a pick of 3 May 1990 gives
    // "1990-05-03".
    new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        birth = formatDate(date);
        tv_birthday.setText(formatDate(date));
      }
    })
      .setType(new boolean[] { true, true, true, false, false, false }).setCancelText("取消").setSubmitText("确定")
      .setTitleSize(14).setTitleText("请选择日期").setOutSideCancelable(true).isCyclic(true)
      .setTitleColor(getResources().getColor(R.color.textclore_2c)).setSubmitColor(getResources().getColor(R.color.textclore_2c)).setCancelColor(getResources().getColor(R.color.textclore_2c))
      .setRangDate(minDate, maxDate).setDate(selectedDate)
      .setLabel("年", "月", "日", "", "", "")
      .isCenterLabel(false)
      .isDialog(false)
      .build()
      .show();
  }

  private String formatDate(Date date) {
    return new SimpleDateFormat("yyyy-MM-dd").format(date);
  }

  Calendar minDate;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_healthy_confirm);
    setTitleText("信息确认");
    // This is null when the screen starts from createJsonIntent, which keeps save blocked until
    // event 145 supplies a serial.
    sn = getIntent().getStringExtra("sn");
    tv_sn.setText(sn);
    UserCenterModel model = UserManager.getInstance().getUserCenterModel();
    realname = model.realname;
    birth = model.birth;
    sex = model.sex;
    weight = model.weight;
    height = model.height;

    mobile = model.mobile;
    // A known name is shown read-only; an empty one switches to the editable input.
    if (!TextUtils.isEmpty(realname)) {
      tv_name.setText(model.realname);
      tv_name.setVisibility(View.VISIBLE);
      et_name.setVisibility(View.GONE);
    } else {
      tv_name.setVisibility(View.GONE);
      et_name.setVisibility(View.VISIBLE);
    }

    // Only 1 and 2 get a label; any other value leaves the gender text blank.
    tv_gender.setText(model.sex == 1 ? "男" : model.sex == 2 ? "女" : "");
    // A stored "0" counts as unset, so the input stays empty.
    if (!TextUtils.equals(model.weight, "0")) {
      et_weight.setText(model.weight);
    }
    if (!TextUtils.equals(model.height, "0")) {
      et_high.setText(model.height);
    }
    tv_birthday.setText(model.birth);
    // A verified phone is shown read-only, and an unverified one is editable.
    if (model.isveri) {
      et_mobile.setVisibility(View.GONE);
      tv_mobile.setVisibility(View.VISIBLE);
      tv_mobile.setText(model.mobile);
    } else {
      et_mobile.setVisibility(View.VISIBLE);
      tv_mobile.setVisibility(View.GONE);
    }

    minDate = Calendar.getInstance();
    // The lower bound is 1 January 1900, keeping the current time of day.
    minDate.set(1900, Calendar.JANUARY, 1);
    maxDate = Calendar.getInstance();

    // Registered after the views are bound, so incoming events can update the labels.
    EventBus.getDefault().register(this);
  }

  @BindView(R.id.et_name) EditText et_name;
  @BindView(R.id.et_weight) EditText et_weight;
  @BindView(R.id.et_high) EditText et_high;
  @BindView(R.id.et_mobile) EditText et_mobile;
  @BindView(R.id.tv_name) TextView tv_name;
  @BindView(R.id.tv_mobile) TextView tv_mobile;
  @BindView(R.id.tv_sn) TextView tv_sn;
  @BindView(R.id.tv_birthday) TextView tv_birthday;
  @BindView(R.id.tv_gender) TextView tv_gender;

  String birth;
  String realname;
  int sex;
  String weight;
  String height;
  String mobile;
  String sn;

  @Override public void onDestroy() {
    super.onDestroy();
    // Unregistering here stops events from reaching a destroyed screen.
    EventBus.getDefault().unregister(this);
  }

  // 3: gender picked in the dialog, 145: device code scanned
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CodedValue codedValue) {
    switch (codedValue.code) {
      case 3:
        String gender = ((String) codedValue.data);
        tv_gender.setText(gender);
        // Any gender text other than the male label maps to 2.
        sex = TextUtils.equals(gender, "男") ? 1 : 2;
        break;
      case 145:
        // The data is cast to String, so event 145 must carry the serial as a String.
        sn = (String) codedValue.data;
        tv_sn.setText(sn);
        break;
    }
  }

  /**
   * No serial is set, so the user must scan one before saving.
   */
  public static Intent createJsonIntent(Context activity, String json) {
    return new Intent(activity, HealthyConfirmActivity.class)
      .putExtra("json", json);
  }

  public static Intent createSnJsonIntent(Context activity, String sn, String json) {
    return new Intent(activity, HealthyConfirmActivity.class)
      .putExtra("sn", sn)
      .putExtra("json", json);
  }
}
