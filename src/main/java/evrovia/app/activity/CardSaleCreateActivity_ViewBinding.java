/*
 * Binds a CardSaleCreateActivity to its layout. The constructor assigns the three inputs and three
 * labels to the activity's fields. It also attaches debounced click listeners to both time labels
 * and to the save view, and all three forward to the activity's single onClick. The clickable
 * views are kept so that unbind can detach their listeners and null every field before the base
 * binding releases its own views.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class CardSaleCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardSaleCreateActivity boundActivity;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor.
   */
  private View startTimeView;

  private View endTimeView;

  /**
   * The activity has no field for the save view, so this is the binding's only reference to it.
   */
  private View saveView;

  @UiThread
  public CardSaleCreateActivity_ViewBinding(CardSaleCreateActivity target, View source) {
    super(target, source);

    this.boundActivity = target;

    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_last_count = Utils.findRequiredViewAsType(source, R.id.tv_last_count, "field 'tv_last_count'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and the message names both so a missing
    // view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    startTimeView = view;
    // The debouncing listener drops clicks that arrive right after another one, on top of the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CardSaleCreateActivity target = boundActivity;
    // A repeated unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    target.et_price = null;
    target.et_count = null;
    target.et_name = null;
    target.tv_last_count = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
