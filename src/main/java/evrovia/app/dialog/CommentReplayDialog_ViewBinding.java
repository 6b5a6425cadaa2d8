/*
 * Wires five views of the comment menu dialog to CommentReplayDialog.onClick: see detail, reply,
 * delete, the dismiss text and the dismiss area. It keeps a reference to each view so unbind can
 * detach them.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class CommentReplayDialog_ViewBinding implements Unbinder {
    private CommentReplayDialog target;

    /**
     * Each held view is kept only so unbind can remove its listener.
     */
    private View tvSeeDetailView;

    private View tvReplayCommentView;

    private View tvDeleteView;

    private View tvDismissView;

    private View llDissmissView;

    @UiThread
    public CommentReplayDialog_ViewBinding(CommentReplayDialog target) {
        // Uses the dialog window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentReplayDialog_ViewBinding(final CommentReplayDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so all five ids must exist in the dialog's
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_see_detail, "method 'onClick'");
        tvSeeDetailView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before onClick runs, so a quick
        // double tap does not reach the listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same local variable is reused for each lookup; the field assignment that follows
        // keeps each view's reference.
        view = Utils.findRequiredView(source, R.id.tv_replay_comment, "method 'onClick'");
        tvReplayCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'onClick'");
        tvDismissView = view;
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
        // A second unbind throws because target is cleared on the first call. Listeners are
        // removed and references dropped so the views no longer point back to the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvSeeDetailView.setOnClickListener(null);
        tvSeeDetailView = null;
        tvReplayCommentView.setOnClickListener(null);
        tvReplayCommentView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvDismissView.setOnClickListener(null);
        tvDismissView = null;
        llDissmissView.setOnClickListener(null);
        llDissmissView = null;
    }
}
