/*
 * Binds GuideFragment's image and button fields to views in the layout by id, failing on a missing
 * or mistyped view, and sets both to null on unbind.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class GuideFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.tvToMain = Utils.findRequiredViewAsType(source, R.id.tv_toMain, "field 'tvToMain'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    // Rejects a second unbind, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuide = null;
    target.tvToMain = null;

    super.unbind();
  }
}
