/*
 * Binds the card-donation screen's views into AgentStudyCardDonateActivity and sends taps on four
 * views to its onClick: the send button, the account entry, the close icon and the friend card.
 * Each of the four clickable views is also a field, so each is found once, cast, and remembered
 * here for unbind. Every listener debounces repeat taps before forwarding them. unbind nulls the
 * ten fields, detaches the four listeners and throws if it runs a second time.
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

public class AgentStudyCardDonateActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AgentStudyCardDonateActivity target;
    /**
     * These references let unbind remove listeners even after the matching activity fields have
     * been nulled.
     */
    private View viewOpera;
    private View viewAccount;
    private View viewCloseInfo;
    private View viewFriendInfo;

    @UiThread
    public AgentStudyCardDonateActivity_ViewBinding(AgentStudyCardDonateActivity target, View source) {
        super(target, source);
        this.target = target;
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        target.tv_last_card_num = Utils.findRequiredViewAsType(source, R.id.tv_last_card_num, "field 'tv_last_card_num'", TextView.class);
        target.tv_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tv_error_tip'", TextView.class);
        // This lookup is required: a layout without this id stops the binding with an exception
        // naming the field and method.
        View view = Utils.findRequiredView(source, R.id.tv_opera, "field 'tv_opera' and method 'onClick'");
        target.tv_opera = Utils.castView(view, R.id.tv_opera, "field 'tv_opera'", TextView.class);
        this.viewOpera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tv_account' and method 'onClick'");
        target.tv_account = Utils.castView(view, R.id.tv_account, "field 'tv_account'", TextView.class);
        this.viewAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_user_avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
        target.tv_user_nick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tv_user_nick'", TextView.class);
        target.tv_user_account = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tv_user_account'", TextView.class);
        // The close icon and the friend card get their listeners here, while the activity manages
        // their visibility.
        view = Utils.findRequiredView(source, R.id.iv_close_info, "field 'iv_close_info' and method 'onClick'");
        target.iv_close_info = Utils.castView(view, R.id.iv_close_info, "field 'iv_close_info'", ImageView.class);
        this.viewCloseInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_friend_info, "field 'll_friend_info' and method 'onClick'");
        target.ll_friend_info = Utils.castView(view, R.id.ll_friend_info, "field 'll_friend_info'", LinearLayout.class);
        this.viewFriendInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AgentStudyCardDonateActivity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.et_number = null;
            target.tv_last_card_num = null;
            target.tv_error_tip = null;
            target.tv_opera = null;
            target.tv_account = null;
            target.iv_user_avatar = null;
            target.tv_user_nick = null;
            target.tv_user_account = null;
            target.iv_close_info = null;
            target.ll_friend_info = null;
            // Removing each listener breaks the link from the view back to the activity that the
            // anonymous listener holds.
            this.viewOpera.setOnClickListener(null);
            this.viewOpera = null;
            this.viewAccount.setOnClickListener(null);
            this.viewAccount = null;
            this.viewCloseInfo.setOnClickListener(null);
            this.viewCloseInfo = null;
            this.viewFriendInfo.setOnClickListener(null);
            this.viewFriendInfo = null;
            super.unbind();
        }
    }
}
