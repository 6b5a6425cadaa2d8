/*
 * Fills the four view fields of a ProxyDialog from its view tree and clears them on unbind. No
 * listeners are attached here, because ProxyDialog wires its own button clicks in initView.
 */
package evrovia.app.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evrovia.app.R;

public class ProxyDialog_ViewBinding implements Unbinder {
    private ProxyDialog target;

    @UiThread
    public ProxyDialog_ViewBinding(ProxyDialog target) {
        // The decor view only works as the lookup root once the dialog's content view is set; each
        // required lookup throws if its id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProxyDialog_ViewBinding(ProxyDialog target, View source) {
        this.target = target;
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        target.tv_left_text = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tv_left_text'", TextView.class);
        target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProxyDialog target = this.target;
        // Clearing target before the fields makes any repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ll_layout = null;
        target.web_view = null;
        target.tv_left_text = null;
        target.tv_right_text = null;
    }
}
