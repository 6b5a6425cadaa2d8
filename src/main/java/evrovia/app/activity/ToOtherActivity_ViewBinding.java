/*
 * Fills ToOtherActivity's four EditText fields from the source view and routes clicks on tv_atOnce
 * to its onClick method through a debouncing listener. tv_atOnce has no field on the activity, so
 * viewTvAtOnce is the only reference unbind can use to remove the listener. unbind also nulls the
 * four fields and then calls the base unbind.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class ToOtherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ToOtherActivity target;

  private View viewTvAtOnce;

  @UiThread
  public ToOtherActivity_ViewBinding(final ToOtherActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_jiFen = Utils.findRequiredViewAsType(source, R.id.et_jiFen, "field 'et_jiFen'", EditText.class);
    target.et_pw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'et_pw'", EditText.class);
    target.et_received = Utils.findRequiredViewAsType(source, R.id.et_received, "field 'et_received'", EditText.class);
    target.et_receivedName = Utils.findRequiredViewAsType(source, R.id.et_receivedName, "field 'et_receivedName'", EditText.class);
    // The description names only the method because tv_atOnce is bound for clicks alone; a missing
    // id throws here.
    view = Utils.findRequiredView(source, R.id.tv_atOnce, "method 'onClick'");
    viewTvAtOnce = view;
    // Repeated taps before the main thread's next queued task are dropped, so a burst of taps
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ToOtherActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_jiFen = null;
    target.et_pw = null;
    target.et_received = null;
    target.et_receivedName = null;

    viewTvAtOnce.setOnClickListener(null);
    viewTvAtOnce = null;

    super.unbind();
  }
}
