package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MsgDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgDetailActivity target;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_msg_detail = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail, "field 'tv_msg_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_detail = null;

    super.unbind();
  }
}
