/*
 * Creates a study-card promotion from a form (name, count limit, price, start and end time) and
 * sends it to the server. The screen closes once the server reports success. onCreate shows the
 * remaining card count from UserManager's user center model. Taps on the time labels open a wheel
 * picker that writes the chosen time into that label. The save tap reads every field back from the
 * views, checks only count and price, and calls ApiRequests.createPromotionCard.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.daltadex.ztlibrary.TimeWheelDialogBuilder;
import com.daltadex.ztlibrary.listener.OnTimeChangedListener;

import java.util.Calendar;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.UserManager;
import evrovia.app.view.SpanBuilder;

public class CardSaleCreateActivity extends BaseActivity {

    /**
     * The intent carries no extras, because the form always starts empty.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CardSaleCreateActivity.class);
    }

    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_last_count)
    TextView tv_last_count;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_sale_create);
        setTitleText("促销创建");
        setStatusBarTransparent();
        view_please_holder.setVisibility(View.VISIBLE);
        setToolBarColor(R.color.transparent);

        // Needs UserManager to already hold a user center model, since annualcardnums is read from
        // it directly.
        SpanBuilder.of("")
                .append("360学习卡剩余：")
                .append(UserManager.getInstance().getUserCenterModel().annualcardnums + " 张")
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red_6))
                .setProportion(1.14f)
                .into(tv_last_count);

    }

    @OnClick({R.id.tv_save, R.id.tv_start_time, R.id.tv_end_time})
    public void onClick(View view) {
        // The same fast-click guard covers all three buttons, including the two picker labels.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_start_time:
                showTimePicker(true);
                break;
            case R.id.tv_end_time:
                showTimePicker(false);
                break;
            case R.id.tv_save:
                String name = et_name.getText().toString().trim();
                String count = et_count.getText().toString().trim();
                String price = et_price.getText().toString().trim();
                // The times are sent exactly as the picker wrote them into the labels. Name and
                // times are never validated here.
                String stime = tv_start_time.getText().toString().trim();
                String etime = tv_end_time.getText().toString().trim();
                if (TextUtils.isEmpty(count)) {
                    ToastUtils.show("请输入本次促销数量上限");
                    return;
                }
                // At this point count is known to be non-empty. A value of 0 or below is replaced
                // with 1 and the cursor is moved to the end, so entering "0" leaves "1" in the
                // field and sends nothing until save is tapped again.
                if (Integer.parseInt(count) <= 0) {
                    ToastUtils.show("最小促销数量为1张");
                    et_count.setText("1");
                    et_count.setSelection(et_count.length());
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.show("请输入本次促销学习卡价格");
                    return;
                }
                // All values are passed as trimmed strings. On an error reply nothing happens, so
                // the form stays filled for another try.
                ApiRequests.createPromotionCard(name, count, price, stime, etime, new ApiRequests.ResultCallback<GlobalBeanModel>() {
                    @Override
                    public void sucess(GlobalBeanModel result) {
                        ToastUtils.show("创建成功");
                        finish();
                    }

                    @Override
                    public void erro(GlobalBeanModel result) {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * isStart picks which label receives the result. This listener is the only code shown that
     * changes either time label.
     */
    private void showTimePicker(final boolean isStart) {
        // The first of the six wheels is hidden, and the listener puts the current calendar year
        // and a dash in front of timeStr.
        TimeWheelDialogBuilder.create()
                .setActivity(this)
                .setTitle("选择时间")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setCancelTextColor(Color.parseColor("#3E3D3A"))
                .setConfirmTextColor(Color.parseColor("#FF5E2E"))
                .setCyclic(true)
                .setShowBackground(false)
                .setFiveMinuteStep(false)
                .setVisibleWheels(new boolean[]{false, true, true, true, true, true})
                .setListener(new OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(String timeStr, long time) {
                        // The year comes from the device clock at the moment of picking, not from
                        // the picker.
                        if (isStart) {
                            tv_start_time.setText(Calendar.getInstance().get(Calendar.YEAR)+ "-"+timeStr);
                        } else {
                            tv_end_time.setText(Calendar.getInstance().get(Calendar.YEAR)+ "-"+timeStr);
                        }
                    }
                })
                .show();
    }
}
