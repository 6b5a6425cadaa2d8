/*
 * Shows one fuel order in full: the caller passes the order as JSON under the "orderlist" extra,
 * built by createIntent, and onCreate parses it back with Gson. It then writes each field into a
 * bound text view. The first three rows are SpanBuilder spans, each a label followed by the value,
 * set in two colours. The rest are plain text with a unit or currency sign.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetOrderLogListModel;
import evrovia.app.view.SpanBuilder;

public class ComeOnOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_oil_num)
    TextView tv_oil_num;
    @BindView(R.id.tv_gun_num)
    TextView tv_gun_num;
    @BindView(R.id.tv_gun_money)
    TextView tv_gun_money;
    @BindView(R.id.tv_oil_unit)
    TextView tv_oil_unit;
    @BindView(R.id.tv_save_money)
    TextView tv_save_money;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;

    /**
     * Null until fillOrderDetail parses the extra.
     */
    private GetOrderLogListModel.ResultBean order;

    public static Intent createIntent(Context context, String json) {
        return new Intent(context, ComeOnOrderDetailActivity.class)
                .putExtra("orderlist", json);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_come_on_order_detail);
        setTitleText("加油订单");
        fillOrderDetail();
    }

    private void fillOrderDetail() {
        // A missing extra gives a null string, for which Gson's fromJson returns null; the early
        // return then leaves every view with its layout text.
        String json = getIntent().getStringExtra("orderlist");
        order = new Gson().fromJson(json,
                new TypeToken<GetOrderLogListModel.ResultBean>() {
                }.getType());
        if (order == null) { return; }
        SpanBuilder.of("")
                .append("订单编号：")
                .setForegroundColor(ContextCompat.getColor(activity, R.color.grey_27))
                .append(order.orderId)
                .setForegroundColor(ContextCompat.getColor(activity, R.color.textcolor_98))
                .into(tv_pay_num);
        SpanBuilder.of("")
                .append("支付方式：")
                .setForegroundColor(ContextCompat.getColor(activity, R.color.grey_27))
                .append(order.payType)
                .setForegroundColor(ContextCompat.getColor(activity, R.color.textcolor_98))
                .into(tv_pay_type);
        SpanBuilder.of("")
                .append("支付时间：")
                .setForegroundColor(ContextCompat.getColor(activity, R.color.grey_27))
                .append(order.payTime)
                .setForegroundColor(ContextCompat.getColor(activity, R.color.textcolor_98))
                .into(tv_pay_time);
        tv_order_num.setText(order.paySn);
        tv_name.setText(order.gasName);
        // Adding "" turns oilNo into a String before setText, so an int value is not taken as a
        // string resource id.
        tv_oil_num.setText(order.oilNo + "");
        // gunNo gets 号枪 appended, e.g. 3 shows "3号枪".
        tv_gun_num.setText(order.gunNo + "号枪");
        tv_gun_money.setText("\uffe5" + order.amountGun);
        // This screen marks litres with "L", while the list row uses 升.
        tv_oil_unit.setText(order.litre + "L");
        tv_save_money.setText("\uffe5" + order.amountDiscounts);
        tv_pay_money.setText("\uffe5" + order.amountPay);
        // As with oilNo, adding "" makes setText receive text rather than a resource id.
        tv_coupon.setText(order.couponMoney+"");
    }

}
