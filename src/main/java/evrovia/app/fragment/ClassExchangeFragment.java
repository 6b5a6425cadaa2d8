/*
 * Lets the user type a redemption code, looks up the course it belongs to once the length is in
 * range, and shows that course's cover, title and introduction. The text watcher and the click
 * handler share keyInfo and the exchange button's enabled state: the button is on only while
 * keyInfo holds a lookup result for the text now in the field. Each edit clears that state before
 * a new request starts, and each response is dropped unless the field still holds the text it was
 * sent for. Tapping exchange asks for confirmation, then activates the trimmed code and resets the
 * form.
 */
package evrovia.app.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.activity.ClassExchangeActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.CDKeyInfoModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class ClassExchangeFragment extends BaseFragment {
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.cl_class_layout)
    ConstraintLayout cl_class_layout;
    @BindView(R.id.iv_class_img)
    ImageView iv_class_img;
    @BindView(R.id.tv_class_title)
    TextView tv_class_title;
    @BindView(R.id.tv_class_sub_title)
    TextView tv_class_sub_title;
    @BindView(R.id.tv_exchange)
    TextView tv_exchange;

    /**
     * Course info for the code now in the field. It is non-null only after a successful lookup
     * whose code still matches, and the click handler acts only when it is non-null.
     */
    CDKeyInfoModel keyInfo;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_class_exchange, null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // The button starts disabled, and only a successful lookup turns it on.
        tv_exchange.setEnabled(false);
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only codes of 9 to 20 characters are looked up, counting any spaces. For
                // example, an 8-character entry hides the card here, while a 9-character one sends
                // a request.
                if (s.length() <= 8 || s.length() > 20) {
                    // 兑换码不符合规则，不支持兑换
                    cl_class_layout.setVisibility(View.GONE);
                    keyInfo = null;
                    tv_exchange.setEnabled(false);
                } else {
                    // Keeps the exact untrimmed text so the callbacks can compare it with the
                    // field when the response arrives.
                    final String text = s.toString();
                    // Cleared before the request so that, while waiting, a previous code's result
                    // can't be exchanged under the new text.
                    keyInfo = null;
                    tv_exchange.setEnabled(false);
                    ApiRequests.getCdKeyInfo(text.trim(), new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object obj) {
                            // If the user kept typing, the response is dropped so that only the
                            // newest request's answer updates the UI. For example, if "ABCDEFGHI"
                            // was sent and the field now reads "ABCDEFGHIJ", this result is
                            // ignored.
                            if (!text.equals(et_code.getText().toString())) {
                                return;
                            }
                            GlobalBeanModel<CDKeyInfoModel> model = (GlobalBeanModel<CDKeyInfoModel>) obj;
                            // A reply with no data or an empty title counts as a code with no
                            // course, the same as a failed lookup.
                            if (model.data == null || TextUtils.isEmpty(model.data.title)) {
                                // 兑换码无课程信息，不支持兑换
                                cl_class_layout.setVisibility(View.GONE);
                                keyInfo = null;
                                tv_exchange.setEnabled(false);
                            } else {
                                keyInfo = model.data;
                                cl_class_layout.setVisibility(View.VISIBLE);
                                // The cover is drawn with corners rounded by 5dp, converted to
                                // pixels for this device.
                                GlideImageLoader2.loadObjectRounded(activity,iv_class_img,model.data.coverimgfileurl, ImageUtils.dpToPx(activity,5.0F));
                                tv_class_title.setText(model.data.title);
                                tv_class_sub_title.setText(model.data.introduction);
                                tv_exchange.setEnabled(true);
                            }

                        }

                        @Override
                        public void erro(Object errod) {
                            // This uses the same staleness check as the success path, so an old
                            // request's failure can't hide the card for a newer code.
                            if (!text.equals(et_code.getText().toString())) {
                                return;
                            }
                            cl_class_layout.setVisibility(View.GONE);
                            keyInfo = null;
                            tv_exchange.setEnabled(false);
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.tv_exchange})
    public void onClick(View view) {
        if (doubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_exchange:
                // With no looked-up course the tap does nothing, so activation is only offered for
                // a code that resolved to a course.
                if (keyInfo != null) {
                    DialogUtils.showTitledTipDialog(activity, "温馨提示", "确定要激活此课程吗？", "取消","激活", new DialogUtils.DualClickListener() {
                        @Override
                        public void onRightClick() {
                            // Re-reads the field when the user confirms rather than using the
                            // looked-up text, trimming it as the lookup did.
                            ApiRequests.enableCdKey(et_code.getText().toString().trim(), new ApiRequests.ResultCallback() {
                                @Override
                                public void sucess(Object obj) {
                                    // On success the form is reset. setText("") also fires
                                    // afterTextChanged with length 0, which hides the card and
                                    // clears keyInfo again. The host activity is then cast to
                                    // ClassExchangeActivity, so this fragment must be hosted
                                    // there, and its refreshHistory is called.
                                    ToastUtils.show("兑换成功");
                                    keyInfo = null;
                                    cl_class_layout.setVisibility(View.GONE);
                                    et_code.setText("");
                                    tv_exchange.setEnabled(false);
                                    ((ClassExchangeActivity)getActivity()).refreshHistory();
                                }

                                @Override
                                public void erro(Object errod) {

                                }
                            });
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                }
                break;
        }
    }
}
