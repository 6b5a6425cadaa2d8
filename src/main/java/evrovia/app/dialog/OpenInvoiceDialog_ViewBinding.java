/*
 * Binds seven view fields of an OpenInvoiceDialog from a root view. It routes clicks on the
 * submit, ll_01 and dismiss views to the dialog's single onViewClicked(View), which tells them
 * apart by id. Each listener is a debouncing listener, and the binding keeps the three clicked
 * views so unbind can detach them. unbind may run only once: it nulls the dialog's fields and the
 * listeners, and it throws on a repeat call.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class OpenInvoiceDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where the null check uses it to detect a second call.
   */
  private OpenInvoiceDialog target;

  private View tvSubmitView;

  private View llOptionView;

  private View ivDismissView;

  @UiThread
  public OpenInvoiceDialog_ViewBinding(OpenInvoiceDialog target) {
    // Uses the dialog window's decor view as the search root, so every id below must be found in
    // that tree or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenInvoiceDialog_ViewBinding(final OpenInvoiceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, and a view of another class fails here
    // with the field name in the message.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_number = Utils.findRequiredViewAsType(source, R.id.tv_company_number, "field 'tv_company_number'", TextView.class);
    target.ll_company_container = Utils.findRequiredViewAsType(source, R.id.ll_company_container, "field 'll_company_container'", LinearLayout.class);
    target.tv_personal_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tv_personal_name'", TextView.class);
    target.con_personal_name = Utils.findRequiredViewAsType(source, R.id.con_personal_name, "field 'con_personal_name'", ConstraintLayout.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    // tv_submit needs both a field and a listener. It is looked up once with findRequiredView and
    // cast separately, which keeps the raw View for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_01 and iv_dismiss are bound for clicks only and have no field in the dialog.
    view = Utils.findRequiredView(source, R.id.ll_01, "method 'onViewClicked'");
    llOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'");
    ivDismissView = view;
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
    OpenInvoiceDialog target = this.target;
    // Fails fast on a repeat call, before touching the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.tv_company_number = null;
    target.ll_company_container = null;
    target.tv_personal_name = null;
    target.con_personal_name = null;
    target.tv_email = null;
    target.tvSubmit = null;

    // Removing the listeners drops the references to the dialog that the anonymous listeners
    // captured.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llOptionView.setOnClickListener(null);
    llOptionView = null;
    ivDismissView.setOnClickListener(null);
    ivDismissView = null;
  }
}
