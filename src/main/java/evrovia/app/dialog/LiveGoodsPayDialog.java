/*
 * Shows a checkout dialog for one live-room goods item. It fills price, stock and freight from the
 * constructor values, fetches the balance and the address list, and keeps three pay checkboxes
 * mutually exclusive through paytype. Tapping pay checks that a pay type and an address are set,
 * then places an order and passes the response to the WeChat SDK, to the Alipay PayTask inside an
 * Observable, or, for balance pay, posts an event and opens the success dialog. initView registers
 * with EventBus and dismiss unregisters; in between, onEvent reacts to coded values by showing the
 * success dialog, dismissing, toasting a failure or swapping in a picked address.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import evrovia.app.R;
import evrovia.app.pay.PayResult;
import evrovia.app.activity.MyAddressListActivity;
import evrovia.app.model.AddressListModel;
import evrovia.app.model.BalanceModel;
import evrovia.app.model.LiveGoodsDetailModel;
import evrovia.app.model.LiveGoodsPayModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;
import evrovia.app.utils.SystemUtils;
import evrovia.app.view.SpanBuilder;

public class LiveGoodsPayDialog extends BaseDialog {

    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_old_price)
    TextView tv_goods_old_price;
    @BindView(R.id.tv_bottom_price)
    TextView tv_bottom_price;
    @BindView(R.id.tv_last_num)
    TextView tv_last_num;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_add_location)
    TextView tv_add_location;
    @BindView(R.id.tv_name_info)
    TextView tv_name_info;
    @BindView(R.id.tv_address_info)
    TextView tv_address_info;
    @BindView(R.id.cl_location_info)
    ConstraintLayout cl_location_info;
    @BindView(R.id.tv_money_recharge)
    TextView tv_money_recharge;
    @BindView(R.id.cb_zhuobi)
    CheckBox cb_zhuobi;
    @BindView(R.id.cb_wechect)
    CheckBox cb_wechect;
    @BindView(R.id.cb_ali)
    CheckBox cb_ali;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout ll_wechat_pay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout ll_ali_pay;
    @BindView(R.id.tv_zb_money)
    TextView tv_zb_money;
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * 1:微信
     * 2:支付宝
     * 8:卓币
     * -1:未选择
     */
    int paytype = 1;
    /**
     * Sent unchanged as the WeChat pay-type argument of every order request; nothing in this class
     * assigns it again.
     */
    int wechatpaytype = 3;
    /**
     * Supplies the goods id, image URL and freight; initView dereferences it without a null check,
     * so callers must pass a non-null model.
     */
    LiveGoodsDetailModel liveGoodsDetailModel;
    /**
     * Null until getMyBalance gets a response with non-null data.
     */
    BalanceModel balanceModel;
    /**
     * 1:默认弹窗
     * 2:重新购买
     */
    int type = 1;

    int roomid;
    /**
     * Quantity ordered; totals are salePrice * number, e.g. 19.9 * 3 = 59.7, shown in the bottom
     * price and compared with the balance.
     */
    int number;
    Activity mActivity;
    /**
     * -1 means no address yet: getAddress then prefers the entry marked default, and the pay
     * button refuses to order. getAddress and event 133 overwrite it.
     */
    int addressid;
    /**
     * List price, shown struck through; totals and the success dialog use salePrice instead.
     */
    double price;
    double salePrice;
    int gskuid;
    int stock;
    /**
     * Set from each order response and read by onEvent for codes 25 and 147, so the success dialog
     * shows the code of the last order placed here; null before any order.
     */
    String ordercode;

    /**
     * Stores arguments only; view work waits for initView. type selects the branch of the pay case
     * in onClick.
     */
    public LiveGoodsPayDialog(@NonNull Activity context, int roomid, LiveGoodsDetailModel liveGoodsDetailModel, double price, double salePrice, int number, int stock, int gskuid, int addressid, int type) {
        super(context);
        this.liveGoodsDetailModel = liveGoodsDetailModel;
        this.roomid = roomid;
        this.number = number;
        this.mActivity = context;
        this.price = price;
        this.salePrice = salePrice;
        this.gskuid = gskuid;
        this.stock = stock;
        this.addressid = addressid;
        this.type = type;
    }

    /**
     * Starts from the first entry, then scans all entries: with addressid -1 it takes any entry
     * marked default, otherwise the entry whose id equals addressid; a later match replaces an
     * earlier one. Example: addressid 7 with ids [3, 7] shows 7; addressid 9 with no match falls
     * back to 3. A null or empty list shows the add-address prompt and leaves addressid unchanged;
     * errors are ignored.
     */
    private void getAddress() {
        ApiRequests.getAddressList(new ApiRequests.ResultCallback<GlobalListModel<AddressListModel>>() {
            @Override
            public void sucess(GlobalListModel<AddressListModel> model) {
                if (model.data != null && !model.data.isEmpty()) {
                    tv_add_location.setVisibility(View.GONE);
                    cl_location_info.setVisibility(View.VISIBLE);
                    AddressListModel addressListModel = model.data.get(0);
                    for (AddressListModel addr : model.data) {
                        if (addressid == -1) {
                            if (addr.isdefault) addressListModel = addr;
                        } else {
                            if (addr.id == addressid) addressListModel = addr;
                        }
                    }
                    // Stored so the pay button's address check passes, including when no match was
                    // found and the first entry was used.
                    LiveGoodsPayDialog.this.addressid = addressListModel.id;
                    tv_address_info.setText(addressListModel.provincename + addressListModel.cityname + addressListModel.areaname + addressListModel.address);
                    tv_name_info.setText(addressListModel.username + "     " + addressListModel.mobile);
                } else {
                    tv_add_location.setVisibility(View.VISIBLE);
                    cl_location_info.setVisibility(View.GONE);
                }
            }

            @Override
            public void erro(GlobalListModel<AddressListModel> model) {
            }
        });
    }

    /**
     * The untyped response is cast to GlobalBeanModel<BalanceModel>; null data leaves the balance
     * row as it was, and request errors are ignored.
     */
    private void getMyBalance() {
        ApiRequests.getMyBalance(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalBeanModel<BalanceModel> data = (GlobalBeanModel<BalanceModel>) response;
                if (data.data != null) {
                    balanceModel = data.data;
                    // Sufficiency means money >= salePrice * number, the order total. When it fails, the
                    // balance option is hidden and made unclickable, and the recharge link is
                    // shown.
                    tv_zb_money.setText(balanceModel.money >= salePrice * number ? NumberFormatUtils.formatDecimal(balanceModel.money) + "卓币" : NumberFormatUtils.formatDecimal(balanceModel.money) + "卓币(余额不足)");
                    tv_money_recharge.setVisibility(balanceModel.money >= salePrice * number ? View.GONE : View.VISIBLE);
                    cb_zhuobi.setVisibility(balanceModel.money >= salePrice * number ? View.VISIBLE : View.GONE);
                    cb_zhuobi.setClickable(balanceModel.money >= salePrice * number);
                    // Same sufficiency test, e.g. balance 50 against 19.9 * 3 = 59.7 gives the
                    // warning color; the color step is skipped when mContext is null.
                    if (mContext != null)
                        tv_zb_money.setTextColor(ContextCompat.getColor(mContext, balanceModel.money >= salePrice * number ? R.color.black : R.color.yellow_19));
                }
            }

            @Override
            public void erro(Object response) {

            }
        });

    }


    /**
     * Unregistering after the close balances the register in initView; onEvent also ends here for
     * codes 135 and 144.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(LiveGoodsPayDialog.this);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_live_goods_pay;
    }


    /**
     * EventBus throws if the same subscriber registers again while still registered, so initView
     * must not run a second time before dismiss.
     */
    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(LiveGoodsPayDialog.this);
        ll_wechat_pay.setVisibility(View.VISIBLE);
        ll_ali_pay.setVisibility(View.GONE);
        GlideImageLoader2.loadRoundedCornersSquare(mContext, iv_img, liveGoodsDetailModel.defaultimgurl, ImageUtils.dpToPx(mContext, 8.0F));
        // The currency sign is drawn at 0.6 of the number's size; this line shows the unit price,
        // the next the total salePrice * number.
        SpanBuilder.of("").append("￥").setProportion(0.6f).append(NumberFormatUtils.formatNumber(salePrice)).into(tv_goods_price);
        SpanBuilder.of("").append("￥").setProportion(0.6f).append(NumberFormatUtils.formatNumber(salePrice * number)).into(tv_bottom_price);
        SystemUtils.addStrikeThrough(tv_goods_old_price);
        tv_goods_old_price.setText("￥" + NumberFormatUtils.formatNumber(price));
        tv_last_num.setText("库存：" + stock);
        // A freight of exactly 0 shows the free-shipping label; any other value shows its amount.
        tv_freight.setText(liveGoodsDetailModel.freight == 0 ? "免运费" : "运费：" + NumberFormatUtils.formatNumber(liveGoodsDetailModel.freight));
        // Each listener unchecks the other two before setting paytype (8, 1 or 2); those
        // uncheckings fire their own listeners, which set -1, so reversing the order would leave
        // paytype at -1. Unchecking a box directly also sets -1, which the pay button rejects.
        cb_zhuobi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_wechect.setChecked(false);
                    cb_ali.setChecked(false);
                    LiveGoodsPayDialog.this.paytype = 8;
                } else {
                    LiveGoodsPayDialog.this.paytype = -1;
                }
            }
        });
        cb_wechect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_zhuobi.setChecked(false);
                    cb_ali.setChecked(false);
                    LiveGoodsPayDialog.this.paytype = 1;
                } else {
                    LiveGoodsPayDialog.this.paytype = -1;
                }
            }
        });
        cb_ali.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_zhuobi.setChecked(false);
                    cb_wechect.setChecked(false);
                    LiveGoodsPayDialog.this.paytype = 2;
                } else {
                    LiveGoodsPayDialog.this.paytype = -1;
                }
            }
        });
        getMyBalance();
        getAddress();
    }

    /**
     * Values for the constructor's type argument, matched in the pay case of onClick.
     */
    public static final int TYPE_DEFAULT_PAY = 1;
    public static final int TYPE_AGAIN_PAY = 2;

    /**
     * doubleClick filters rapid repeats first; ll_layout matches no case, so a tap on it does
     * nothing.
     */
    @OnClick({R.id.tv_add_location, R.id.cl_location_info, R.id.iv_close, R.id.tv_goods_pay, R.id.view_holder, R.id.ll_layout})
    public void onClick(View view) {
        if (doubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.view_holder:
                dismiss();
                break;
            case R.id.tv_add_location:
            case R.id.cl_location_info:
                // Opens the address list with argument 2; the shown address changes only when
                // onEvent receives code 133.
                mContext.startActivity(MyAddressListActivity.createIntent(mContext, 2));
                break;
            case R.id.tv_goods_pay:
                // Both checks run before any request: paytype -1 means no pay checkbox is checked,
                // addressid -1 means no address was loaded or picked.
                if (paytype == -1) {
                    ToastUtils.show("请选择支付类型");
                    return;
                }
                if (addressid == -1) {
                    ToastUtils.show("请选择地址信息");
                    return;
                }
                // Trimmed, so a whitespace-only remark is sent as an empty string.
                String remark = et_remark.getText().toString().trim();
                switch (type) {
                    case TYPE_DEFAULT_PAY:
                        // The response carries WeChat parameters in rechargeresult, an Alipay
                        // order string in alipaybody, and the order code shown by the success
                        // dialog.
                        ApiRequests.addLiveGoodsOrder(
                                liveGoodsDetailModel.id,
                                roomid,
                                number,
                                paytype,
                                wechatpaytype,
                                addressid,
                                gskuid,
                                remark,
                                new ApiRequests.ResultCallback<GlobalBeanModel<LiveGoodsPayModel>>() {
                                    @Override
                                    public void sucess(GlobalBeanModel<LiveGoodsPayModel> model) {
                                        // Null data ends the flow silently, and ordercode keeps
                                        // its previous value.
                                        if (model.data == null) return;
                                        LiveGoodsPayModel liveGoodsPayModel = model.data;
                                        // Saved before branching so onEvent can show it when code
                                        // 25 or 147 arrives later.
                                        ordercode = liveGoodsPayModel.rechargeresult.ordercode;
                                        if (paytype == 1) {
                                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, liveGoodsPayModel.rechargeresult.appid);
                                            PayReq req = new PayReq();
                                            req.appId = liveGoodsPayModel.rechargeresult.appid;
                                            req.partnerId = liveGoodsPayModel.rechargeresult.partnerid;
                                            req.prepayId = liveGoodsPayModel.rechargeresult.prepayid;
                                            req.nonceStr = liveGoodsPayModel.rechargeresult.noncestr;
                                            req.timeStamp = liveGoodsPayModel.rechargeresult.timestamp;
                                            req.sign = liveGoodsPayModel.rechargeresult.sign;
                                            // Fixed package value for WeChat app pay; every other
                                            // field is copied as-is from the server response, and
                                            // the result of sendReq is not handled here.
                                            req.packageValue = "Sign=WXPay";
                                            api.sendReq(req);
                                        } else if (paytype == 2) {
                                            // payV2 blocks while the Alipay flow runs, so it is
                                            // wrapped in an Observable whose threads come from
                                            // applySchedulers; onNext then reads the result map.
                                            Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                                                @Override
                                                public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                                                    PayTask alipay = new PayTask(mActivity);
                                                    Map<String, String> result = alipay.payV2(liveGoodsPayModel.alipaybody, true);
                                                    // Only onNext is emitted; onComplete is never
                                                    // signalled, and an exception thrown here goes to
                                                    // the empty onError.
                                                    emitter.onNext(result);
                                                }
                                            }).compose(ApiRequests.applySchedulers()).subscribe(new Observer<Map<String, String>>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(Map<String, String> map) {
                                                    PayResult payResult = new PayResult(map);
                                                    String resultInfo = payResult.getResultInfo();
                                                    String resultStatus = payResult.getResultStatus();
                                                    // Status "9000" is the one success path: it posts
                                                    // 147 with the order code, which onEvent turns into
                                                    // the success dialog. Any other status posts 148,
                                                    // whose handler in onEvent shows a second failure
                                                    // toast.
                                                    if (TextUtils.equals(resultStatus, "9000")) {
                                                        ToastUtils.show("支付成功");
                                                        EventBus.getDefault().post(new CodedValue(147, liveGoodsPayModel.rechargeresult.ordercode));
                                                    } else {
                                                        ToastUtils.show("支付失败 " + resultInfo);
                                                        EventBus.getDefault().post(new CodedValue(148));
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                        } else {
                                            // Reached only for paytype 8, since -1 was rejected
                                            // earlier: code 135 makes onEvent dismiss this dialog,
                                            // and the success dialog opens directly.
                                            EventBus.getDefault().post(new CodedValue(135));
                                            new LiveGoodsPaySuccessDialog(mContext, salePrice, number, liveGoodsPayModel.rechargeresult.ordercode).show();
                                        }
                                    }

                                    @Override
                                    public void erro(GlobalBeanModel<LiveGoodsPayModel> model) {

                                    }
                                }
                        );
                        break;
                }
                break;
        }
    }

    /**
     * 购买卓币成功
     * 购买微信支付宝成功
     */
    @Subscribe
    public void onEvent(CodedValue codedValue) {
        // Codes 25 and 147 open the success dialog with the stored ordercode, 135 and 144 dismiss,
        // 84 and 148 toast a failure, 133 installs a picked address, and any other code is
        // ignored. With no thread mode given, EventBus delivers on the posting thread, so these
        // view updates run on whichever thread posted.
        switch (codedValue.code) {
            case 25:
            case 147:
                new LiveGoodsPaySuccessDialog(mContext, salePrice, number, ordercode).show();
                break;
            case 135:
            case 144:
                dismiss();
                break;
            case 84:
            case 148:
                ToastUtils.show("支付失败");
                break;
            case 133:
                // The cast requires code 133 to carry an AddressListModel; the address row becomes
                // visible and addressid is replaced, so the pay button's address check then
                // passes.
                AddressListModel addressListModel = (AddressListModel) codedValue.data;
                tv_add_location.setVisibility(View.GONE);
                cl_location_info.setVisibility(View.VISIBLE);
                addressid = addressListModel.id;
                tv_address_info.setText(addressListModel.provincename + addressListModel.cityname + addressListModel.areaname + addressListModel.address);
                tv_name_info.setText(addressListModel.username + "     " + addressListModel.mobile);
                break;
        }
    }

}
