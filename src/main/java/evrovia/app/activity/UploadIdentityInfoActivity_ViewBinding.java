/*
 * Connects the identity-upload screen's layout to UploadIdentityInfoActivity and takes those
 * connections apart again. The constructor finds each required view in source, stores it in the
 * matching field of the target, and routes clicks on the two identity images and the next button
 * to the target's onClick. It keeps its own references to those three clickable views so that
 * unbind can remove their listeners after the target's fields are cleared. unbind may run only
 * once after construction; a second call throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class UploadIdentityInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private UploadIdentityInfoActivity target;

    /**
     * Kept apart from the target's field so unbind can still reach this view after the target's
     * fields are nulled.
     */
    private View ivIdentity1View;

    private View ivIdentity2View;

    private View btNextView;

    @UiThread
    public UploadIdentityInfoActivity_ViewBinding(UploadIdentityInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType throws if the id is missing from source or the
        // view has another type; the quoted text names the field in that error.
        target.tv_identity_1 = Utils.findRequiredViewAsType(source, R.id.tv_identity_1, "field 'tv_identity_1'", TextView.class);
        target.tv_identity_2 = Utils.findRequiredViewAsType(source, R.id.tv_identity_2, "field 'tv_identity_2'", TextView.class);
        // The view is looked up once, then cast into the field and given a listener, so the field
        // and the click source are the same object.
        view = Utils.findRequiredView(source, R.id.iv_identity_1, "field 'iv_identity_1' and method 'onClick'");
        target.iv_identity_1 = Utils.castView(view, R.id.iv_identity_1, "field 'iv_identity_1'", ImageView.class);
        ivIdentity1View = view;
        // Butter Knife's debouncing listener drops a further click that arrives before it
        // re-enables itself on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_identity_2, "field 'iv_identity_2' and method 'onClick'");
        target.iv_identity_2 = Utils.castView(view, R.id.iv_identity_2, "field 'iv_identity_2'", ImageView.class);
        ivIdentity2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The loading layouts and images get no listener, so they need only the field assignment
        // and no saved reference.
        target.rl_loading_1 = Utils.findRequiredViewAsType(source, R.id.rl_loading_1, "field 'rl_loading_1'", RelativeLayout.class);
        target.rl_loading_2 = Utils.findRequiredViewAsType(source, R.id.rl_loading_2, "field 'rl_loading_2'", RelativeLayout.class);
        target.iv_loading_1 = Utils.findRequiredViewAsType(source, R.id.iv_loading_1, "field 'iv_loading_1'", ImageView.class);
        target.iv_loading_2 = Utils.findRequiredViewAsType(source, R.id.iv_loading_2, "field 'iv_loading_2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onClick'");
        target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UploadIdentityInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so a second call to unbind fails at the guard
        // above.
        this.target = null;

        target.tv_identity_1 = null;
        target.tv_identity_2 = null;
        target.iv_identity_1 = null;
        target.iv_identity_2 = null;
        target.rl_loading_1 = null;
        target.rl_loading_2 = null;
        target.iv_loading_1 = null;
        target.iv_loading_2 = null;
        target.bt_next = null;

        // Listeners are removed through the saved views because the target's fields were just set
        // to null.
        ivIdentity1View.setOnClickListener(null);
        ivIdentity1View = null;
        ivIdentity2View.setOnClickListener(null);
        ivIdentity2View = null;
        btNextView.setOnClickListener(null);
        btNextView = null;

        // The base class's bindings are released last, after this screen's own fields and
        // listeners.
        super.unbind();
    }
}
