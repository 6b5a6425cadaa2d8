/*
 * Attaches the ll_content container of a SearchResultAllFragment to its view at construction and
 * drops that reference on unbind. The base binding runs first when binding and last when
 * unbinding.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class SearchResultAllFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchResultAllFragment target;

  @UiThread
  public SearchResultAllFragment_ViewBinding(SearchResultAllFragment target, View source) {
    super(target, source);
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultAllFragment target = this.target;
    // Unbinding twice throws, since target is set to null on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;

    super.unbind();
  }
}
