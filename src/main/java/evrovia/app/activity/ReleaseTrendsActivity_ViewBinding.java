/*
 * Binds the activity's image grid and text field from the layout, and sends clicks on the publish
 * text and the back icon to its one onClick method, which acts on the view id. unbind clears the
 * fields, then the listeners, then the base binding.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ReleaseTrendsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private ReleaseTrendsActivity target;

  /**
   * The release and back views are kept only so unbind can detach their listeners.
   */
  private View releaseView;

  private View backView;

  @UiThread
  public ReleaseTrendsActivity_ViewBinding(final ReleaseTrendsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_img_trends = Utils.findRequiredViewAsType(source, R.id.rv_img_trends, "field 'rv_img_trends'", RecyclerView.class);
    target.et_share_idea = Utils.findRequiredViewAsType(source, R.id.et_share_idea, "field 'et_share_idea'", EditText.class);
    View view;
    // Both views share one handler; the id switch in onClick chooses between publishing and
    // finishing.
    view = Utils.findRequiredView(source, R.id.tv_trends_release, "method 'onClick'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseTrendsActivity target = this.target;
    // Throws on a repeated unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_img_trends = null;
    target.et_share_idea = null;

    // Detaching the listeners drops the views' references to the activity.
    releaseView.setOnClickListener(null);
    releaseView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base binding is cleared after this class's fields and listeners.
    super.unbind();
  }
}
