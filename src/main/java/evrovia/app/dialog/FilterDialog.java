/*
 * A filter sheet where two radio groups set an integer pay type and sort type (each 0, 1 or 2) and
 * two text fields hold an optional price range. Confirm hands all four values to the
 * FilterCallback given at construction. The radio listeners installed in initView are the only
 * writers of payType and sortType, so confirm reports whatever was last checked. Reset re-checks
 * the first button in each group, and through those listeners that sets both values back to 0.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.utils.SoftKeyboardAdjuster;

public class FilterDialog extends BaseDialog {


    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.rg_sort)
    RadioGroup rg_sort;
    @BindView(R.id.rb_type_1)
    RadioButton rb_type_1;
    @BindView(R.id.rb_type_2)
    RadioButton rb_type_2;
    @BindView(R.id.rb_type_3)
    RadioButton rb_type_3;
    @BindView(R.id.rb_sort_1)
    RadioButton rb_sort_1;
    @BindView(R.id.rb_sort_2)
    RadioButton rb_sort_2;
    @BindView(R.id.rb_sort_3)
    RadioButton rb_sort_3;
    @BindView(R.id.et_price_low)
    EditText et_price_low;
    @BindView(R.id.et_price_high)
    EditText et_price_high;


    /**
     * Both start at 0, the value the first button of each group maps to.
     */
    int payType = 0;
    int sortType = 0;
    FilterCallback filterCallback;

    public FilterDialog(@NonNull Activity context,FilterCallback filterCallback) {
        super(context);
        this.filterCallback = filterCallback;

        SoftKeyboardAdjuster.attach(findViewById(android.R.id.content));
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_filter;
    }

    @Override
    protected void initView(View view) {

        // Fires only when the checked button changes. An id outside the three cases leaves payType
        // as it was.
        rg_type.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_type_1:
                    payType = 0;
                    break;
                case R.id.rb_type_2:
                    payType = 1;
                    break;
                case R.id.rb_type_3:
                    payType = 2;
                    break;
            }
        });

        rg_sort.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_sort_1:
                    sortType = 0;
                    break;
                case R.id.rb_sort_2:
                    sortType = 1;
                    break;
                case R.id.rb_sort_3:
                    sortType = 2;
                    break;
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.fl_layout, R.id.ll_layout, R.id.tv_reset, R.id.tv_confirm})
    public void onClick(View view) {
        // Returns early when the inherited doubleClick() check reports true, so a rapid repeat tap
        // does nothing.
        if (doubleClick())
            return;
        // A tap on ll_layout reaches this method but matches no case, so it changes nothing.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.fl_layout:
              dismiss();
                break;
            case R.id.tv_reset:
                // Clearing both fields puts confirm back into the "no price range" case.
                et_price_low.setText("");
                et_price_high.setText("");
                rb_type_1.setChecked(true);
                rb_sort_1.setChecked(true);
                break;

            case R.id.tv_confirm:
                String lowStr = et_price_low.getText().toString().trim();

                String highStr = et_price_high.getText().toString().trim();

                // The price range is all or nothing. Both blank passes with empty strings, while
                // one blank shows a prompt for the missing bound and stops.
                if (TextUtils.isEmpty(lowStr)&&!TextUtils.isEmpty(highStr)){
                    ToastUtils.show("请输入自定义最低价格");
                    return;
                }


                if (!TextUtils.isEmpty(lowStr)&&TextUtils.isEmpty(highStr)){
                    ToastUtils.show("请输入自定义最高价格");
                    return;
                }

                if (!TextUtils.isEmpty(lowStr)&&!TextUtils.isEmpty(highStr)){

                    // Low must be strictly below high: 50 and 100 pass, while 100 and 100 are
                    // rejected.
                    if (Integer.parseInt(lowStr)>=Integer.parseInt(highStr)){
                        ToastUtils.show("最高价格应大于最低价格");
                        return;
                    }

                }

                // Prices go out as the trimmed text, not as parsed numbers.
                filterCallback.callBack(payType,lowStr,highStr,sortType);
                dismiss();
                break;
        }
    }


    public interface FilterCallback{
        void callBack(int payType,String priceLow,String priceHigh,int sortType);
    }


}
