package evrovia.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class MoneyRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MoneyRecordFragment target;

  @UiThread
  public MoneyRecordFragment_ViewBinding(MoneyRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvMoneyRecord = Utils.findRequiredViewAsType(source, R.id.rv_moneyRecord, "field 'rvMoneyRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoneyRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoneyRecord = null;

    super.unbind();
  }
}
