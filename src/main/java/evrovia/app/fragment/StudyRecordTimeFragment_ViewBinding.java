/*
 * Looks up StudyRecordTimeFragment's list, bottom bar and check-all text view in the inflated
 * layout and assigns them to the fragment's fields. Taps on the check-all and delete views go to
 * the fragment's onClick through debouncing listeners. The base binding runs first. unbind must
 * run only once: it clears the fragment's fields and both listeners, then lets the base class
 * release its own bindings.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class StudyRecordTimeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StudyRecordTimeFragment target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the fragment.
   */
  private View checkAllView;

  private View deleteView;

  @UiThread
  public StudyRecordTimeFragment_ViewBinding(final StudyRecordTimeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tv_check_all' and method 'onClick'");
    target.tv_check_all = Utils.castView(view, R.id.tv_check_all, "field 'tv_check_all'", TextView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_delete is looked up only for its click, so the fragment gets no field for it and
    // deleteView is its only reference here.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StudyRecordTimeFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ll_bottom = null;
    target.tv_check_all = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, which is captured
    // as a final parameter.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    super.unbind();
  }
}
