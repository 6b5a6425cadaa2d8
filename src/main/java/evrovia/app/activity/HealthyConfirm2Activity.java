/*
 * Second confirmation step before a device check. It shows the device serial and the user's body
 * data from the cached user-center model as read-only text. From here the user can either go back
 * to the editing step or start the check. Starting parses the report JSON carried in the intent,
 * fetches a token, and passes that token to launchCamera along with the serial and the report's
 * order fields. A successful launch shows a toast and closes the screen. The intent is expected to
 * carry "sn" and "json", which createSnJsonIntent supplies.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.AirDocTokenModel;
import evrovia.app.model.DocReportModel;
import evrovia.app.model.UserCenterModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class HealthyConfirm2Activity extends BaseActivity {

  @OnClick({ R.id.tv_change, R.id.tv_start }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_change:
        // The same serial and JSON are passed back so the editing screen starts with them. Calling
        // finish keeps this screen from staying under it.
        startActivity(HealthyConfirmActivity.createSnJsonIntent(activity, sn, getIntent().getStringExtra("json")));
        finish();
        break;
      case R.id.tv_start:
        // The report is parsed from the intent's JSON on each tap and then travels through the
        // token fetch to the launch call.
        DocReportModel report = new Gson().fromJson(getIntent().getStringExtra("json"), DocReportModel.class);
        fetchToken(report);
        break;
    }
  }

  private void submitReport(String token, DocReportModel model) {
    // The launch request sends the token, the serial from onCreate, and the report's order detail
    // id and order code.
    ApiRequests.launchCamera(token, sn, model.orderdetailid, model.ordercode, new ApiRequests.ResultCallback() {

      @Override
      public void erro(Object obj) {

      }

      @Override
      public void sucess(Object obj) {
        ToastUtils.show("启动成功");
        finish();
      }
    });
  }

  private void fetchToken(DocReportModel report) {
    ApiRequests.getAirDocToken(new ApiRequests.ResultCallback<GlobalBeanModel<AirDocTokenModel>>() {
      @Override public void erro(GlobalBeanModel<AirDocTokenModel> atmGlobalBeanModel) {

      }

      @Override public void sucess(GlobalBeanModel<AirDocTokenModel> obj) {
        // When the response has no data, the launch step is skipped and the screen stays open.
        if(obj.data!=null){
          submitReport(obj.data.token, report);
        }
      }
    });
  }

  /**
   * Filled in onCreate from the intent and read by both click paths.
   */
  String sn;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_healthy_confirm2);
    setTitleText("立即检测");
    sn = getIntent().getStringExtra("sn");
    tv_sn.setText(sn);
    // Body data comes from the cached model, which the editing step refreshes before opening this
    // screen.
    UserCenterModel model = UserManager.getInstance().getUserCenterModel();

    tv_name.setText(model.realname);
    // A sex value of 1 shows the male label; every other value, including 0, shows the female
    // label.
    tv_gender.setText(model.sex == 1 ? "男" : "女");
    tv_high.setText(model.height);
    tv_weight.setText(model.weight);
    tv_birthday.setText(model.birth);

    // Builds a red "* " prefix followed by the warning text in tv_desc.
    SpanBuilder.of("").setText("* ").setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
      .setText("请确认您的身体数据是否正确，如果数据存在偏差，则会影响报告的准确度！")
      .into(tv_desc);
  }

  @BindView(R.id.tv_sn) TextView tv_sn;
  @BindView(R.id.tv_name) TextView tv_name;
  @BindView(R.id.tv_gender) TextView tv_gender;
  @BindView(R.id.tv_high) TextView tv_high;
  @BindView(R.id.tv_weight) TextView tv_weight;
  @BindView(R.id.tv_birthday) TextView tv_birthday;
  @BindView(R.id.tv_desc) TextView tv_desc;

  /**
   * Both extras are read by this screen: "sn" in onCreate and "json" when a button is tapped.
   */
  public static Intent createSnJsonIntent(Context context, String sn, String json) {
    return new Intent(context, HealthyConfirm2Activity.class)
      .putExtra("sn", sn)
      .putExtra("json", json);
  }
}
