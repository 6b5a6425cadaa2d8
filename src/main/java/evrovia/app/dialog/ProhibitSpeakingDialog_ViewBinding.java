/*
 * Connects a ProhibitSpeakingDialog to its views: the constructor fills three view fields by id
 * and puts debounced click listeners on three views, all forwarding to the dialog's onViewClicked,
 * and unbind clears those fields and listeners again. The binding keeps its own references to the
 * three clickable views, so unbind can detach listeners even from views the dialog has no field
 * for. Construction must come before unbind, and unbind may run only once.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class ProhibitSpeakingDialog_ViewBinding implements Unbinder {
    private ProhibitSpeakingDialog target;
    @UiThread
    public ProhibitSpeakingDialog_ViewBinding(ProhibitSpeakingDialog target) {
        // Uses the window's decor view as the lookup root, so the dialog's content view must
        // already be set; any missing id makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }
    private View tvProhibitedView;
    private View tvCancelProhibitView;
    private View tvSureProhibitView;

    @UiThread
    public ProhibitSpeakingDialog_ViewBinding(final ProhibitSpeakingDialog target, View source) {
        this.target = target;
        target.tv_title_prohibit = Utils.findRequiredViewAsType(source, R.id.tv_title_prohibit, "field 'tv_title_prohibit'", TextView.class);
        target.ll_prohibit= Utils.findRequiredViewAsType(source, R.id.ll_prohibit, "field 'll_prohibit'", LinearLayout.class);
        View view;
        // tv_prohibited is both a field and a click target, so it is looked up once and then cast;
        // the description string only goes into the error message if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_prohibited, "field 'tv_prohibited' and method 'onViewClicked'");
        target.tv_prohibited = Utils.castView(view, R.id.tv_prohibited, "field 'tv_prohibited'", TextView.class);
        tvProhibitedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_cancel_prohibit and tv_sure_prohibit have no field on the dialog; only this binding
        // holds them, so unbind can reach them.
        view = Utils.findRequiredView(source, R.id.tv_cancel_prohibit, "method 'onViewClicked'");
        tvCancelProhibitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure_prohibit, "method 'onViewClicked'");
        tvSureProhibitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProhibitSpeakingDialog target = this.target;
        // target is cleared first, so a second call fails here before touching any view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title_prohibit = null;
        target.ll_prohibit = null;
        target.tv_prohibited = null;

        tvProhibitedView.setOnClickListener(null);
        tvProhibitedView = null;
        tvCancelProhibitView.setOnClickListener(null);
        tvCancelProhibitView = null;
        tvSureProhibitView.setOnClickListener(null);
        tvSureProhibitView = null;
    }
}
