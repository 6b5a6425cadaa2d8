/*
 * Binds the exchange fragment's fields to views in its inflated layout and routes taps on the
 * exchange button to the fragment's onClick. The constructor fills the fields, so it must run
 * before the fragment touches them. unbind reverses the work and may run only once, because a
 * second call throws IllegalStateException.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class ClassExchangeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClassExchangeFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  private View exchangeView;

  @UiThread
  public ClassExchangeFragment_ViewBinding(final ClassExchangeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.cl_class_layout = Utils.findRequiredViewAsType(source, R.id.cl_class_layout, "field 'cl_class_layout'", ConstraintLayout.class);
    target.iv_class_img = Utils.findRequiredViewAsType(source, R.id.iv_class_img, "field 'iv_class_img'", ImageView.class);
    target.tv_class_title = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tv_class_title'", TextView.class);
    target.tv_class_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_class_sub_title, "field 'tv_class_sub_title'", TextView.class);
    // The view is fetched as a plain View first so it can be cast into the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange' and method 'onClick'");
    target.tv_exchange = Utils.castView(view, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    exchangeView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassExchangeFragment target = this.target;
    // target is nulled on the first unbind, so this guard makes a repeated unbind fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.cl_class_layout = null;
    target.iv_class_img = null;
    target.tv_class_title = null;
    target.tv_class_sub_title = null;
    target.tv_exchange = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    exchangeView.setOnClickListener(null);
    exchangeView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
