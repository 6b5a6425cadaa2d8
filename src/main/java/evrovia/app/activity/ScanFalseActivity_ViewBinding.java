/*
 * Connects the tv_know view of a ScanFalseActivity to its onViewClicked method through a
 * debouncing click listener, and removes that connection on unbind. The constructor runs on the UI
 * thread after the base binding.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ScanFalseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanFalseActivity target;

  private View knowView;

  @UiThread
  public ScanFalseActivity_ViewBinding(final ScanFalseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    knowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works once; a second call finds target already null and throws instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clears the listener so the view no longer holds the anonymous class, which holds the
    // activity.
    knowView.setOnClickListener(null);
    knowView = null;

    super.unbind();
  }
}
