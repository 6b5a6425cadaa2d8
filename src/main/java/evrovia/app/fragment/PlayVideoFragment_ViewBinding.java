/*
 * Finds the RecyclerView with id rv_play in the given view, failing if it is absent, and assigns
 * it to PlayVideoFragment's rv_play field. unbind clears that field and the base bindings, and a
 * second unbind throws IllegalStateException.
 */
package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class PlayVideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PlayVideoFragment target;

  @UiThread
  public PlayVideoFragment_ViewBinding(PlayVideoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv_play = Utils.findRequiredViewAsType(source, R.id.rv_play, "field 'rv_play'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_play = null;

    super.unbind();
  }
}
