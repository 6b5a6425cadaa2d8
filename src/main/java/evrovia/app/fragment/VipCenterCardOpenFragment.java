/*
 * Activates a study card. A tap on tv_open reads the trimmed card number and password, rejects an
 * empty card number with a toast, and asks for confirmation in a dialog. Confirming sends both
 * values to ApiRequests.activateStudyCard. On success the inputs are cleared and user info is
 * fetched again; then the host VIPCenterActivity redraws, or a VipCardOpenActivity host closes.
 * Cancelling or a failed request does nothing further here.
 */
package evrovia.app.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import evrovia.app.R;
import evrovia.app.activity.VIPCenterActivity;
import evrovia.app.activity.VipCardOpenActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.UserManager;

public class VipCenterCardOpenFragment extends BaseFragment {
    @BindView(R.id.et_study_card)
    EditText et_study_card;
    @BindView(R.id.et_pass_word)
    EditText et_pass_word;
    @BindView(R.id.tv_open)
    public TextView tv_open;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_vip_center_card_open, null);
    }

    @OnClick(R.id.tv_open)
    public void onClick(View v) {
        //点击开通vip
        if (v.getId() == R.id.tv_open) {
            // Read into final locals, so the dialog and the request use what was typed at tap time
            // even if the fields change while the dialog is open.
            final String studyCard = et_study_card.getText().toString().trim();
            final String password = et_pass_word.getText().toString().trim();
            // Only the card number is required; an empty password is sent as it is.
            if (TextUtils.isEmpty(studyCard)) {
                ToastUtils.show("请输入学习卡号");
                return;
            }

            DialogUtils.showTitledTipDialog(activity, "确认激活学习卡吗？",
                "激活后将开通会员", "取消", "确认",
                new DialogUtils.DualClickListener() {
                    @Override
                    public void onRightClick() {
                        ApiRequests.activateStudyCard(studyCard, password,
                            new ApiRequests.ResultCallback<GlobalBeanModel>() {
                                @Override
                                public void sucess(GlobalBeanModel data) {
                                    ToastUtils.show("激活成功");
                                    et_study_card.setText("");
                                    et_pass_word.setText("");
                                    //刷新用户信息后刷新界面
                                    UserManager.getInstance().fetchUserInfo(data1 -> {
                                        if(activity instanceof VIPCenterActivity) {
                                            ((VIPCenterActivity) activity).initViews();
                                        } else if(activity instanceof VipCardOpenActivity) {
                                            activity.finish();
                                        }
                                    });
                                }

                                @Override
                                public void erro(GlobalBeanModel data) {
                                }
                            });
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
        }
    }
}
