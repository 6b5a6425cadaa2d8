/*
 * Binds LiveDataWebActivity's required WebView from the source layout and clears that field on
 * unbind. unbind throws if called twice, and there are no click listeners to detach.
 */
package evrovia.app.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LiveDataWebActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveDataWebActivity target;

    @UiThread
    public LiveDataWebActivity_ViewBinding(LiveDataWebActivity target, View source) {
        super(target, source);

        this.target = target;


        // If the layout lacks this id, binding throws immediately with the field name in the
        // message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        LiveDataWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        super.unbind();
    }
}
