/*
 * Looks up the image view by id for GrowingUpDetailFragment, failing if it is missing or is not an
 * ImageView, and clears it again on unbind.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class GrowingUpDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GrowingUpDetailFragment target;

  @UiThread
  public GrowingUpDetailFragment_ViewBinding(GrowingUpDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.iv_growingUp_detail = Utils.findRequiredViewAsType(source, R.id.iv_growingUp_detail, "field 'iv_growingUp_detail'", ImageView.class);
  }

  @Override
  public void unbind() {
    GrowingUpDetailFragment target = this.target;
    // Unbinding twice fails, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_growingUp_detail = null;

    super.unbind();
  }
}
