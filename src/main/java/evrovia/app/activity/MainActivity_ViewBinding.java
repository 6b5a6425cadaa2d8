/*
 * Connects MainActivity to its layout: the constructor looks up each required view, stores it in
 * the activity's fields and routes clicks on six views to the activity's single onClick. Each
 * click listener is a DebouncingOnClickListener, which ignores clicks that follow an accepted one
 * before the main thread has moved on. The six clickable views are also kept in private fields so
 * unbind can detach their listeners after clearing the activity's fields. After unbind the target
 * is null, so calling unbind again throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity field ll_homeMenu refers to
   * the same view.
   */
  private View homeMenuView;

  private View discoverMenuView;

  private View myMenuView;

  private View growUpView;

  private View guideView;

  private View nextView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.rl_bottom_main = Utils.findRequiredViewAsType(source, R.id.rl_bottom_main, "field 'rl_bottom_main'", RelativeLayout.class);
    // findRequiredView throws, naming the field and the method, if the layout has no such id, so a
    // renamed id shows up at bind time instead of as a null field.
    view = Utils.findRequiredView(source, R.id.ll_homeMenu, "field 'll_homeMenu' and method 'onClick'");
    // castView checks that the found view is a LinearLayout, failing at bind time on a type
    // mismatch.
    target.ll_homeMenu = Utils.castView(view, R.id.ll_homeMenu, "field 'll_homeMenu'", LinearLayout.class);
    homeMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discoverMenu, "field 'll_discoverMenu' and method 'onClick'");
    target.ll_discoverMenu = Utils.castView(view, R.id.ll_discoverMenu, "field 'll_discoverMenu'", LinearLayout.class);
    discoverMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myMenu, "field 'll_myMenu' and method 'onClick'");
    target.ll_myMenu = Utils.castView(view, R.id.ll_myMenu, "field 'll_myMenu'", LinearLayout.class);
    myMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_growUp, "field 'll_growUp' and method 'onClick'");
    target.ll_growUp = Utils.castView(view, R.id.ll_growUp, "field 'll_growUp'", LinearLayout.class);
    growUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no click listener, so they are only assigned here and nulled in unbind.
    target.iv_growUp = Utils.findRequiredViewAsType(source, R.id.iv_growUp, "field 'iv_growUp'", ImageView.class);
    target.tv_growUp = Utils.findRequiredViewAsType(source, R.id.tv_growUp, "field 'tv_growUp'", TextView.class);
    target.ivHomeMenu = Utils.findRequiredViewAsType(source, R.id.iv_homeMenu, "field 'ivHomeMenu'", ImageView.class);
    target.tvHomeMenu = Utils.findRequiredViewAsType(source, R.id.tv_homeMenu, "field 'tvHomeMenu'", TextView.class);
    target.ivDiscoverMenu = Utils.findRequiredViewAsType(source, R.id.iv_discoverMenu, "field 'ivDiscoverMenu'", ImageView.class);
    target.tvDiscoverMenu = Utils.findRequiredViewAsType(source, R.id.tv_discoverMenu, "field 'tvDiscoverMenu'", TextView.class);
    target.ivMyMenu = Utils.findRequiredViewAsType(source, R.id.iv_myMenu, "field 'ivMyMenu'", ImageView.class);
    target.tvMyMenu = Utils.findRequiredViewAsType(source, R.id.tv_myMenu, "field 'tvMyMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_guide_1, "field 'fl_guide_1' and method 'onClick'");
    target.fl_guide_1 = Utils.castView(view, R.id.fl_guide_1, "field 'fl_guide_1'", FrameLayout.class);
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCloudView = Utils.findRequiredViewAsType(source, R.id.tvCloudView, "field 'tvCloudView'", TXCloudVideoView.class);
    // iv_next is bound for its click only and the activity gets no field for it, so nextView is
    // the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bottom_main = null;
    target.ll_homeMenu = null;
    target.ll_discoverMenu = null;
    target.ll_myMenu = null;
    target.ll_growUp = null;
    target.iv_growUp = null;
    target.tv_growUp = null;
    target.ivHomeMenu = null;
    target.tvHomeMenu = null;
    target.ivDiscoverMenu = null;
    target.tvDiscoverMenu = null;
    target.ivMyMenu = null;
    target.tvMyMenu = null;
    target.fl_guide_1 = null;
    target.tvCloudView = null;

    // Listeners are removed after the fields are cleared, so the views no longer hold the
    // anonymous listeners that reference the activity.
    homeMenuView.setOnClickListener(null);
    homeMenuView = null;
    discoverMenuView.setOnClickListener(null);
    discoverMenuView = null;
    myMenuView.setOnClickListener(null);
    myMenuView = null;
    growUpView.setOnClickListener(null);
    growUpView = null;
    guideView.setOnClickListener(null);
    guideView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // The base binding's cleanup runs last, after this class has released everything it set.
    super.unbind();
  }
}
