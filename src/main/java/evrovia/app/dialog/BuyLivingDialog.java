/*
 * Shows a purchase dialog for one live room. The title and sale price come from the
 * GetRoomDetailsModel passed to the constructor, and the user's balance is fetched from the
 * server. Two check boxes act as a single choice between the payment rows, and the pay button
 * reports a type code to the listener registered with OnSelectedClickListener. Apart from the room
 * title and price, its flow matches BuyChooseDialog.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import evrovia.app.R;
import evrovia.app.model.BalanceModel;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.NumberFormatUtils;

/**
 * 购买选择
 */
public class BuyLivingDialog extends BaseDialog {
    @Override
    protected int getLayout() {
        return R.layout.dialog_buy_living;
    }

    @BindView(R.id.cb_checked_1)
    CheckBox cb_checked_1;
    @BindView(R.id.cb_checked_2)
    CheckBox cb_checked_2;
    @BindView(R.id.tv_last_zb)
    TextView tv_last_zb;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_title)
    TextView tv_title;
    OnSelectedClickListener listener;
    /**
     * Stored at construction and read by initView for the title and sale price, so it must not be
     * null.
     */
    GetRoomDetailsModel liveDetailModel;
    public BuyLivingDialog(@NonNull Context context, GetRoomDetailsModel liveDetailModel) {
        super(context);
        this.liveDetailModel = liveDetailModel;
    }
    /**
     * Selects by index: 0 checks only the first box, 1 checks only the second, and any other value
     * unchecks both.
     */
    private void switchCheck(int num) {
        cb_checked_1.setChecked(num == 0);
        cb_checked_2.setChecked(num == 1);
    }

    public void OnSelectedClickListener(OnSelectedClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        switchCheck(0);
        tv_title.setText(liveDetailModel.title);
        // The price is shown with a yuan sign prefix. saleprice is concatenated as it is, without
        // the formatDecimal call used for the balance.
        tv_money.setText("￥" + liveDetailModel.saleprice);
        ApiRequests.getMyBalance(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalBeanModel bean = (GlobalBeanModel) data;
                // A response with no data leaves the balance text untouched. Otherwise the data is
                // cast to BalanceModel and its money is formatted with the currency suffix.
                if (bean.data != null) {
                    tv_last_zb.setText(NumberFormatUtils.formatDecimal(((BalanceModel) bean.data).money) + "卓币");
                }
            }
            @Override
            public void erro(Object data) {

            }
        });
    }
    public interface OnSelectedClickListener {
        public void onSelectedPay(int type);
    }
    @OnClick({R.id.view_dismiss, R.id.ll_wechat_pay, R.id.ll_zb_pay, R.id.bt_pay})
    public void onClick(View v) {
        // Taps that doubleClick() flags are ignored before any action.
        if (doubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.view_dismiss:
                dismiss();
                break;
            case R.id.ll_wechat_pay:
                switchCheck(0);
                break;
            case R.id.ll_zb_pay:
                switchCheck(1);
                break;
            case R.id.bt_pay:
                // Reports 1 when the first box is checked and 8 in every other state, including
                // when neither box is checked.
                listener.onSelectedPay(cb_checked_1.isChecked() ? 1 : 8);
                break;
        }
    }
}
