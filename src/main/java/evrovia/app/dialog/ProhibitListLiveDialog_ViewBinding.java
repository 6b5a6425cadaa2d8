/*
 * Binds ProhibitListLiveDialog's pager and tab-strip fields to views found under the given root.
 * Taps on the close button go through a debouncing listener to onViewClicked. unbind clears those
 * fields and detaches the listener, and it throws if called twice.
 */
package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;

public class ProhibitListLiveDialog_ViewBinding implements Unbinder {
  private ProhibitListLiveDialog target;

  private View viewTvDissmiss;

  @UiThread
  public ProhibitListLiveDialog_ViewBinding(final ProhibitListLiveDialog target, View source) {
    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    // The close button has no field in the dialog; this view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_dissmiss, "method 'onViewClicked'");
    viewTvDissmiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProhibitListLiveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.magic_indicator = null;

    viewTvDissmiss.setOnClickListener(null);
    viewTvDissmiss = null;
  }
}
