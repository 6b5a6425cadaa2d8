/*
 * Connects GrowingUpDetailActivity's pager, dot row and remark text to its layout through Butter
 * Knife and clears them on unbind. Lookups throw if an id is missing or has the wrong view type,
 * and unbind throws if called twice because it nulls target first; base-class bindings are
 * released last.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class GrowingUpDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GrowingUpDetailActivity target;

  @UiThread
  public GrowingUpDetailActivity_ViewBinding(GrowingUpDetailActivity target, View view) {
    super(target, view);
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ll_pointer = Utils.findRequiredViewAsType(view, R.id.ll_pointer, "field 'll_pointer'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(view, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    GrowingUpDetailActivity target = this.target;
    // Reached on any repeat call, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.ll_pointer = null;
    target.tv_remark = null;

    super.unbind();
  }
}
