/*
 * Wires EvroViaPhoneActivity's views to its fields. The constructor finds the price TextView and
 * the detail WebView by id and throws if either is missing. It also routes taps on the buy button
 * through a debounced listener to onViewClicked. unbind clears those fields and the listener, and
 * it may run only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class EvroViaPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvroViaPhoneActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View buyPhoneView;

  @UiThread
  public EvroViaPhoneActivity_ViewBinding(EvroViaPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_phonePrice = Utils.findRequiredViewAsType(source, R.id.tv_phonePrice, "field 'tv_phonePrice'", TextView.class);
    target.web_phoneDetail = Utils.findRequiredViewAsType(source, R.id.web_phoneDetail, "field 'web_phoneDetail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_buyPhone, "method 'onViewClicked'");
    buyPhoneView = view;
    // The debounced listener drops a repeat tap that arrives before the previous tap has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EvroViaPhoneActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phonePrice = null;
    target.web_phoneDetail = null;

    buyPhoneView.setOnClickListener(null);
    buyPhoneView = null;

    super.unbind();
  }
}
