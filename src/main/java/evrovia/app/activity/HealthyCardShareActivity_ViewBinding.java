/*
 * Binds the share screen's views to its activity, storing the pager and the share layout in the
 * activity's fields. It also wires three tap targets to the activity's single onViewClicked
 * handler through debouncing listeners. The constructor runs on the UI thread after the layout
 * exists, and each required lookup throws if its id is absent. unbind reverses this work once,
 * clearing the fields and listeners before handing off to the base binding. A second call to
 * unbind throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HealthyCardShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields; set to null by unbind, which marks the binding
   * as spent.
   */
  private HealthyCardShareActivity target;

  /**
   * The three kept view references exist only so unbind can detach their listeners.
   */
  private View shareWechatView;

  private View shareWechatCircleView;

  private View savePosterView;

  @UiThread
  public HealthyCardShareActivity_ViewBinding(final HealthyCardShareActivity target, View source) {
    super(target, source);

    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_share_layout = Utils.findRequiredViewAsType(source, R.id.ll_share_layout, "field 'll_share_layout'", LinearLayout.class);
    View view;
    // The description string names the member in the error thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "method 'onViewClicked'");
    shareWechatView = view;
    // All three entries call the same handler, so onViewClicked must tell them apart by the id of
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wechat_circle, "method 'onViewClicked'");
    shareWechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_poster, "method 'onViewClicked'");
    savePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthyCardShareActivity target = this.target;
    // This guard makes unbind single-use, because target is cleared just after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.ll_share_layout = null;

    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareWechatCircleView.setOnClickListener(null);
    shareWechatCircleView = null;
    savePosterView.setOnClickListener(null);
    savePosterView = null;

    // The base binding is released last, after this subclass's own fields and listeners.
    super.unbind();
  }
}
