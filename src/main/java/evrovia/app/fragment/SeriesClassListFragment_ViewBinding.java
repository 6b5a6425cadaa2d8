/*
 * Binds SeriesClassListFragment's view fields by looking up each id in the inflated view and
 * failing when one is missing or has the wrong type. unbind clears the same fields and the target
 * and then lets the base binding clear its own, so a second call throws.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class SeriesClassListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SeriesClassListFragment target;

  @UiThread
  public SeriesClassListFragment_ViewBinding(SeriesClassListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tv_info_1 = Utils.findRequiredViewAsType(source, R.id.tv_info_1, "field 'tv_info_1'", TextView.class);
    target.tv_info_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_2, "field 'tv_info_2'", TextView.class);
    target.tv_info_3 = Utils.findRequiredViewAsType(source, R.id.tv_info_3, "field 'tv_info_3'", TextView.class);
    target.rv_author = Utils.findRequiredViewAsType(source, R.id.rv_author, "field 'rv_author'", RecyclerView.class);
    // view_line is declared as a plain View, so it is looked up without a type cast.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    SeriesClassListFragment target = this.target;
    // Clearing target first makes any repeat call fail here instead of touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.ll_info = null;
    target.tv_info_1 = null;
    target.tv_info_2 = null;
    target.tv_info_3 = null;
    target.rv_author = null;
    target.view_line = null;

    super.unbind();
  }
}
