package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MoreContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoreContentActivity target;

  private View viewSure;

  @UiThread
  public MoreContentActivity_ViewBinding(final MoreContentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_address_number = Utils.findRequiredViewAsType(source, R.id.tv_address_number, "field 'tv_address_number'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_banck_number = Utils.findRequiredViewAsType(source, R.id.tv_banck_number, "field 'tv_banck_number'", TextView.class);
    target.et_open_banck = Utils.findRequiredViewAsType(source, R.id.et_open_banck, "field 'et_open_banck'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address_number = null;
    target.et_address = null;
    target.tv_banck_number = null;
    target.et_open_banck = null;

    viewSure.setOnClickListener(null);
    viewSure = null;

    super.unbind();
  }
}
