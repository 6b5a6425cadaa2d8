/*
 * Looks up VipCenterOpenFragment's plan list, renewal text and ll_open layout, and forwards taps
 * on ll_open to the fragment's onClick through a debouncing listener that drops rapid repeat taps.
 * The base binding runs first. unbind clears the three fields, removes the listener and then calls
 * the base unbind; it throws if bindings were already cleared.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class VipCenterOpenFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VipCenterOpenFragment target;

  /**
   * Kept so unbind can detach the click listener from ll_open.
   */
  private View openLayoutView;

  @UiThread
  public VipCenterOpenFragment_ViewBinding(final VipCenterOpenFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    // ll_open is both a field and a click source, so the lookup's error text names both.
    view = Utils.findRequiredView(source, R.id.ll_open, "field 'll_open' and method 'onClick'");
    target.ll_open = Utils.castView(view, R.id.ll_open, "field 'll_open'", LinearLayout.class);
    openLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_button = null;
    target.ll_open = null;

    // Detaching the listener removes its captured reference to the fragment before the base
    // bindings are released.
    openLayoutView.setOnClickListener(null);
    openLayoutView = null;

    super.unbind();
  }
}
