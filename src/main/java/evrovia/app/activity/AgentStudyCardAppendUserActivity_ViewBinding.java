/*
 * Wires the user-lookup screen's views into AgentStudyCardAppendUserActivity and sends taps to its
 * single onClick. The tapped views are the friend card, the type selector and the three type
 * options. Each listener is a debouncing one, so rapid repeat taps are dropped before the
 * activity's own fast-click check sees them. unbind nulls the seven fields, detaches the five
 * listeners and fails if called twice.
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

public class AgentStudyCardAppendUserActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AgentStudyCardAppendUserActivity target;
    /**
     * These five views are kept here because the three option views have no activity field. unbind
     * needs all five to detach their listeners after the fields are nulled.
     */
    private View viewFriendInfo;
    private View viewInputType;
    private View viewInputTypeMobile;
    private View viewInputTypeInvite;
    private View viewInputTypeAccount;

    @UiThread
    public AgentStudyCardAppendUserActivity_ViewBinding(AgentStudyCardAppendUserActivity target, View source) {
        super(target, source);
        this.target = target;
        // ll_friend_info is both a field and a click target, so it is looked up once and then
        // cast, rather than found twice.
        View view = Utils.findRequiredView(source, R.id.ll_friend_info, "field 'll_friend_info' and method 'onClick'");
        target.ll_friend_info = Utils.castView(view, R.id.ll_friend_info, "field 'll_friend_info'", LinearLayout.class);
        this.viewFriendInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        target.iv_user_avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
        target.tv_user_nick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tv_user_nick'", TextView.class);
        target.tv_user_account = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tv_user_account'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_input_type, "field 'tv_input_type' and method 'onClick'");
        target.tv_input_type = Utils.castView(view, R.id.tv_input_type, "field 'tv_input_type'", TextView.class);
        this.viewInputType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_input_type = Utils.findRequiredViewAsType(source, R.id.ll_input_type, "field 'll_input_type'", LinearLayout.class);
        // The three option views are bound only for clicks, and the activity tells them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.tv_input_type_mobile, "method 'onClick'");
        this.viewInputTypeMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_input_type_invite, "method 'onClick'");
        this.viewInputTypeInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_input_type_account, "method 'onClick'");
        this.viewInputTypeAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AgentStudyCardAppendUserActivity target = this.target;
        // A null target means unbind already ran, which is reported as an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ll_friend_info = null;
            target.et_input = null;
            target.iv_user_avatar = null;
            target.tv_user_nick = null;
            target.tv_user_account = null;
            target.tv_input_type = null;
            target.ll_input_type = null;
            // Detaching each listener drops its reference to the activity, so the views no longer
            // keep the activity reachable.
            this.viewFriendInfo.setOnClickListener(null);
            this.viewFriendInfo = null;
            this.viewInputType.setOnClickListener(null);
            this.viewInputType = null;
            this.viewInputTypeMobile.setOnClickListener(null);
            this.viewInputTypeMobile = null;
            this.viewInputTypeInvite.setOnClickListener(null);
            this.viewInputTypeInvite = null;
            this.viewInputTypeAccount.setOnClickListener(null);
            this.viewInputTypeAccount = null;
            super.unbind();
        }
    }
}
