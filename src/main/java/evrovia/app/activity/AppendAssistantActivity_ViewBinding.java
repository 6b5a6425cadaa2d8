/*
 * Wires AppendAssistantActivity's view fields and click handling to a root view, and undoes both
 * in unbind. The constructor first runs the base binding, then looks up each required view by id.
 * It casts the views into the activity's fields and attaches debouncing click listeners that
 * forward to the activity's onClick. Views that carry a listener are kept in fields so unbind can
 * detach them. After that, the fields are nulled and the base unbind runs last.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AppendAssistantActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled in unbind. A null value marks that the bindings are
     * already cleared.
     */
    private AppendAssistantActivity target;

    /**
     * The views that got click listeners are kept so unbind can remove those listeners. Views
     * bound only as fields need no such reference.
     */
    private View operaView;
    private View inputTypeView;
    private View mobileTypeView;
    private View inviteTypeView;
    private View accountTypeView;

    @UiThread
    public AppendAssistantActivity_ViewBinding(AppendAssistantActivity target, View source) {
        // The base class binds its own views first. This binding adds only the fields of the
        // subclass.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);

        // tv_opera is both a field and a click source. It is found once, cast into the field, then
        // given the listener.
        view = Utils.findRequiredView(source, R.id.tv_opera, "field 'tv_opera' and method 'onClick'");
        target.tv_opera = Utils.castView(view, R.id.tv_opera, "field 'tv_opera'", TextView.class);
        operaView = view;
        // The debouncing listener forwards to the activity's single onClick, which dispatches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_input_type, "field 'tv_input_type' and method 'onClick'");
        target.tv_input_type = Utils.castView(view, R.id.tv_input_type, "field 'tv_input_type'", TextView.class);
        inputTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.ll_item_layout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'll_item_layout'", LinearLayout.class);
        target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
        target.ll_input_type = Utils.findRequiredViewAsType(source, R.id.ll_input_type, "field 'll_input_type'", LinearLayout.class);

        // The three type options are only click sources and have no fields in the activity, so
        // they are found without a cast.
        view = Utils.findRequiredView(source, R.id.tv_input_type_mobile, "method 'onClick'");
        mobileTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_input_type_invite, "method 'onClick'");
        inviteTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_input_type_account, "method 'onClick'");
        accountTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AppendAssistantActivity target = this.target;

        // A second unbind throws instead of detaching listeners from views already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clears the target reference first, so the guard above trips on any later call.
        this.target = null;

        target.et_input = null;
        target.iv_img = null;
        target.tv_tip = null;
        target.iv_avatar = null;
        target.tv_name = null;
        target.tv_opera = null;
        target.tv_input_type = null;
        target.ll_item_layout = null;
        target.ll_empty_layout = null;
        target.ll_input_type = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // refer to the activity.
        this.operaView.setOnClickListener(null);
        this.operaView = null;
        this.inputTypeView.setOnClickListener(null);
        this.inputTypeView = null;

        this.mobileTypeView.setOnClickListener(null);
        this.mobileTypeView = null;
        this.inviteTypeView.setOnClickListener(null);
        this.inviteTypeView = null;
        this.accountTypeView.setOnClickListener(null);
        this.accountTypeView = null;

        // The base bindings are released last, in the reverse order of the constructor.
        super.unbind();
    }
}
