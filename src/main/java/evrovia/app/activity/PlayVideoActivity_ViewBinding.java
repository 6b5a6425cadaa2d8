/*
 * Binds PlayVideoActivity's ViewPager from the viewpager_play id and fails at bind time if that
 * view is missing or is not a ViewPager. unbind nulls it before the parent binding releases its
 * own views, and a second unbind throws.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class PlayVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlayVideoActivity target;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_play, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
