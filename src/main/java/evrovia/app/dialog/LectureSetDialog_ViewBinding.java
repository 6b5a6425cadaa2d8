/*
 * Binds LectureSetDialog's eight input views by id. It also attaches debouncing click listeners to
 * four views (the confirm button, the close icon and two layouts), each of which calls the
 * dialog's onClick. unbind nulls the dialog's fields, then removes and drops each listener, and
 * can run only once per binding. The one-argument constructor looks up views from the dialog
 * window's decor view.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class LectureSetDialog_ViewBinding implements Unbinder {
  private LectureSetDialog target;

  private View confirmView;

  private View dismissView;

  private View layoutView;

  private View llLayoutView;

  @UiThread
  public LectureSetDialog_ViewBinding(LectureSetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LectureSetDialog_ViewBinding(final LectureSetDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the error message names the field.
    target.cb_live_screen_1 = Utils.findRequiredViewAsType(source, R.id.cb_live_screen_1, "field 'cb_live_screen_1'", CheckBox.class);
    target.cb_live_screen_2 = Utils.findRequiredViewAsType(source, R.id.cb_live_screen_2, "field 'cb_live_screen_2'", CheckBox.class);
    target.cb_live_type_1 = Utils.findRequiredViewAsType(source, R.id.cb_live_type_1, "field 'cb_live_type_1'", CheckBox.class);
    target.cb_live_type_2 = Utils.findRequiredViewAsType(source, R.id.cb_live_type_2, "field 'cb_live_type_2'", CheckBox.class);
    target.cb_live_type_3 = Utils.findRequiredViewAsType(source, R.id.cb_live_type_3, "field 'cb_live_type_3'", CheckBox.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_pass_word = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'et_pass_word'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    View view;
    // All four listeners call the same onClick, which switches on the view id. A click on
    // ll_layout reaches onClick but matches no case there, so it does nothing.
    confirmView = view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    dismissView = view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    layoutView = view = Utils.findRequiredView(source, R.id.fl_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llLayoutView = view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureSetDialog target = this.target;
    // Target acts as the guard: once it is nulled, a second unbind throws rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_live_screen_1 = null;
    target.cb_live_screen_2 = null;
    target.cb_live_type_1 = null;
    target.cb_live_type_2 = null;
    target.cb_live_type_3 = null;
    target.et_money = null;
    target.et_pass_word = null;
    target.et_title = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the dialog after unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
  }
}
