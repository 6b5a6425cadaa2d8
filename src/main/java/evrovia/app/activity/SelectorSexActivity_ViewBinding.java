/*
 * Binds a SelectorSexActivity: it looks up the age grid and the two gender checkboxes into the
 * activity's fields. It routes taps on tv_next, ll_boy, ll_girl and tv_jump to the single onClick
 * method, which switches on the view id. Each tap goes through a debouncing listener. unbind
 * reverses all of this.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class SelectorSexActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectorSexActivity target;

  private View nextView;

  private View boyView;

  private View girlView;

  private View jumpView;

  @UiThread
  public SelectorSexActivity_ViewBinding(final SelectorSexActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not the stated type, naming
    // the field in the message.
    target.rv_age = Utils.findRequiredViewAsType(source, R.id.rv_age, "field 'rv_age'", RecyclerView.class);
    target.cb_boy = Utils.findRequiredViewAsType(source, R.id.cb_boy, "field 'cb_boy'", CheckBox.class);
    target.cb_girl = Utils.findRequiredViewAsType(source, R.id.cb_girl, "field 'cb_girl'", CheckBox.class);
    // The four click sources are kept in their own fields only so unbind can detach their
    // listeners later.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_boy, "method 'onClick'");
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "method 'onClick'");
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onClick'");
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works once: it clears this.target first, so a repeat call throws, then nulls the
    // three fields through the local copy.
    SelectorSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_age = null;
    target.cb_boy = null;
    target.cb_girl = null;

    // Detaching each listener releases the anonymous classes that hold the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;

    super.unbind();
  }
}
