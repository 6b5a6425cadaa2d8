/*
 * Wires the FilterDialog's ten widget fields and five clickable views for ButterKnife, and tears
 * them down again. Each view is looked up in the source root and must exist, or construction
 * fails. All five clickable views forward to the single onClick, which tells them apart by id.
 * References to those five are kept only so unbind can remove their listeners.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  private View viewIvClose;

  private View viewFlLayout;

  private View viewLlLayout;

  private View viewTvReset;

  private View viewTvConfirm;

  @UiThread
  public FilterDialog_ViewBinding(FilterDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's layout must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterDialog_ViewBinding(final FilterDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws an exception naming the field when the id is absent or
    // the view has another type.
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.rg_sort = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'rg_sort'", RadioGroup.class);
    target.rb_type_1 = Utils.findRequiredViewAsType(source, R.id.rb_type_1, "field 'rb_type_1'", RadioButton.class);
    target.rb_type_2 = Utils.findRequiredViewAsType(source, R.id.rb_type_2, "field 'rb_type_2'", RadioButton.class);
    target.rb_type_3 = Utils.findRequiredViewAsType(source, R.id.rb_type_3, "field 'rb_type_3'", RadioButton.class);
    target.rb_sort_1 = Utils.findRequiredViewAsType(source, R.id.rb_sort_1, "field 'rb_sort_1'", RadioButton.class);
    target.rb_sort_2 = Utils.findRequiredViewAsType(source, R.id.rb_sort_2, "field 'rb_sort_2'", RadioButton.class);
    target.rb_sort_3 = Utils.findRequiredViewAsType(source, R.id.rb_sort_3, "field 'rb_sort_3'", RadioButton.class);
    target.et_price_low = Utils.findRequiredViewAsType(source, R.id.et_price_low, "field 'et_price_low'", EditText.class);
    target.et_price_high = Utils.findRequiredViewAsType(source, R.id.et_price_high, "field 'et_price_high'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances and re-enables it
    // on the next main-thread post. A second tap in that window is dropped before onClick sees it,
    // on top of the dialog's own doubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_layout, "method 'onClick'");
    viewFlLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_layout is bound to onClick too, although that method has no case for it.
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    viewLlLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDialog target = this.target;
    // A null target marks the bindings as already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's fields so the dialog no longer holds its views after unbinding.
    target.rg_type = null;
    target.rg_sort = null;
    target.rb_type_1 = null;
    target.rb_type_2 = null;
    target.rb_type_3 = null;
    target.rb_sort_1 = null;
    target.rb_sort_2 = null;
    target.rb_sort_3 = null;
    target.et_price_low = null;
    target.et_price_high = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // back into the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewFlLayout.setOnClickListener(null);
    viewFlLayout = null;
    viewLlLayout.setOnClickListener(null);
    viewLlLayout = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
