/*
 * Shows a read-only payment breakdown built from three strings given at construction, which
 * initView copies into the bound text views. Only the tv_cancle view reacts to taps, and it closes
 * the dialog.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;

public class PayDetailDialog extends BaseDialog {
    @BindView(R.id.tv_goods)
    TextView tv_goods;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.should_pay)
    TextView should_pay;

    private String goods;
    private String coupon;
    private  String pay;
    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_pay_detail;
    }



    public PayDetailDialog(@NonNull Context context, String goods, String coupon, String pay) {
        super(context);
        this.goods = goods;
        this.coupon = coupon;
        this.pay = pay;
    }

    @Override
    protected void initView(View view) {
        tv_goods.setText(goods);
        // A null or empty coupon hides the row. The text is still set, so an empty string simply
        // leaves the hidden row blank.
        tv_coupon.setVisibility(TextUtils.isEmpty(coupon) ? View.GONE : View.VISIBLE);
        tv_coupon.setText(coupon);
        // Prefixes the amount with the yuan sign: a pay of "12.50" shows ￥12.50, and a null pay
        // shows ￥null because string concatenation prints null.
        should_pay.setText("￥" + pay);
    }

    @OnClick(R.id.tv_cancle)
    public void onClick(View view) {
        // The id check repeats what the single-id @OnClick binding already guarantees.
        if(view.getId() == R.id.tv_cancle){
            dismiss();
        }
    }

}
