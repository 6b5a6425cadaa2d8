/*
 * Binds OrderInvoiceActivity's rv_order_invoice field to its RecyclerView during construction, and
 * sets it back to null in unbind before the base binding is released.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class OrderInvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderInvoiceActivity target113;

    @UiThread
    public OrderInvoiceActivity_ViewBinding(OrderInvoiceActivity target113, View view) {
        super(target113, view);
        this.target113 = target113;

        target113.rv_order_invoice = Utils.findRequiredViewAsType(view, R.id.rv_order_invoice, "field 'rv_order_invoice'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        OrderInvoiceActivity target = target113;
        // The first unbind nulls target113, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target113 = null;

        target.rv_order_invoice = null;

        super.unbind();
    }
}
