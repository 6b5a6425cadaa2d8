package evrovia.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

public class MsgFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MsgFragment target;

  private View followContainer;

  private View commendContainer;

  private View praiseContainer;

  @UiThread
  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_no_read_follow = Utils.findRequiredViewAsType(source, R.id.tv_no_read_follow, "field 'tv_no_read_follow'", TextView.class);
    target.tv_no_read_commend = Utils.findRequiredViewAsType(source, R.id.tv_no_read_commend, "field 'tv_no_read_commend'", TextView.class);
    target.tv_no_read_praise = Utils.findRequiredViewAsType(source, R.id.tv_no_read_praise, "field 'tv_no_read_praise'", TextView.class);
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_follow_container, "method 'onClick'");
    followContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_commend_container, "method 'onClick'");
    commendContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_praise_container, "method 'onClick'");
    praiseContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_read_follow = null;
    target.tv_no_read_commend = null;
    target.tv_no_read_praise = null;
    target.rv_msg = null;

    followContainer.setOnClickListener(null);
    followContainer = null;
    commendContainer.setOnClickListener(null);
    commendContainer = null;
    praiseContainer.setOnClickListener(null);
    praiseContainer = null;

    super.unbind();
  }
}
