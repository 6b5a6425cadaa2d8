/*
 * Sets TencentPushActivity.txLive from the source view after the base binding runs, and clears it
 * in unbind before the base binding is cleared.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class TencentPushActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TencentPushActivity target;

  @UiThread
  public TencentPushActivity_ViewBinding(TencentPushActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if txLive is absent from source or is not a TXCloudVideoView.
    target.txLive = Utils.findRequiredViewAsType(source, R.id.txLive, "field 'txLive'", TXCloudVideoView.class);
  }

  @Override
  public void unbind() {
    TencentPushActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txLive = null;

    super.unbind();
  }
}
