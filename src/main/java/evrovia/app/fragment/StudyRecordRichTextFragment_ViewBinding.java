/*
 * Binds StudyRecordRichTextFragment's recycler_view, ll_bottom and tv_check_all fields, and sends
 * clicks on tv_check_all and tv_delete to the fragment's single onClick, which tells them apart by
 * view id. unbind reverses this once; calling it again throws because target is already null.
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

public class StudyRecordRichTextFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StudyRecordRichTextFragment target;

  /**
   * Kept so unbind can detach the listener after the tv_check_all field has been nulled.
   */
  private View checkAllView;

  /**
   * tv_delete has no field in the fragment, so this is the only reference through which its
   * listener can be removed.
   */
  private View deleteView;

  @UiThread
  public StudyRecordRichTextFragment_ViewBinding(final StudyRecordRichTextFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tv_check_all' and method 'onClick'");
    target.tv_check_all = Utils.castView(view, R.id.tv_check_all, "field 'tv_check_all'", TextView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view only has to exist in the layout to receive the click handler; nothing is cast or
    // assigned to the fragment.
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
    StudyRecordRichTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ll_bottom = null;
    target.tv_check_all = null;

    // Both listeners capture the fragment, so they are removed before the references are dropped.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    super.unbind();
  }
}
