/*
 * Checkout screen for a single goods item, which arrives as JSON in the intent. The screen shows
 * the item, its price and a link to the agreement, and offers WeChat Pay only. The user can pick
 * extra goods on another screen. Those choices come back through EventBus as code 149, which
 * rebuilds uploadGoods, the count and the displayed price. Buy creates an order with uploadGoods
 * and passes the returned parameters to the WeChat SDK. Codes 147 and 25 show the success panel.
 * The subscription is registered in onCreate and removed in onDestroy.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.DocGoodsModel;
import evrovia.app.model.GskuidUploadModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.model.SelectGoodsPageModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.view.SpanBuilder;

public class HealthyPayActivity extends BaseActivity {

    public static int defaultPayType = 1;

    /**
     * The "json" extra must be a DocGoodsModel serialized by Gson, because onCreate parses it
     * straight back into that class.
     */
    public static Intent createIntent(Context context, String json, int type) {
        return new Intent(context, HealthyPayActivity.class)
                .putExtra("json", json)
                .putExtra("type", type)
                ;
    }

    DocGoodsModel goods;

    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_buy_title)
    TextView tv_buy_title;
    @BindView(R.id.tv_buy_desc)
    TextView tv_buy_desc;

    @BindView(R.id.tv_payPrice)
    TextView tv_payPrice;
    @BindView(R.id.tv_buy_price_2)
    TextView tv_buy_price_2;

    @BindView(R.id.tv_proxy)
    TextView tv_proxy;

    @BindView(R.id.ll_pay_success)
    LinearLayoutCompat ll_pay_success;

    @BindView(R.id.ll_wechat_pay)
    LinearLayout ll_wechat_pay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout ll_ali_pay;
    @BindView(R.id.ll_content)
    androidx.appcompat.widget.LinearLayoutCompat ll_content;

    /**
     * Replaced whole on each code 149 event. It is sent back to the goods list screen so the
     * user's earlier choices show up there again.
     */
    List<SelectGoodsPageModel> selectedGoods = new ArrayList<>();
    /**
     * One entry per chosen item and spec with a non-zero quantity. It is rebuilt on each code 149
     * event and sent with the order request.
     */
    List<GskuidUploadModel> uploadGoods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_healthy_pay);

        setTitleText("结算台");

        // Only the WeChat row is visible, and tv_buy always goes to WeChat Pay.
        ll_wechat_pay.setVisibility(View.VISIBLE);
        ll_ali_pay.setVisibility(View.GONE);


        String json = getIntent().getStringExtra("json");
        goods = new Gson().fromJson(json, DocGoodsModel.class);


        GlideImageLoader2.loadObjectRounded(activity, iv_img, goods.coverimgfileurl, ImageUtils.dpToPx(activity, 8));

        // The row for choosing extra goods appears only when the goods allows selection.
        ll_goods_choose.setVisibility(goods.isselect ? View.VISIBLE : View.GONE);

        // The count starts at 0 until a code 149 event reports the real selection.
        SpanBuilder.of("")
                .append("已选择")
                .append("0").setProportion(1.2f).setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                .append("件商品")
                .into(tv_goods_choose_info);

        tv_buy_title.setText(goods.title);
        tv_buy_desc.setText(goods.introduction);
        // Both price labels start at the base sale price; onEvent may later raise them.
        tv_payPrice.setText("￥" + NumberFormatUtils.formatDecimal(goods.saleprice));
        tv_buy_price_2.setText("￥" + NumberFormatUtils.formatDecimal(goods.saleprice));


        // Without LinkMovementMethod, the ClickableSpan added below would be drawn but would not
        // respond to taps.
        tv_proxy.setMovementMethod(LinkMovementMethod.getInstance());

        SpanBuilder.of("")
                .append("* ").setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                .append("您将购买的付费内容为虚拟消费，除法律法规另有规定外，支付完成后，不支持转让和退款，购买前请慎重选择。详见")
                .append("《晨光学堂付费服务协议》").setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The agreement page URL is the stored "des_rules" value with "&id=7"
                        // added to the end.
                        startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("url", SpUtil.getValue("des_rules", "").toString() + "&id=7")
                        );
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // The default link style underlines the text; this turns that off and
                        // keeps the red color set above.
                        ds.setUnderlineText(false);
                    }
                })
                .into(tv_proxy);

        // Registers only after every view is set up, because onEvent writes to the price and count
        // views.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.ll_goods_choose, R.id.tv_order, R.id.tv_use, R.id.tv_buy})
    public void onClick(View view) {
        // Ignores rapid repeated taps so a second order or screen is not started.
        if (isFastClick()) return;

        switch (view.getId()) {
            case R.id.ll_goods_choose:
                // Passes an empty string when nothing has been chosen yet; otherwise it passes the
                // current selection as JSON, together with the base price.
                startActivity(HealthyGoodsListActivity.createIntent(activity,
                        selectedGoods.isEmpty() ? "" : new Gson().toJson(selectedGoods),
                        goods.saleprice));
                break;
            case R.id.tv_order:
                startActivity(HealthyOrderActivity.createIntent(activity));
                break;
            case R.id.tv_use:
                startActivity(HealthyRecordActivity.createIntent(activity));
                break;
            case R.id.tv_buy:
                requestWxPay();
                break;
        }
    }

    @BindView(R.id.ll_goods_choose)
    androidx.appcompat.widget.LinearLayoutCompat ll_goods_choose;
    @BindView(R.id.tv_goods_choose_info)
    TextView tv_goods_choose_info;

    private void requestWxPay() {
        // Checks that WeChat is installed before any order is created, so an order is never made
        // that cannot be paid.
        if (!AppInstallUtils.isWeChatInstalled(activity)) {
            ToastUtils.show("未检测到安装微信");
            return;
        }


        // The order is created with the goods id and the uploadGoods collected from the latest
        // selection event.
        ApiRequests.addAirDocOrder("" + goods.id, 1, "", uploadGoods, new ApiRequests.ResultCallback<GlobalBeanModel<RechargeModel>>() {
            @Override
            public void sucess(GlobalBeanModel<RechargeModel> result) {
                loadingDialog.dismiss();

                // The callback can arrive after the screen is gone; stopping here keeps the SDK
                // from being created with a null context.
                if (activity == null) {
                    return;
                }

                // Each PayReq field is copied from the server's rechargeresult. The SDK call only
                // opens WeChat; the result comes back as an event.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, result.data.rechargeresult.appid);
                PayReq payReq = new PayReq();
                payReq.appId = result.data.rechargeresult.appid;//应用ID
                payReq.partnerId = result.data.rechargeresult.partnerid;//商户号
                payReq.prepayId = result.data.rechargeresult.prepayid;//预支付交易会话ID
                payReq.nonceStr = result.data.rechargeresult.noncestr;//随机字符串
                payReq.timeStamp = result.data.rechargeresult.timestamp;//时间戳
                payReq.sign = result.data.rechargeresult.sign;//签名
                // "Sign=WXPay" is the fixed package value that WeChat app payment expects.
                payReq.packageValue = "Sign=WXPay";
                //调用微信支付
                iwxapi.sendReq(payReq);
            }

            @Override
            public void erro(GlobalBeanModel<RechargeModel> result) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling onEvent on the destroyed activity's views.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue codedValue) {
        // Code 149 carries the goods selection as a JSON list of SelectGoodsPageModel.
        if (codedValue.code == 149) {
            String json = (String) codedValue.data;
            // Cleared before rebuilding so that repeated events do not pile up old entries.
            uploadGoods.clear();
            double totalMoney = 0;
            int totalGoods = 0;
            selectedGoods = new Gson().fromJson(json, new TypeToken<List<SelectGoodsPageModel>>() {
            }.getType());
            for (SelectGoodsPageModel item : selectedGoods) {
                // Items that are not checked add nothing to the upload list, the count or the
                // total.
                if (item.isChecked) {
                    for (int index = 0; index < item.numberList.size(); index++) {
                        // pidList, gskuidList and numberList are parallel lists read at the same
                        // index. Quantities of zero are skipped.
                        if (item.numberList.get(index) != 0) {
                            uploadGoods.add(new GskuidUploadModel(item.pidList.get(index),
                                    item.gskuidList.get(index),
                                    item.numberList.get(index)));
                            totalGoods += item.numberList.get(index);
                        }
                    }

                    // Adds up price times quantity, matching the two lists by index. For example,
                    // prices [5.0, 12.5] with quantities [2, 0] add 10.0 to the total and 2 to the
                    // goods count.
                    for (int index = 0; index < item.specificationMoneyList.size(); index++) {
                        totalMoney += item.specificationMoneyList.get(index) * item.numberList.get(index);
                    }
                }
            }
            // Shows the larger of the selection total and the base price. A total of 10.0 against
            // a sale price of 30.0 shows ￥30; an equal total also takes the sale price branch.
            if (totalMoney > goods.saleprice) {
                tv_payPrice.setText("￥" + NumberFormatUtils.formatDecimal(totalMoney));
                tv_buy_price_2.setText("￥" + NumberFormatUtils.formatDecimal(totalMoney));
            } else {
                tv_payPrice.setText("￥" + NumberFormatUtils.formatDecimal(goods.saleprice));
                tv_buy_price_2.setText("￥" + NumberFormatUtils.formatDecimal(goods.saleprice));
            }
            // Rewrites the count text with the number of units chosen, not the number of distinct
            // items.
            SpanBuilder.of("")
                    .append("已选择")
                    .append(totalGoods + "").setProportion(1.2f).setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                    .append("件商品")
                    .into(tv_goods_choose_info);
        } else if (codedValue.code == 147 || codedValue.code == 25) {
            // Codes 147 and 25 both swap the content for the success panel.
            ll_content.setVisibility(View.GONE);
            ll_pay_success.setVisibility(View.VISIBLE);
        }
    }
}
