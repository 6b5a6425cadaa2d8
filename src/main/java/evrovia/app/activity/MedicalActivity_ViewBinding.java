/*
 * Connects MedicalActivity to its layout: the constructor binds the required iv_img field and
 * sends clicks on bt_buy and bt_watch, through debouncing listeners, to the activity's onClick.
 * The two buttons are bound for clicks only, so buyView and watchView are their only references,
 * used by unbind to detach the listeners. unbind clears the field and the listeners, then runs the
 * base cleanup, and throws if called twice.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MedicalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedicalActivity target;

  private View buyView;

  private View watchView;

  @UiThread
  public MedicalActivity_ViewBinding(final MedicalActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_watch, "method 'onClick'");
    watchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;

    buyView.setOnClickListener(null);
    buyView = null;
    watchView.setOnClickListener(null);
    watchView = null;

    super.unbind();
  }
}
