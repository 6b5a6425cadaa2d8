/*
 * Binds the search screen's views by id and connects its clicks. The constructor looks up each
 * required view in source, casts it to the field's type and assigns it onto the activity.
 * tv_cancel, iv_back and iv_del get listeners that forward to the activity's onClick. unbind
 * reverses this once: it clears the fields and listeners and refuses a second call.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class HomeSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private HomeSearchActivity target;

  /**
   * Click views are kept so unbind can detach their listeners.
   */
  private View cancelView;

  private View backView;

  private View deleteView;

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description string names the field in the error raised when the view is missing or of
    // the wrong type.
    target.ll_search_history = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'll_search_history'", LinearLayout.class);
    target.ll_thin_course = Utils.findRequiredViewAsType(source, R.id.ll_thin_course, "field 'll_thin_course'", LinearLayout.class);
    target.ll_hot_search = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'll_hot_search'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.rv_search_history = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rv_search_history'", RecyclerView.class);
    target.rv_hot_search = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rv_hot_search'", RecyclerView.class);
    target.vp_search_result = Utils.findRequiredViewAsType(source, R.id.vp_search_result, "field 'vp_search_result'", ViewPager.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // tv_cancel is both a field and a click source, so it is found once, then cast for the field.
    cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onClick, where the
    // view id picks the action.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    // iv_back and iv_del have no field; only their clicks are wired.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    deleteView = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind throws instead of acting on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search_history = null;
    target.ll_thin_course = null;
    target.ll_hot_search = null;
    target.ll_empty = null;
    target.tv_tip = null;
    target.rv_search_history = null;
    target.rv_hot_search = null;
    target.vp_search_result = null;
    target.et_search = null;
    target.tv_cancel = null;
    target.magic_indicator = null;

    // Listeners are removed so the views no longer refer back to the activity through this
    // binding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // The parent unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
