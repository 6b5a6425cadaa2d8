package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MsgCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgCenterActivity target;

  private View viewIvBack;

  private View viewTvRightMsg;

  private View viewIvCloseMsg;

  private View viewTvOpen;

  private View viewTvSystemMsg;

  private View viewTvMyMsg;

  @UiThread
  public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_msg, "field 'tvRightMsg' and method 'onViewClicked'");
    target.tvRightMsg = Utils.castView(view, R.id.tv_right_msg, "field 'tvRightMsg'", TextView.class);
    viewTvRightMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    viewTvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_msg, "field 'ivCloseMsg' and method 'onViewClicked'");
    target.ivCloseMsg = Utils.castView(view, R.id.iv_close_msg, "field 'ivCloseMsg'", TextView.class);
    viewIvCloseMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_systemMsg, "field 'tv_systemMsg' and method 'onViewClicked'");
    target.tv_systemMsg = Utils.castView(view, R.id.tv_systemMsg, "field 'tv_systemMsg'", TextView.class);
    viewTvSystemMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_messageSystem = Utils.findRequiredViewAsType(source, R.id.tv_messageSystem, "field 'tv_messageSystem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_myMsg, "field 'tv_myMsg' and method 'onViewClicked'");
    target.tv_myMsg = Utils.castView(view, R.id.tv_myMsg, "field 'tv_myMsg'", TextView.class);
    viewTvMyMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    target.viewpagerMsg = Utils.findRequiredViewAsType(source, R.id.viewpager_msg, "field 'viewpagerMsg'", ViewPager.class);
    target.iv_systemMsg = Utils.findRequiredViewAsType(source, R.id.iv_systemMsg, "field 'iv_systemMsg'", ImageView.class);
    target.iv_myMsg = Utils.findRequiredViewAsType(source, R.id.iv_myMsg, "field 'iv_myMsg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MsgCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRightMsg = null;
    target.tvOpen = null;
    target.ivCloseMsg = null;
    target.tv_systemMsg = null;
    target.tv_messageSystem = null;
    target.tv_myMsg = null;
    target.rl_tips = null;
    target.viewpagerMsg = null;
    target.iv_systemMsg = null;
    target.iv_myMsg = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightMsg.setOnClickListener(null);
    viewTvRightMsg = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
    viewIvCloseMsg.setOnClickListener(null);
    viewIvCloseMsg = null;
    viewTvSystemMsg.setOnClickListener(null);
    viewTvSystemMsg = null;
    viewTvMyMsg.setOnClickListener(null);
    viewTvMyMsg = null;

    super.unbind();
  }
}
