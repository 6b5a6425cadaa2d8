/*
 * Wires WebPaySuccessActivity to its layout by storing the tv_goVipCenter view in the activity
 * field and routing clicks on both tv_goVipCenter and iv_closeVip to onViewClicked. It keeps both
 * views so that unbind can remove their listeners and drop every reference.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class WebPaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding{

    private WebPaySuccessActivity target;

    @UiThread
    public WebPaySuccessActivity_ViewBinding(WebPaySuccessActivity target, View source) {
        super(target, source);
        this.target = target;

        // The view is looked up once as a plain View so the same instance serves both the typed
        // field and the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_goVipCenter, "field 'tvGoVipCenter' and method 'onViewClicked'");
        target.tvGoVipCenter = Utils.castView(view, R.id.tv_goVipCenter, "field 'tvGoVipCenter'", TextView.class);
        viewTvGoVipCenter = view;
        // The debouncing listener ignores a click that comes too soon after the previous one, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewIvCloseVip = Utils.findRequiredView(source, R.id.iv_closeVip, "method 'onViewClicked'");
        viewIvCloseVip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    private View viewTvGoVipCenter;
    private View viewIvCloseVip;

    @Override
    public void unbind() {
        WebPaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoVipCenter = null;

        // Listeners are removed before the views are dropped because each anonymous listener holds
        // the activity.
        viewTvGoVipCenter.setOnClickListener(null);
        viewTvGoVipCenter = null;

        viewIvCloseVip.setOnClickListener(null);
        viewIvCloseVip = null;
        super.unbind();
    }
}
