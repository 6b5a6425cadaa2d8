/*
 * Shows one event, decoded by Gson from the "json" extra, and lets the user either buy it or sign
 * up for it, with the layout chosen by the event's aclass value (1, 2 or 3). onCreate fills the
 * header views and shows or hides the rows for that mode. onClick is the single entry point for
 * the address row and the two submit controls. Submit builds a JSONObject request, calls
 * ApiRequests, and may start a WeChat payment from the response. The activity stays registered on
 * EventBus from onCreate to onDestroy, and onEvent turns certain result codes, including one this
 * class posts itself, into the result dialog.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.ActiveActiveApplyDialog;
import evrovia.app.model.ActivityModel;
import evrovia.app.model.AddressModel;
import evrovia.app.model.ChildCity;
import evrovia.app.model.RechargeModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.AddressParser;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.KeyboardUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.view.SpanBuilder;

public class AgentActiveApplyActivity extends BaseActivity {
    @BindView(R.id.ll_commit)
    LinearLayout ll_commit;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_active_title)
    TextView tv_active_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_mobile)
    EditText et_user_mobile;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    @BindView(R.id.cb_zb)
    CheckBox cb_zb;
    /**
     * Three parallel lists for the picker: cities.get(i) holds the cities of provinces.get(i), and
     * districts.get(i).get(j) holds the districts of that city. They are filled in the ll_address
     * branch of onClick and indexed by the picker's options1, options2 and options3.
     */
    ArrayList<ChildCity> provinces = new ArrayList<>();
    ArrayList<ArrayList<ChildCity>> cities = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<ChildCity>>> districts = new ArrayList<>();
    /**
     * Set once in onCreate from the "json" extra; its aclass value selects both the layout and the
     * request built in onClick.
     */
    ActivityModel activityModel;
    /**
     * Replaced on each successful response that carries payment parameters.
     */
    IWXAPI wxApi;
    /**
     * Checking one box clears the other, but unchecking sets neither, so both can end unchecked;
     * onClick then reads that as payType 8.
     */
    private void onWechatCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            cb_zb.setChecked(false);
        }
    }

    private void onZbCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            cb_wechat.setChecked(false);
        }
    }

    /**
     * The json string must deserialize into ActivityModel, because onCreate reads its fields
     * straight after parsing.
     */
    public static Intent createIntent(Context context, String json) {
        Intent intent = new Intent(context, AgentActiveApplyActivity.class);
        intent.putExtra("json", json);
        return intent;
    }

    /**
     * Call only after the three lists are filled; the ll_address branch of onClick fills them just
     * before calling this.
     */
    private void showCityPicker() {
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        // 返回的分别是三个级别的选中位置
                        String tx = "";
                        // Names are joined with no separator, so province "A", city "B" and
                        // district "C" give "ABC". A level with an empty list adds nothing.
                        tx += provinces.size() > 0 ? provinces.get(options1).Name : "";
                        tx += cities.size() > 0 && cities.get(options1).size() > 0 ?
                                cities.get(options1).get(options2).Name : "";
                        tx += cities.size() > 0 && districts.get(options1).size() > 0 && districts.get(options1).get(options2).size() > 0 ?
                                districts.get(options1).get(options2).get(options3).Name : "";
                        tv_user_address.setText(tx);
                    }
                })
                .setTitleText("城市选择")
                .setDividerColor(0xff000000)
                .setTextColorCenter(0xff000000)
                .setContentTextSize(20)
                .build();
        // Linked mode: the second and third columns follow the indices chosen in the columns
        // before them.
        pvOptions.setPicker(provinces, cities, districts);
        pvOptions.show();
    }
    @OnClick({R.id.ll_address, R.id.tv_commit, R.id.iv_pay})
    public void onClick(View view) {
        // Repeated taps that isFastClick flags are dropped before any request is built.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Both controls share request building; for aclass other than 1, the view id later
            // decides between a plain sign-up and a paid one.
            case R.id.iv_pay:
            case R.id.tv_commit:
                JSONObject jsonObject = new JSONObject();
                if(activityModel == null) {
                    return;
                }
                // Purchase mode skips the name, mobile and city checks and sends only the fields
                // below.
                if(activityModel.aclass==1) {
                    // cb_wechat checked gives 1; otherwise, including when both boxes are
                    // unchecked, it gives 8.
                    int payType = cb_wechat.isChecked() ? 1 : 8;
                    try {
                        jsonObject.put("activityid", activityModel.id);
                        jsonObject.put("paytype", payType);
                        jsonObject.put("wechatpaytype", 3);
                        jsonObject.put("collectionid", 0);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiRequests.submitPurchase(jsonObject.toString(), new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object object) {
                            // The callback receives a GlobalBeanModel; for this payment type its
                            // data is cast to RechargeModel.
                            GlobalBeanModel model = (GlobalBeanModel) object;
                            if(payType==1){
                                RechargeModel rmodel = (RechargeModel) model.data;
                                wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                                PayReq request = new PayReq();
                                // The request fields are copied one to one from the server's
                                // rechargeresult; only packageValue is fixed here.
                                request.appId = rmodel.rechargeresult.appid;
                                request.partnerId = rmodel.rechargeresult.partnerid;
                                request.prepayId = rmodel.rechargeresult.prepayid;
                                request.nonceStr = rmodel.rechargeresult.noncestr;
                                request.timeStamp = rmodel.rechargeresult.timestamp;
                                request.sign = rmodel.rechargeresult.sign;
                                request.packageValue = "Sign=WXPay";
                                wxApi.sendReq(request);
                            }else{
                                // This activity's own onEvent receives code 131, posts 130 and
                                // shows the dialog with true, so this path ends the same way as a
                                // WeChat success event.
                                EventBus.getDefault().post(new CodedValue(131));
                            }
                        }

                        @Override
                        public void erro(Object object) {

                        }
                    });
                }else{
                    // Checks run in the order name, mobile, city; the first empty field shows a
                    // toast and returns before any request is sent.
                    if (TextUtils.isEmpty(et_user_name.getText().toString().trim())) {
                        ToastUtils.show("请输入姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(et_user_mobile.getText().toString().trim())) {
                        ToastUtils.show("请输入联系方式");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_user_address.getText().toString().trim())) {
                        ToastUtils.show("请选择所在城市");
                        return;
                    }
                    String name = et_user_name.getText().toString().trim();
                    String mobile = et_user_mobile.getText().toString().trim();
                    String address = tv_user_address.getText().toString().trim();
                    try {
                        jsonObject.put("activityid",activityModel.id);
                        jsonObject.put("mobile", mobile);
                        jsonObject.put("address", address);
                        jsonObject.put("realname", name);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A plain sign-up; on success the dialog with true is shown and 130 is posted
                    // directly, not through onEvent.
                    if(view.getId()==R.id.tv_commit){
                        ApiRequests.activitySignUp(jsonObject.toString(), new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object object) {
                                new ActiveActiveApplyDialog(activity,true,activityModel.id).show();
                                EventBus.getDefault().post(new CodedValue(130));
                            }
                            @Override
                            public void erro(Object object) {

                            }
                        });
                    }else{
                        // The pay control sends the same sign-up fields plus the payment fields,
                        // and its response is read as payment parameters for the WeChat request.
                        try {
                            jsonObject.put("paytype", 1);
                            jsonObject.put("wechatpaytype", 3);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ApiRequests.activitySignUp(jsonObject.toString(), new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object object) {
                                GlobalBeanModel model = (GlobalBeanModel) object;
                                RechargeModel rmodel = (RechargeModel) model.data;
                                wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                                PayReq request = new PayReq();
                                request.appId = rmodel.rechargeresult.appid;
                                request.partnerId = rmodel.rechargeresult.partnerid;
                                request.prepayId = rmodel.rechargeresult.prepayid;
                                request.nonceStr = rmodel.rechargeresult.noncestr;
                                request.timeStamp = rmodel.rechargeresult.timestamp;
                                request.sign = rmodel.rechargeresult.sign;
                                request.packageValue = "Sign=WXPay";
                                wxApi.sendReq(request);
                            }
                            @Override
                            public void erro(Object object) {

                            }
                        });
                    }
                }
                break;
            case R.id.ll_address:
                KeyboardUtils.hideKeyboard(activity);
                // The parsed model is a three-level tree: each province's ChildCity list holds
                // cities, and each city's ChildCity list holds districts.
                AddressModel model = AddressParser.parseAddressData(activity);
                // rebuilt on every tap, so drop the lists of the previous one
                provinces.clear();
                cities.clear();
                districts.clear();
                provinces.addAll(model.data);
                // Province i with two cities adds one list of two cities to cities and one list of
                // two district lists to districts, keeping all three lists aligned by index.
                for (int i = 0; i < model.data.size(); i++) {
                    ArrayList<ChildCity> Citys = new ArrayList<>();
                    ArrayList<ArrayList<ChildCity>> areas = new ArrayList<>();
                    for (int j = 0; j < provinces.get(i).ChildCity.size(); j++) {
                        Citys.add(provinces.get(i).ChildCity.get(j));
                        ArrayList<ChildCity> areas1 = new ArrayList<>();
                        // Districts go into a new list, so later changes to the picker lists leave
                        // the parsed model unchanged.
                        areas1.addAll(provinces.get(i).ChildCity.get(j).ChildCity);
                        areas.add(areas1);
                    }
                    cities.add(Citys);
                    districts.add(areas);
                }
                showCityPicker();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_active_apply);
        // Every later line in onCreate dereferences activityModel, so the extra must be present
        // and parse to an object.
        activityModel = new Gson().fromJson(getIntent().getStringExtra("json"), ActivityModel.class);
        GlideImageLoader2.loadRoundedCornersSquare(activity,
                iv_img,
                activityModel.coverimgfileurl, ImageUtils.dpToPx(activity, 5.0F));
        tv_active_title.setText(activityModel.title);
        tv_address.setText(activityModel.address);
        tv_date.setText(activityModel.starttime);
        // tv_money shows the formatted amount, while the total below concatenates the raw money
        // value.
        tv_money.setText("￥" + NumberFormatUtils.formatNumber(activityModel.money));
        SpanBuilder.of("")
                .append("合计")
                .append("   ￥"+activityModel.money)
                .setProportion(1.35f)
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                .into(tv_pay_money);
        // Views are only made visible or hidden here; an aclass outside 1 to 3 keeps the layout's
        // defaults and no title is set.
        switch (activityModel.aclass){
            case 1:
                ll_info.setVisibility(View.GONE);
                tv_address.setVisibility(View.GONE);
                tv_date.setVisibility(View.GONE);
                ll_buy.setVisibility(View.VISIBLE);
                tv_money.setVisibility(View.VISIBLE);
                cb_zb.setVisibility(View.VISIBLE);
                // The mutual-exclusion listeners are attached only in mode 1, the only mode where
                // cb_zb is shown.
                cb_wechat.setOnCheckedChangeListener((buttonView, isChecked) -> onWechatCheckedChanged(buttonView,isChecked));
                cb_zb.setOnCheckedChangeListener((buttonView, isChecked) -> onZbCheckedChanged(buttonView,isChecked));
                setTitleText("订单信息");
                break;
            case 2:
                ll_commit.setVisibility(View.VISIBLE);
                setTitleText("报名信息");
                break;
            case 3:
                ll_buy.setVisibility(View.VISIBLE);
                tv_money.setVisibility(View.VISIBLE);
                setTitleText("订单信息");
                // In mode 3, cb_wechat keeps its layout state and taps on it do nothing.
                cb_wechat.setClickable(false);
                break;
        }
        // Registration is needed for onEvent to receive the CodedValue events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Codes 84 and 148 show the dialog with false. Codes 25, 131 and 147 post 130 and then show
     * the dialog with true. Any other code is ignored.
     */
    @Subscribe
    public void onEvent(CodedValue codedValue) {
        switch (codedValue.code) {
            case 84:
            case 148:
                new ActiveActiveApplyDialog(activity, false,activityModel.id).show();
                break;
            case 25:
            case 131:
            case 147:
                EventBus.getDefault().post(new CodedValue(130));
                new ActiveActiveApplyDialog(activity, true,activityModel.id).show();
                break;
        }
    }
}
