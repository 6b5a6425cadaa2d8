/*
 * Shows one payment order's details. createIntent packs the order id and a fromType. initData
 * shows the recharge header when fromType is 1 and the consume header otherwise, then fetches the
 * order with getPayOrderDetails. It fills the text views, a payment-type label and the cover image
 * from the result. A failed request leaves the views as laid out.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.PayOrderDetailModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;

public class RechargeDetailActivity extends BaseActivity {
    @BindView(R.id.rl_header_recharge)
    RelativeLayout rl_header_recharge;
    @BindView(R.id.rv_consume_header)
    RelativeLayout rv_consume_header;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_title_consume)
    TextView tv_title_consume;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_real_price)
    TextView tv_real_price;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.iv_cover_consume)
    ImageView iv_cover_consume;

    /**
     * Both extras are read back with a default of 0, so an intent built without them requests
     * order id 0 and shows the consume header.
     */
    public static Intent createIntent(Context context,int id, int fromType) {
        return new Intent(context, RechargeDetailActivity.class)
                .putExtra("id",id)
                .putExtra("fromType",fromType);
    }

    private void initData() {
        if (getIntent().getIntExtra("fromType",0)==1){
            rl_header_recharge.setVisibility(View.VISIBLE);
            rv_consume_header.setVisibility(View.GONE);
        }else {
            rl_header_recharge.setVisibility(View.GONE);
            rv_consume_header.setVisibility(View.VISIBLE);
        }
        // Casts data to GlobalBeanModel and its data to PayOrderDetailModel. A null detail leaves
        // every view unchanged.
        ApiRequests.getPayOrderDetails(getIntent().getIntExtra("id", 0), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalBeanModel model = (GlobalBeanModel) data;
                PayOrderDetailModel payOrderDetailModel= (PayOrderDetailModel) model.data;
                if (payOrderDetailModel!=null){
                    tv_date.setText(payOrderDetailModel.paytime);
                    // amount fills both the header price, with a currency prefix, and the real
                    // price with a unit suffix, while price fills the old-price view. paytime also
                    // fills two views.
                    tv_price.setText("+￥"+payOrderDetailModel.amount);
                    tv_title_consume.setText(payOrderDetailModel.title);

                    tv_real_price.setText(payOrderDetailModel.amount+"卓币");
                    tv_old_price.setText(payOrderDetailModel.price+"卓币");
                    tv_order_num.setText(payOrderDetailModel.orderno);
                    tv_create_time.setText(payOrderDetailModel.createtime);
                    tv_pay_time.setText(payOrderDetailModel.paytime);
                    String type;
                    // Only paytype values 1, 3, 4, 8 and 10 map to a label, and any other value
                    // shows an empty string. Example: paytype 8 shows the balance label.
                    switch (payOrderDetailModel.paytype){
                        case 1:
                            type="微信支付";
                            break;
                        case 3:
                            type="积分";
                            break;
                        case 8:
                            type="余额";
                            break;
                        case 10:
                            type="管理员操作";
                            break;
                        case 4:
                            type="免费";
                            break;
                        default:
                            type="";
                            break;
                    }
                    tv_pay_type.setText(type);
                   // Glide.with(activity) ties the cover image load to this activity's lifecycle,
                   // and the image is loaded from picurl.
                   Glide.with(activity).load(payOrderDetailModel.picurl).into(iv_cover_consume);

                }
            }

            @Override
            public void erro(Object data) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_detail);
        setTitleText("订单详情");
        // initData changes header visibility before the request returns, so it must run after
        // setContentView.
        initData();
    }
}
