/*
 * Connects UploadVideoActivity's layout to the activity. It fills the title, cover-image and
 * progress-container fields and sends taps on four views to the single onClick, which branches on
 * the view id. unbind clears those fields, removes the four listeners and then releases the base
 * class's bindings; calling it twice throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class UploadVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  private UploadVideoActivity target;

  /**
   * The four clickable views have no field in the activity, so they are held here only to remove
   * their listeners later.
   */
  private View tvCancleView;

  private View tvCaoGaoView;

  private View ivFanhuiView;

  private View tvFaBuView;

  @UiThread
  public UploadVideoActivity_ViewBinding(UploadVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.iv_coverPath = Utils.findRequiredViewAsType(source, R.id.iv_coverPath, "field 'iv_coverPath'", ImageView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    // The "method 'onClick'" text appears in the error if this required view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "method 'onClick'");
    ivFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_caoGao, "method 'onClick'");
    tvCaoGaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faBu, "method 'onClick'");
    tvFaBuView = view;
    // Debouncing drops a rapid double tap on publish, while the activity's uploading flag blocks
    // repeat publishes for the rest of the upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.et_title = null;
    target.iv_coverPath = null;
    target.ll_progress = null;

    // Listeners are detached through the saved views, since the activity has no fields for them.
    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvCaoGaoView.setOnClickListener(null);
    tvCaoGaoView = null;
    tvFaBuView.setOnClickListener(null);
    tvFaBuView = null;

    super.unbind();
  }
}
