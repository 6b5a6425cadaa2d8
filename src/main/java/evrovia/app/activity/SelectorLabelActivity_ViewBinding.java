/*
 * Binds a SelectorLabelActivity: it looks up rv_education and tv_goHome into the activity's
 * fields, and sends taps on tv_goHome and tv_jump to the same onViewClicked method through
 * debouncing listeners. That method tells the two apart by view id. unbind nulls the fields and
 * detaches both listeners once; a second call throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class SelectorLabelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectorLabelActivity target;

  private View goHomeView;

  private View jumpView;

  @UiThread
  public SelectorLabelActivity_ViewBinding(final SelectorLabelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rv_education = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'rv_education'", RecyclerView.class);
    // tv_goHome serves as both a field and a click source, so the view is found once and then
    // cast, with one message naming both uses if it is missing.
    view = Utils.findRequiredView(source, R.id.tv_goHome, "field 'tvGoHome' and method 'onViewClicked'");
    target.tvGoHome = Utils.castView(view, R.id.tv_goHome, "field 'tvGoHome'", TextView.class);
    goHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onViewClicked'");
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectorLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_education = null;
    target.tvGoHome = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    goHomeView.setOnClickListener(null);
    goHomeView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;

    super.unbind();
  }
}
