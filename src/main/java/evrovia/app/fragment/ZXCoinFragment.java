/*
 * Lets the user buy coins through WeChat Pay: a three-column grid offers five fixed amounts plus a
 * custom option, and either the pay button or the custom-amount dialog calls startWxPay.
 * startWxPay creates a recharge order on the server and forwards the returned signing fields to
 * the WeChat SDK as a PayReq. initLeftIcon must run before any payment, since it builds the option
 * list, the adapter and the loadingDialog that startWxPay shows. The screen also shows the balance
 * and navigates to several other screens from its buttons.
 */
package evrovia.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.RechargeOrderActivity;
import evrovia.app.activity.ToOtherActivity;
import evrovia.app.activity.WebActivity;
import evrovia.app.activity.ZBWithdrawalActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.dialog.CustomMoneyDialog;
import evrovia.app.dialog.LoadingDialog;
import evrovia.app.model.BalanceModel;
import evrovia.app.model.CoinExchangeModel;
import evrovia.app.model.RechargeModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.AppInstallUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.OnTextClickListener;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class ZXCoinFragment extends BaseFragment {

    @BindView(R.id.tv_zx_coin)
    TextView tv_zx_coin;
    @BindView(R.id.rv_zx_coin_normal)
    RecyclerView rv_zx_coin_normal;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    /**
     * Indexed by CoinExchangeModel.type, which runs 0 to 4 in the same order, so position 2 pays
     * coinAmounts[2] = 100.
     */
    int[] coinAmounts = new int[]{10,50,100,200,500};

    /**
     * Index into coinExchangeList of the highlighted option; 0 preselects the first, and 5 is the
     * custom-amount item, which the pay button ignores.
     */
    private int selectedPosition = 0;

    private IWXAPI wxApi;

    List<CoinExchangeModel> coinExchangeList = new ArrayList<>();
    /**
     * Created in initLeftIcon; startWxPay shows and dismisses it, so calling startWxPay before
     * then would hit a null dialog.
     */
    public LoadingDialog loadingDialog;



    /**
     * Requires WeChat to be installed; otherwise only a toast is shown and no order is created.
     * The dialog stays up until either callback dismisses it.
     */
    private void startWxPay(String amount) {
        if (!AppInstallUtils.isWeChatInstalled(activity)) {
            ToastUtils.show("未检测到安装微信");
            return;
        }
        loadingDialog.show();
        ApiRequests.addRechargeOrder(amount, 1, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                loadingDialog.dismiss();
                // The response can arrive after the fragment loses its activity; the dialog is
                // dismissed first so it never stays open.
                if(activity==null){
                    return;
                }
                GlobalBeanModel<RechargeModel> model = (GlobalBeanModel<RechargeModel>) object;

                if(model.data!=null){
                    // The IWXAPI is built with the appid from the order response, so payment goes
                    // to whatever app id the server returns.
                    IWXAPI payApi = WXAPIFactory.createWXAPI(activity, model.data.rechargeresult.appid);
                    PayReq payReq = new PayReq();
                    payReq.appId = model.data.rechargeresult.appid;
                    payReq.partnerId = model.data.rechargeresult.partnerid;
                    payReq.prepayId = model.data.rechargeresult.prepayid;
                    payReq.nonceStr = model.data.rechargeresult.noncestr;
                    payReq.timeStamp = model.data.rechargeresult.timestamp;
                    payReq.sign = model.data.rechargeresult.sign;
                    // A constant, unlike the other fields, which all come from the server's
                    // rechargeresult.
                    payReq.packageValue = "Sign=WXPay";
                    payApi.sendReq(payReq);
                }

            }

            @Override
            public void erro(Object object) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_zx_coin, null);

    }

    /**
     * Only written by setCoinText and read nowhere else in this class.
     */
    String coinText;

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();



        // Loads the balance asynchronously; the view check covers a response that arrives after
        // the views are unbound, and errors leave the text unchanged.
        ApiRequests.getMyBalance(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object object) {
                GlobalBeanModel<BalanceModel> rb = (GlobalBeanModel<BalanceModel>) object;
                BalanceModel model = rb.data;
                if(model!=null && tv_zx_coin!=null){
                    tv_zx_coin.setText(NumberFormatUtils.formatDecimal(model.money));
                }

            }

            @Override
            public void erro(Object object) {

            }
        });


        // Cleared first so a repeated initLeftIcon call does not duplicate the options.
        coinExchangeList.clear();
        coinExchangeList.add(new CoinExchangeModel(0, "10卓币", "10元"));
        coinExchangeList.add(new CoinExchangeModel(1, "50卓币", "50元"));
        coinExchangeList.add(new CoinExchangeModel(2, "100卓币", "100元"));
        coinExchangeList.add(new CoinExchangeModel(3, "200卓币", "200元"));
        coinExchangeList.add(new CoinExchangeModel(4, "500卓币", "500元"));
        // last item lets the user enter a custom amount
        coinExchangeList.add(new CoinExchangeModel(5, "", "其他金额"));
        // The initial label matches the preselected option, keeping it in step with
        // selectedPosition.
        tv_pay_money.setText("支付金额：" + coinExchangeList.get(selectedPosition).zx_coin_text);
        CoinExchangeAdapter adapter = new CoinExchangeAdapter(coinExchangeList);
        // Three columns lay the six options out as two rows.
        rv_zx_coin_normal.setLayoutManager(new GridLayoutManager(activity, 3));
        rv_zx_coin_normal.setAdapter(adapter);

        loadingDialog = new LoadingDialog(activity, R.style.dialog_style);

        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");


    }


    @OnClick({R.id.tv_about, R.id.tv_withdraw, R.id.tv_present, R.id.tv_zb_recoder, R.id.tv_help_center, R.id.tv_sure_pay})
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.tv_about:

                String aboutUrl =  SpUtil.getValue("des_rules", "").toString()+"&id=2";

                startActivity(new Intent(activity, WebActivity.class)
                        .putExtra("url",aboutUrl));
                break;

            case R.id.tv_withdraw:
                navigateTo(activity, ZBWithdrawalActivity.class);
                break;


            case R.id.tv_present:
                navigateTo(activity, ToOtherActivity.class);

                break;

            case R.id.tv_zb_recoder:
                navigateTo(activity, RechargeOrderActivity.class);
                break;

            case R.id.tv_help_center:

                // Opens help only when ensureLoggedIn returns true.
                if (UserManager.getInstance().ensureLoggedIn()) {
                    startActivity(new Intent(activity, WebActivity.class)
                            .putExtra("url", SpUtil.getValue("feedback", "").toString()));
                }


                break;

            case R.id.tv_sure_pay:

                // Custom amounts are paid from the dialog, not here. Example: selectedPosition 3
                // has type 3, so coinAmounts[3] = 200 and startWxPay receives "200".
                if (selectedPosition != 5) {
                    startWxPay("" + coinAmounts[coinExchangeList.get(selectedPosition).type]);
                }


                break;


        }


    }

    /**
     * Shows non-empty text only if the view is bound; otherwise the text is just stored, and
     * nothing else in this class applies it later.
     */
    public void setCoinText(String zx_coin_text){
        this.coinText = zx_coin_text;
        if (tv_zx_coin != null && !TextUtils.isEmpty(coinText)) {
            tv_zx_coin.setText(coinText);
        }
    }

    class CoinExchangeAdapter extends BaseQuickAdapter<CoinExchangeModel, BaseViewHolder> {

        public CoinExchangeAdapter(@Nullable List<CoinExchangeModel> data) {
            super(R.layout.item_coin_exchange, data);

            // Redraws the whole grid because the old and new selected rows both change style.
            setOnItemClickListener((adapter, view, position) -> {

                tv_pay_money.setText("支付金额：" + data.get(position).zx_coin_text);
                selectedPosition = position;
                adapter.notifyDataSetChanged();


                // For the custom option, the dialog callback updates the label and starts payment
                // at once with the entered text, without going through the pay button.
                if (position == 5) {

                    CustomMoneyDialog customMoneyDi = new CustomMoneyDialog(activity, new OnTextClickListener() {
                        @Override
                        public void onclick(String content) {
                            tv_pay_money.setText("支付金额：" + content);
                            startWxPay(content);
                        }
                    });

                    customMoneyDi.show();
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, CoinExchangeModel item) {
            LinearLayout ll_coin_exchange = holder.getView(R.id.ll_coin_exchange);
            TextView tv_normal_coin = holder.getView(R.id.tv_normal_coin);
            TextView tv_zx_coin = holder.getView(R.id.tv_zx_coin);
            holder.setText(R.id.tv_normal_coin, item.zx_coin_text)
                    .setText(R.id.tv_zx_coin, item.normal_coin_text);

            // Position 5 always gets the muted style and hides its second line, even when
            // selected; every branch resets background and visibility because holders are
            // recycled.
            if (holder.getLayoutPosition() == 5) {
                ll_coin_exchange.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_5dp_c5_1dp));
                tv_normal_coin.setTextColor(Color.parseColor("#CAC7C5"));
                tv_zx_coin.setVisibility(View.GONE);
            } else if (holder.getLayoutPosition() == selectedPosition) {
                ll_coin_exchange.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_5dp_2e));
                tv_normal_coin.setTextColor(Color.parseColor("#ffffff"));
                tv_zx_coin.setTextColor(Color.parseColor("#ffffff"));
                tv_zx_coin.setVisibility(View.VISIBLE);
            } else {
                ll_coin_exchange.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_radius_yellow));
                tv_normal_coin.setTextColor(Color.parseColor("#9E9B98"));
                tv_zx_coin.setTextColor(Color.parseColor("#9E9B98"));
                tv_zx_coin.setVisibility(View.VISIBLE);
            }


        }

    }


}
