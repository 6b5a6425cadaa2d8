/*
 * Binds a CardSaleActivity to its layout. The constructor finds the list and three count labels in
 * the source view and assigns them to the activity's fields, and unbind clears them again. The
 * base binding handles the base class's views, so its constructor runs first and its unbind runs
 * last.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class CardSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardSaleActivity boundActivity;

  @UiThread
  public CardSaleActivity_ViewBinding(CardSaleActivity target, View source) {
    super(target, source);

    this.boundActivity = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_count_1 = Utils.findRequiredViewAsType(source, R.id.tv_count_1, "field 'tv_count_1'", TextView.class);
    target.tv_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_count_2, "field 'tv_count_2'", TextView.class);
    target.tv_count_3 = Utils.findRequiredViewAsType(source, R.id.tv_count_3, "field 'tv_count_3'", TextView.class);
  }

  @Override
  public void unbind() {
    CardSaleActivity target = boundActivity;
    // The first unbind nulls boundActivity, so a second call fails here and bindings are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    target.recycler_view = null;
    target.tv_count_1 = null;
    target.tv_count_2 = null;
    target.tv_count_3 = null;

    super.unbind();
  }
}
