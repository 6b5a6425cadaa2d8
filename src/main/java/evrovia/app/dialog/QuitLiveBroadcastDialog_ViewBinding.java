/*
 * Binds a QuitLiveBroadcastDialog to its views: the title TextView goes into tvTitleDialog, and
 * the sure and tv_cancle views get debounced listeners. Both listeners call onViewClicked, which
 * tells them apart by id. The binding holds the two clickable views itself, so unbind can remove
 * their listeners and drop every reference; after that the binding cannot be reused.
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

public class QuitLiveBroadcastDialog_ViewBinding implements Unbinder {
    private QuitLiveBroadcastDialog target;

    @UiThread
    public QuitLiveBroadcastDialog_ViewBinding(QuitLiveBroadcastDialog target) {
        // Looks up views under the window's decor view, which requires the dialog's content to be
        // set first.
        this(target, target.getWindow().getDecorView());
    }
    private View sureView;
    private View tvCancleView;

    @UiThread
    public QuitLiveBroadcastDialog_ViewBinding(final QuitLiveBroadcastDialog target, View source) {
        this.target = target;
        target.tvTitleDialog = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitleDialog'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
        sureView = view;
        // The debouncing listener ignores a click that arrives before the next frame, so a quick
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
        tvCancleView = view;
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
        QuitLiveBroadcastDialog target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitleDialog = null;

        sureView.setOnClickListener(null);
        sureView = null;
        tvCancleView.setOnClickListener(null);
        tvCancleView = null;
    }
}
