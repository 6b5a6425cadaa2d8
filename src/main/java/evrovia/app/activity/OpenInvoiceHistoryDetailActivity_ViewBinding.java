/*
 * Connects OpenInvoiceHistoryDetailActivity's fields and click handler to the inflated layout, and
 * undoes this on unbind. The constructor looks up each view by id and casts it to the field's
 * type. It also attaches debouncing click listeners to the clear icon and the change-email button,
 * and both forward to onViewClicked. unbind nulls the target reference first, then every field and
 * listener, and finally lets the base binding clear its own part.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class OpenInvoiceHistoryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * This is non-null only between construction and unbind, and it also serves as the flag that
     * detects a second unbind.
     */
    private OpenInvoiceHistoryDetailActivity target111;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View clearEmailView;
    private View changeEmailView;

    @UiThread
    public OpenInvoiceHistoryDetailActivity_ViewBinding(OpenInvoiceHistoryDetailActivity target111, View view) {
        super(target111, view);
        this.target111 = target111;

        // Each lookup is required, so a layout that lacks one of these ids fails here instead of
        // leaving a null field.
        target111.ll_more_info = Utils.findRequiredViewAsType(view, R.id.ll_more_info, "field 'll_more_info'", LinearLayout.class);
        target111.et_email = Utils.findRequiredViewAsType(view, R.id.et_email, "field 'et_email'", EditText.class);
        target111.tv_company_name = Utils.findRequiredViewAsType(view, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target111.tv_tax_number = Utils.findRequiredViewAsType(view, R.id.tv_tax_number, "field 'tv_tax_number'", TextView.class);
        target111.tv_company_address = Utils.findRequiredViewAsType(view, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
        target111.tv_open_bank = Utils.findRequiredViewAsType(view, R.id.tv_open_bank, "field 'tv_open_bank'", TextView.class);
        target111.tv_invoice_money = Utils.findRequiredViewAsType(view, R.id.tv_invoice_money, "field 'tv_invoice_money'", TextView.class);
        target111.tv_apply_time = Utils.findRequiredViewAsType(view, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);

        View view1;
        // The clear icon is both a field and a click target. Its view is fetched once, then cast
        // for the field and kept for the listener.
        view1 = Utils.findRequiredView(view, R.id.iv_clear_eamil, "field 'iv_clear_eamil' and method 'onViewClicked'");
        target111.iv_clear_eamil = Utils.castView(view1, R.id.iv_clear_eamil, "field 'iv_clear_eamil'", ImageView.class);
        clearEmailView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target111.onViewClicked(v);
            }
        });

        // The change-email button has no field and is looked up only to receive the listener.
        view1 = Utils.findRequiredView(view, R.id.tv_change_email, "method 'onViewClicked'");
        changeEmailView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target111.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OpenInvoiceHistoryDetailActivity target = target111;
        // Calling unbind twice throws here, because the first call already set target111 to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target111 = null;

        target.ll_more_info = null;
        target.et_email = null;
        target.tv_company_name = null;
        target.tv_tax_number = null;
        target.tv_company_address = null;
        target.tv_open_bank = null;
        target.tv_invoice_money = null;
        target.tv_apply_time = null;
        target.iv_clear_eamil = null;

        clearEmailView.setOnClickListener(null);
        clearEmailView = null;

        changeEmailView.setOnClickListener(null);
        changeEmailView = null;


        // The base binding is released last, after this class has cleared everything it set.
        super.unbind();
    }
}
