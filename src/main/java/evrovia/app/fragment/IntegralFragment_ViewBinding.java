/*
 * Connects IntegralFragment to its layout. The constructor stores the balance, description and tab
 * strip views in the fragment's fields, and sends clicks on the scan and sign views to
 * IntegralFragment.onClick through debouncing listeners. unbind clears the fields, removes both
 * click listeners and can run only once.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class IntegralFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IntegralFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View scanView;

  private View signView;

  @UiThread
  public IntegralFragment_ViewBinding(final IntegralFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    scanView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. The
    // fragment's own doubleClick check in onClick applies on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onClick'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_integral = null;
    target.tv_desc = null;
    target.magic_indicator = null;

    // Removing the listeners drops their captured reference to the fragment.
    scanView.setOnClickListener(null);
    scanView = null;
    signView.setOnClickListener(null);
    signView = null;

    super.unbind();
  }
}
