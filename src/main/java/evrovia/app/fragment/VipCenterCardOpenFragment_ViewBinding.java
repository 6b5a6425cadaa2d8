/*
 * Looks up the card-activation fragment's two input fields and its open button in the inflated
 * layout, and sends button taps to the fragment's onClick through a debouncing listener. unbind
 * clears the three fields and the listener, then releases the base bindings, and throws if called
 * a second time.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class VipCenterCardOpenFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VipCenterCardOpenFragment target;

  /**
   * Kept so unbind can detach the click listener from the open button.
   */
  private View openView;

  @UiThread
  public VipCenterCardOpenFragment_ViewBinding(final VipCenterCardOpenFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_study_card = Utils.findRequiredViewAsType(source, R.id.et_study_card, "field 'et_study_card'", EditText.class);
    target.et_pass_word = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'et_pass_word'", EditText.class);
    // The same view serves both as a field and as a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onClick'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterCardOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_study_card = null;
    target.et_pass_word = null;
    target.tv_open = null;

    // Removing the listener drops its captured reference to the fragment.
    openView.setOnClickListener(null);
    openView = null;

    super.unbind();
  }
}
