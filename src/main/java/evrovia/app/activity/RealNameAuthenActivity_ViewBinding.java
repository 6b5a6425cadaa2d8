/*
 * Binds RealNameAuthenActivity's view fields to views found in source. Clicks on et_cardNumber,
 * tv_sure, iv_front and iv_back go to onViewClicked through debouncing listeners. The fields that
 * init, check and setImagePath read are null until this constructor has run. unbind clears those
 * fields, removes the four listeners and then calls the base unbind, and a second unbind throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class RealNameAuthenActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, and its null value is what marks the binding as already released.
   */
  private RealNameAuthenActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View cardNumberView;

  private View frontView;

  private View backView;

  private View sureView;

  @UiThread
  public RealNameAuthenActivity_ViewBinding(final RealNameAuthenActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    // et_cardNumber gets both a field and a click listener, so taps on the card-number field also
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_cardNumber, "field 'etCardNumber' and method 'onViewClicked'");
    target.etCardNumber = Utils.castView(view, R.id.et_cardNumber, "field 'etCardNumber'", EditText.class);
    cardNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_front and iv_back are what set currentPhotoSide to 1 or 2 in onViewClicked, so their
    // listeners start the photo flow.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'iv_front' and method 'onViewClicked'");
    target.iv_front = Utils.castView(view, R.id.iv_front, "field 'iv_front'", ImageView.class);
    frontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one step by findRequiredViewAsType, which
    // fails if the id is missing or the view has another class.
    target.ll_01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll_01'", LinearLayout.class);
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    target.ll_front = Utils.findRequiredViewAsType(source, R.id.ll_front, "field 'll_front'", LinearLayout.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameAuthenActivity target = this.target;
    // A repeated unbind finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.etCardNumber = null;
    target.tvSure = null;
    target.iv_front = null;
    target.iv_back = null;
    target.ll_01 = null;
    target.tv_01 = null;
    target.ll_front = null;
    target.ll_back = null;
    target.tv_tips = null;

    // Each anonymous listener holds the activity, so removing the listeners releases that
    // reference along with the view references.
    cardNumberView.setOnClickListener(null);
    cardNumberView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
