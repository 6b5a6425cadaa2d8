/*
 * Connects DeleteCommentDialog to its layout: it stores the delete text view in the dialog and
 * routes clicks on the delete, copy, cancel and outer views to the dialog's onClick. Each view is
 * also kept here so unbind can remove its listener and clear the reference.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class DeleteCommentDialog_ViewBinding implements Unbinder {
    private DeleteCommentDialog target;

    private View tvDeleteView;
    private View tvCopyView;
    private View tvCancelView;
    private View llDissmissView;

    @UiThread
    public DeleteCommentDialog_ViewBinding(DeleteCommentDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteCommentDialog_ViewBinding(final DeleteCommentDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the source tree; the quoted text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        tvDeleteView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, then
        // forwards the view to onClick, which picks the action by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dissmiss, "method 'onClick'");
        llDissmissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteCommentDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_delete = null;

        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        llDissmissView.setOnClickListener(null);
        llDissmissView = null;
    }
}
