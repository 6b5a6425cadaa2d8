/*
 * Binds InviteActivity's nine text view fields to the layout and sends taps on five action views
 * to its onClick. The constructor binds the fields by id and type. For each action view, it then
 * stores the view and attaches a debouncing listener. Those five views back no activity field, so
 * these stored references are the only way unbind can reach them. unbind nulls the fields,
 * detaches the listeners and calls the base unbind last; a second call throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

/**
 * 邀请好友
 */
public class InviteActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; null after unbind.
     */
    private InviteActivity target;

    /**
     * Clickable views kept only so that unbind can detach their listeners; none of them is
     * assigned to an activity field.
     */
    private View viewSendFriend;
    private View viewInvitePoster;
    private View viewFaceToFace;
    private View viewInviteRecord;
    private View viewRule;

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        // The base binding runs first, so views belonging to BaseActivity are bound before the
        // invite fields.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails with the quoted field name in its error if the layout has no view with
        // that id.
        target.tv_invite_award = Utils.findRequiredViewAsType(source, R.id.tv_invite_award, "field 'tv_invite_award'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_desc_1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tv_desc_1'", TextView.class);
        target.tv_desc_2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_2, "field 'tv_desc_2'", TextView.class);
        target.tv_desc_3 = Utils.findRequiredViewAsType(source, R.id.tv_desc_3, "field 'tv_desc_3'", TextView.class);
        target.tv_invite_desc_1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_desc_1, "field 'tv_invite_desc_1'", TextView.class);
        target.tv_invite_desc_2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_desc_2, "field 'tv_invite_desc_2'", TextView.class);
        target.tv_invite_desc_3 = Utils.findRequiredViewAsType(source, R.id.tv_invite_desc_3, "field 'tv_invite_desc_3'", TextView.class);
        target.tv_invite_desc_4 = Utils.findRequiredViewAsType(source, R.id.tv_invite_desc_4, "field 'tv_invite_desc_4'", TextView.class);
        // The description names only the method, because tv_send_friend has no matching field in
        // the activity.
        view = Utils.findRequiredView(source, R.id.tv_send_friend, "method 'onClick'");
        viewSendFriend = view;
        // All five listeners call the same onClick, which picks the action by view id; this
        // debouncing runs before the activity's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_poster, "method 'onClick'");
        viewInvitePoster = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_face_to_face, "method 'onClick'");
        viewFaceToFace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_record, "method 'onClick'");
        viewInviteRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
        viewRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InviteActivity target = this.target;
        // A null target means bindings are already cleared, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_invite_award = null;
        target.tv_money = null;
        target.tv_desc_1 = null;
        target.tv_desc_2 = null;
        target.tv_desc_3 = null;
        target.tv_invite_desc_1 = null;
        target.tv_invite_desc_2 = null;
        target.tv_invite_desc_3 = null;
        target.tv_invite_desc_4 = null;

        // Each listener is removed before its view reference is dropped.
        viewSendFriend.setOnClickListener(null);
        viewSendFriend = null;
        viewInvitePoster.setOnClickListener(null);
        viewInvitePoster = null;
        viewFaceToFace.setOnClickListener(null);
        viewFaceToFace = null;
        viewInviteRecord.setOnClickListener(null);
        viewInviteRecord = null;
        viewRule.setOnClickListener(null);
        viewRule = null;

        // The base unbind runs last, after this class has released its own references.
        super.unbind();
    }
}
