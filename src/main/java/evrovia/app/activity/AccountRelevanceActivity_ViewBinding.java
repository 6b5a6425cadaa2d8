/*
 * Wires an AccountRelevanceActivity to its layout. The constructor looks up the recycler view and
 * the relevance image by id and stores them in the activity's fields. Debounced clicks on the
 * image go to the activity's onViewClicked. unbind reverses this: it clears the fields and the
 * image's listener, then hands off to the base binding. It works only once, because a second call
 * finds target null and throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AccountRelevanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountRelevanceActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view it was attached to.
   */
  private View viewRelevance;

  @UiThread
  public AccountRelevanceActivity_ViewBinding(final AccountRelevanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvAccountRelevance = Utils.findRequiredViewAsType(source, R.id.rv_accountRelevance, "field 'rvAccountRelevance'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_relevance, "field 'ivRelevance' and method 'onViewClicked'");
    target.ivRelevance = Utils.castView(view, R.id.iv_relevance, "field 'ivRelevance'", ImageView.class);
    viewRelevance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountRelevanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes any repeat unbind fail at the check above.
    this.target = null;

    target.rvAccountRelevance = null;
    target.ivRelevance = null;

    viewRelevance.setOnClickListener(null);
    viewRelevance = null;

    super.unbind();
  }
}
