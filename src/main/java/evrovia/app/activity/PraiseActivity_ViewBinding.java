/*
 * Binds PraiseActivity's swipe list from the srv_praise id and fails at bind time if that view is
 * missing or of another type. unbind clears it and then lets the parent binding release its views,
 * and it throws if called a second time.
 */
package evrovia.app.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class PraiseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PraiseActivity target;

  @UiThread
  public PraiseActivity_ViewBinding(PraiseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_Praise = Utils.findRequiredViewAsType(source, R.id.srv_praise, "field 'rv_Praise'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    PraiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_Praise = null;

    super.unbind();
  }
}
