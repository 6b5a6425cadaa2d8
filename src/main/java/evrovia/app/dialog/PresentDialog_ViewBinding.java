/*
 * Binds PresentDialog's annotated fields and its click method to views in the dialog's layout. The
 * constructor looks up each id in the source view, assigns the dialog's fields, and routes clicks
 * on nine views to onViewClicked through debouncing listeners. Each clickable view is also kept in
 * a private field so unbind can detach its listener, whether or not the dialog holds it as a
 * field. unbind may run only once; afterwards the dialog's view fields are null.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class PresentDialog_ViewBinding implements Unbinder {
  private PresentDialog target;

  private View viewSend;

  private View viewSelectorNum;

  private View viewDismiss;

  private View viewSureInput;

  private View viewRecharge;

  private View viewSix;

  private View viewSixtySix;

  private View viewTen;

  private View viewEightyEight;

  /**
   * Uses the window's decor view as the lookup root, so the dialog's content view must already be
   * set when this runs.
   */
  @UiThread
  public PresentDialog_ViewBinding(PresentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentDialog_ViewBinding(final PresentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the
    // description string names the field in that exception's message.
    target.vpPresent = Utils.findRequiredViewAsType(source, R.id.vp_present, "field 'vpPresent'", ViewPager.class);
    target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
    // tv_send is both a field and a click source, so it is looked up once, cast for the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewSend = view;
    // Each listener forwards the clicked view itself, so onViewClicked can tell the buttons apart
    // by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectorNum, "field 'tvSelectorNum' and method 'onViewClicked'");
    target.tvSelectorNum = Utils.castView(view, R.id.tv_selectorNum, "field 'tvSelectorNum'", TextView.class);
    viewSelectorNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_gold_present = Utils.findRequiredViewAsType(source, R.id.tv_gold_present, "field 'tv_gold_present'", TextView.class);
    target.tv_zhuoBi_present = Utils.findRequiredViewAsType(source, R.id.tv_zhuoBi_present, "field 'tv_zhuoBi_present'", TextView.class);
    target.ll_input_num = Utils.findRequiredViewAsType(source, R.id.ll_input_num, "field 'll_input_num'", RelativeLayout.class);
    target.et_input_num = Utils.findRequiredViewAsType(source, R.id.et_input_num, "field 'et_input_num'", EditText.class);
    // This id and the others below carry only a click, so no dialog field is assigned.
    view = Utils.findRequiredView(source, R.id.con_dismiss, "method 'onViewClicked'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_input, "method 'onViewClicked'");
    viewSureInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_six, "method 'onViewClicked'");
    viewSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sixty_six, "method 'onViewClicked'");
    viewSixtySix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ten, "method 'onViewClicked'");
    viewTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eighty_eight, "method 'onViewClicked'");
    viewEightyEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PresentDialog target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPresent = null;
    target.ll_points = null;
    target.tvSend = null;
    target.tvSelectorNum = null;
    target.tv_gold_present = null;
    target.tv_zhuoBi_present = null;
    target.ll_input_num = null;
    target.et_input_num = null;

    // Removing the listeners drops the last references from these views to the dialog held by the
    // anonymous listeners.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewSelectorNum.setOnClickListener(null);
    viewSelectorNum = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewSureInput.setOnClickListener(null);
    viewSureInput = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewSix.setOnClickListener(null);
    viewSix = null;
    viewSixtySix.setOnClickListener(null);
    viewSixtySix = null;
    viewTen.setOnClickListener(null);
    viewTen = null;
    viewEightyEight.setOnClickListener(null);
    viewEightyEight = null;
  }
}
