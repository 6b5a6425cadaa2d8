/*
 * Connects the ll_content view in the dialog's window to CommentDialog.onClick through a
 * debouncing listener, and detaches it again in unbind.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class CommentDialog_ViewBinding implements Unbinder {
    private CommentDialog target;

    private View llContentView;

    @UiThread
    public CommentDialog_ViewBinding(CommentDialog target) {
        // The one-argument form looks up views starting from the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDialog_ViewBinding(final CommentDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
        llContentView = view;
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
        // unbind may run only once. A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        llContentView.setOnClickListener(null);
        llContentView = null;
    }
}
