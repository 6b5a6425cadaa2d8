/*
 * Collects settings for starting a live class and hands them to the caller as a JSON object: a
 * title, one of two screen orientations, and one of three pay types with a price or a password.
 * initView fills in a default title and makes each checkbox group act like radio buttons by
 * unchecking the others. The pay-type listeners also keep paytype in step and show only the input
 * that type needs. The confirm click checks the fields in order and stops at the first failure
 * with a toast. Otherwise it calls the callback and then dismisses.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import evrovia.app.R;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.UserManager;

public class LectureSetDialog extends BaseDialog {
    @BindView(R.id.cb_live_screen_1)
    CheckBox cb_live_screen_1;
    @BindView(R.id.cb_live_screen_2)
    CheckBox cb_live_screen_2;
    @BindView(R.id.cb_live_type_1)
    CheckBox cb_live_type_1;
    @BindView(R.id.cb_live_type_2)
    CheckBox cb_live_type_2;
    @BindView(R.id.cb_live_type_3)
    CheckBox cb_live_type_3;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_pass_word)
    EditText et_pass_word;
    @BindView(R.id.et_title)
    EditText et_title;


    /**
     * Starts at 1, the same value cb_live_type_1's listener sets; the pay-type listeners overwrite
     * it with 1, 2 or 3.
     */
    int paytype = 1;

    CallBack callBack;

    public LectureSetDialog(@NonNull Context context,CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void initView(View view) {
        et_title.setText(UserManager.getInstance().getUserCenterModel().liveauthorname+"的直播课");
        // The other box is unchecked only when a box becomes checked. Tapping a checked box off
        // can therefore leave both screen boxes unchecked, and confirm rejects that.
        cb_live_screen_1.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (isChecked){
                cb_live_screen_2.setChecked(false);
            }
        }));

        cb_live_screen_2.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (isChecked){
                cb_live_screen_1.setChecked(false);
            }
        }));

        // Each pay-type listener sets paytype, shows only the field its type needs and unchecks
        // the other two boxes. Unchecking a box does not change paytype, so the last type that was
        // checked stays in effect.
        cb_live_type_1.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (isChecked){
                paytype = 1;
                et_money.setVisibility(View.GONE);
                et_pass_word.setVisibility(View.GONE);
                cb_live_type_2.setChecked(false);
                cb_live_type_3.setChecked(false);
            }
        }));

        cb_live_type_2.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (isChecked){
                paytype = 2;
                et_money.setVisibility(View.VISIBLE);
                et_pass_word.setVisibility(View.GONE);
                cb_live_type_1.setChecked(false);
                cb_live_type_3.setChecked(false);
            }
        }));

        cb_live_type_3.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (isChecked){
                paytype = 3;
                et_money.setVisibility(View.GONE);
                et_pass_word.setVisibility(View.VISIBLE);
                cb_live_type_1.setChecked(false);
                cb_live_type_2.setChecked(false);
            }
        }));
    }

    @OnClick({R.id.iv_dismiss,R.id.fl_layout,R.id.ll_layout,R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_dismiss:
            case R.id.fl_layout:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The checks run in this order and return at the first failure, so a single
                // confirm tap shows at most one toast.
                if (TextUtils.isEmpty(et_title.getText().toString().trim())){
                    ToastUtils.show("直播标题不能为空");
                    return;
                }
                if (!cb_live_screen_1.isChecked() && !cb_live_screen_2.isChecked()){
                    ToastUtils.show("请选择直播屏幕方向");
                    return;
                }
                if (paytype == -1){
                    ToastUtils.show("请选择直播方式");
                    return;
                }
                // A price passes only if it parses as a number above zero: "0" and "abc" fail,
                // while "9.9" passes.
                if (paytype == 2 && (et_money.getText().toString().trim().length() == 0 || isInvalidPrice(et_money.getText().toString().trim()))){
                    ToastUtils.show("请输入你想要的价格");
                    return;
                }
                // Only the trimmed length is checked. For example, "12 34 " trims to "12 34",
                // which is five characters, so it fails.
                if (paytype == 3 && et_pass_word.getText().toString().trim().length() != 6){
                    ToastUtils.show("请输入六位纯数字密码");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("paytype",paytype);
                    if (paytype == 2){
                        // The trimmed price text is sent unchanged as both price and saleprice.
                        jsonObject.put("price",et_money.getText().toString().trim());
                        jsonObject.put("saleprice",et_money.getText().toString().trim());
                    }
                    if (paytype == 3){
                        jsonObject.put("password",et_pass_word.getText().toString().trim());
                    }
                    jsonObject.put("anchorid", SpUtil.getValue("anchorid", ""));
                    jsonObject.put("title",et_title.getText().toString().trim());
                    // Screentype is 2 when the first screen box is checked and 1 otherwise; the
                    // check above ensures one of the two boxes is checked.
                    jsonObject.put("screentype",cb_live_screen_1.isChecked()?2:1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A JSONException from put is only logged, and the callback still receives
                // whatever fields were added before it.
                callBack.onConfirm(jsonObject);
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_lecture_set;
    }

    private boolean isInvalidPrice(String text) {
        try {
            // Returns true for text that is not a number as well as for zero or negative values,
            // so the caller treats both as invalid.
            return Double.valueOf(text) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }


    public interface CallBack{
        void onConfirm(JSONObject jsonObject);
    }
}
