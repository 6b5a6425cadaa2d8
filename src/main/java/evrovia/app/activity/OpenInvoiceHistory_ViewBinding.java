/*
 * Binds OpenInvoiceHistory's rv_invoice_history field to its RecyclerView on top of the base
 * binding's setup, and clears it again in unbind.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class OpenInvoiceHistory_ViewBinding extends BaseActivity_ViewBinding {
    private OpenInvoiceHistory target112;

    @UiThread
    public OpenInvoiceHistory_ViewBinding(OpenInvoiceHistory target112, View view) {
        super(target112, view);
        this.target112 = target112;

        target112.rv_invoice_history = Utils.findRequiredViewAsType(view, R.id.rv_invoice_history, "field 'rv_invoice_history'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        OpenInvoiceHistory target = target112;
        // A second unbind throws, because target112 is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target112 = null;

        target.rv_invoice_history = null;

        super.unbind();
    }
}
