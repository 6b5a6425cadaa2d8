/*
 * Connects AgentActiveApplyActivity to its layout. The constructor looks up each required view by
 * id, stores it in the matching activity field, and routes clicks on three views to the activity's
 * onClick through debouncing listeners. unbind clears those fields and listeners and can run only
 * once per binding.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AgentActiveApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; set to null by the first unbind, which makes
     * a second call fail.
     */
    private AgentActiveApplyActivity target;

    @UiThread
    public AgentActiveApplyActivity_ViewBinding(AgentActiveApplyActivity target,
                                                View source) {
        super(target, source);

        this.target = target;

        // If a view is missing or has the wrong type, the lookup throws, and the quoted text names
        // the field in that error.
        target.ll_commit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'll_commit'", LinearLayout.class);
        target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_active_title = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tv_active_title'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.et_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'et_user_mobile'", EditText.class);
        target.cb_wechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
        target.cb_zb = Utils.findRequiredViewAsType(source, R.id.cb_zb, "field 'cb_zb'", CheckBox.class);
        View view;
        // Each click view is also kept in a field of its own so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        addressView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to target.onClick,
        // which applies its own isFastClick check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pay, "method 'onClick'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind() {
        AgentActiveApplyActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_commit = null;
        target.ll_buy = null;
        target.ll_info = null;
        target.tv_money = null;
        target.tv_pay_money = null;
        target.iv_img = null;
        target.tv_active_title = null;
        target.tv_address = null;
        target.tv_date = null;
        target.tv_user_address = null;
        target.et_user_name = null;
        target.et_user_mobile = null;
        target.cb_wechat = null;
        target.cb_zb = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        addressView.setOnClickListener(null);
        addressView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        payView.setOnClickListener(null);
        payView = null;
        // The parent's unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }

    private View addressView;
    private View commitView;
    private View payView;
}
