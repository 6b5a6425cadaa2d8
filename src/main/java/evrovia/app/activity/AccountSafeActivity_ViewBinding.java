/*
 * Binds AccountSafeActivity to its layout. It fills tvTitle and attaches a debounced click
 * listener to each of the three rows, and every listener forwards to the activity's onClick.
 * unbind clears target first, then the title field and each row listener, then calls the base
 * unbind. A second call throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AccountSafeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountSafeActivity target;

  private View viewChangePhone;

  private View viewChangePW;

  private View viewAccountRelevance;

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Each row view is kept so unbind can detach its listener. The rows forward to the same
    // onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_changePhone, "method 'onClick'");
    viewChangePhone = view;
    // DebouncingOnClickListener ignores a click that follows another within the same frame, so a
    // quick double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changePW, "method 'onClick'");
    viewChangePW = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_accountRelevance, "method 'onClick'");
    viewAccountRelevance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // A second unbind finds target already null and fails here, before it can touch views that
    // were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
    viewChangePW.setOnClickListener(null);
    viewChangePW = null;
    viewAccountRelevance.setOnClickListener(null);
    viewAccountRelevance = null;

    // The base unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
