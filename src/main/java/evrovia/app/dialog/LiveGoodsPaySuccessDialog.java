/*
 * The constructor only stores the order values. onCreate, which runs on first show, writes them
 * into three labels and wires the two buttons, each of which dismisses the dialog.
 */
package evrovia.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import evrovia.app.R;
import evrovia.app.activity.GoodsOrderStatusActivity;
import evrovia.app.utils.NumberFormatUtils;

/**
 * 支付成功: the paid amount, count and order code of a live-room goods order. 查看订单 opens the
 * order; an order screen already on top takes the code through onNewIntent.
 */
public class LiveGoodsPaySuccessDialog extends Dialog implements View.OnClickListener {

    Context mContext;
    double paidAmount;
    int count;
    String orderCode;

    public LiveGoodsPaySuccessDialog(@NonNull Context context, double paidAmount, int count, String orderCode) {
        // The theme is fixed to dialog_style here, while the other dialogs take it as a parameter.
        super(context, R.style.dialog_style);
        mContext = context;
        this.paidAmount = paidAmount;
        this.count = count;
        this.orderCode = orderCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_live_goods_pay_success);
        TextView tv_pay_amount = findViewById(R.id.tv_pay_amount);
        TextView tv_count = findViewById(R.id.tv_count);
        TextView tv_order_code = findViewById(R.id.tv_order_code);
        // formatDecimal shapes the amount's text; count and orderCode are printed as given, so a
        // null code shows as "null".
        tv_pay_amount.setText("支付金额：" + NumberFormatUtils.formatDecimal(paidAmount));
        tv_count.setText("购买数量：" + count);
        tv_order_code.setText("订单编号：" + orderCode);
        findViewById(R.id.tv_look_order).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_look_order) {
            // The intent comes from createIntent with the stored code, and the flag is added to
            // whatever flags that intent already carries.
            mContext.startActivity(GoodsOrderStatusActivity.createIntent(mContext, orderCode)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        // Both buttons reach this line, so the close button needs no case of its own.
        dismiss();
    }
}
