/*
 * Binds the preview screen's views to the activity's fields by lookup in the constructor. unbind
 * nulls them again and throws if called a second time. No click handlers are wired, so there is
 * nothing else to detach.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LivePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so that unbind can clear the activity's fields; it is nulled on the first unbind.
   */
  private LivePreviewActivity target;

  @UiThread
  public LivePreviewActivity_ViewBinding(LivePreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has a different type.
    // The description string names the field in that error.
    target.iv_cover_preview = Utils.findRequiredViewAsType(source, R.id.iv_cover_preview, "field 'iv_cover_preview'", ImageView.class);
    target.tv_title_preview = Utils.findRequiredViewAsType(source, R.id.tv_title_preview, "field 'tv_title_preview'", TextView.class);
    target.tv_time_preview = Utils.findRequiredViewAsType(source, R.id.tv_time_preview, "field 'tv_time_preview'", TextView.class);
    target.tv_introduce_preview = Utils.findRequiredViewAsType(source, R.id.tv_introduce_preview, "field 'tv_introduce_preview'", TextView.class);
    target.iv_header_lecture = Utils.findRequiredViewAsType(source, R.id.iv_header_lecture, "field 'iv_header_lecture'", ImageView.class);
    target.tv_name_preview = Utils.findRequiredViewAsType(source, R.id.tv_name_preview, "field 'tv_name_preview'", TextView.class);
    target.tv_sign_preview = Utils.findRequiredViewAsType(source, R.id.tv_sign_preview, "field 'tv_sign_preview'", TextView.class);
    target.rv_live_detail = Utils.findRequiredViewAsType(source, R.id.rv_live_detail, "field 'rv_live_detail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LivePreviewActivity target = this.target;
    // A second unbind finds target already nulled and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover_preview = null;
    target.tv_title_preview = null;
    target.tv_time_preview = null;
    target.tv_introduce_preview = null;
    target.iv_header_lecture = null;
    target.tv_name_preview = null;
    target.tv_sign_preview = null;
    target.rv_live_detail = null;

    super.unbind();
  }
}
