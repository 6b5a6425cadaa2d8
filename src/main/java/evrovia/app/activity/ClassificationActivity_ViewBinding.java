/*
 * Binds ClassificationActivity's top bar, indicator and pager fields from the inflated view, wires
 * the back arrow to its onClick, and undoes both in unbind. The base constructor runs first and
 * the base unbind runs last.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ClassificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClassificationActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back arrow.
   */
  private View backView;

  @UiThread
  public ClassificationActivity_ViewBinding(ClassificationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has a different type.
    target.ll_top_classfication = Utils.findRequiredViewAsType(source, R.id.ll_top_classfication, "field 'll_top_classfication'", LinearLayout.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClassificationActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_classfication = null;
    target.magic_indicator = null;
    target.vp_content = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
