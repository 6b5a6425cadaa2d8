package evrovia.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;

/**
 * Binds MyFragment's views and routes clicks from eighteen views to the single target.onClick,
 * which must tell them apart by view id.
 */
public class MyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyFragment target;

  /**
   * view to view18 hold every view given a click listener, in binding order, so unbind can detach
   * each one.
   */
  private View view;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  private View view14;

  private View view15;

  private View view16;

  private View view17;

  private View view18;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    super(target, source);

    this.target = target;

    // view20 is reused for each clickable view: find it, cast it into the target field, keep it in
    // a view field, then attach the listener.
    View view20;
    view20 = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view20, R.id.iv_head, "field 'iv_head'", ImageView.class);
    this.view = view20;
    // ButterKnife's debouncing listener ignores a further click until the current one has been
    // handled, so a double tap runs onClick once.
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view20 = Utils.findRequiredView(source, R.id.tv_userName, "field 'tv_userName' and method 'onClick'");
    target.tv_userName = Utils.castView(view20, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    this.view2 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view20 = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
    target.tv_sign = Utils.castView(view20, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    this.view3 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are bound by type only and need no view field.
    target.tv_vip_open = Utils.findRequiredViewAsType(source, R.id.tv_vip_open, "field 'tv_vip_open'", TextView.class);
    target.tv_open_status = Utils.findRequiredViewAsType(source, R.id.tv_open_status, "field 'tv_open_status'", TextView.class);
    view20 = Utils.findRequiredView(source, R.id.tv_my_user_id, "field 'tv_my_user_id' and method 'onClick'");
    target.tv_my_user_id = Utils.castView(view20, R.id.tv_my_user_id, "field 'tv_my_user_id'", TextView.class);
    this.view4 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view20 = Utils.findRequiredView(source, R.id.tv_my_copy, "field 'tv_my_copy' and method 'onClick'");
    target.tv_my_copy = Utils.castView(view20, R.id.tv_my_copy, "field 'tv_my_copy'", TextView.class);
    this.view5 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_redTips = Utils.findRequiredViewAsType(source, R.id.tv_redTips, "field 'tv_redTips'", TextView.class);
    // The field parallax is bound to rl_bg_them; field name and id differ, so renaming either must
    // keep this pairing.
    target.parallax = Utils.findRequiredViewAsType(source, R.id.rl_bg_them, "field 'parallax'", RelativeLayout.class);
    view20 = Utils.findRequiredView(source, R.id.iv_vip, "field 'iv_vip' and method 'onClick'");
    target.iv_vip = Utils.castView(view20, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    this.view6 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view20 = Utils.findRequiredView(source, R.id.ll_open_vip, "field 'll_open_vip' and method 'onClick'");
    // The view behind ll_open_vip must be a ConstraintLayout in the layout, or castView throws.
    target.ll_open_vip = Utils.castView(view20, R.id.ll_open_vip, "field 'll_open_vip'", ConstraintLayout.class);
    this.view7 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view20 = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
    target.iv_scan = Utils.castView(view20, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    this.view8 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view20 = Utils.findRequiredView(source, R.id.iv_set, "field 'iv_set' and method 'onClick'");
    target.iv_set = Utils.castView(view20, R.id.iv_set, "field 'iv_set'", ImageView.class);
    this.view9 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.rl_header_my = Utils.findRequiredViewAsType(source, R.id.rl_header_my, "field 'rl_header_my'", RelativeLayout.class);
    view20 = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon' and method 'onClick'");
    target.tv_coupon = Utils.castView(view20, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    this.view10 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_list_menu = Utils.findRequiredViewAsType(source, R.id.rv_list_menu, "field 'rv_list_menu'", RecyclerView.class);
    target.rv_agent_service = Utils.findRequiredViewAsType(source, R.id.rv_agent_service, "field 'rv_agent_service'", RecyclerView.class);
    target.rv_otherService = Utils.findRequiredViewAsType(source, R.id.rv_otherService, "field 'rv_otherService'", RecyclerView.class);
    target.tv_messageNotice = Utils.findRequiredViewAsType(source, R.id.tv_messageNotice, "field 'tv_messageNotice'", TextView.class);
    view20 = Utils.findRequiredView(source, R.id.iv_notice, "field 'iv_notice' and method 'onClick'");
    target.iv_notice = Utils.castView(view20, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
    this.view11 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_my_tools = Utils.findRequiredViewAsType(source, R.id.rv_my_tools, "field 'rv_my_tools'", RecyclerView.class);
    view20 = Utils.findRequiredView(source, R.id.iv_head_header, "field 'iv_head_header' and method 'onClick'");
    target.iv_head_header = Utils.castView(view20, R.id.iv_head_header, "field 'iv_head_header'", ImageView.class);
    this.view12 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view20 = Utils.findRequiredView(source, R.id.tv_head_userName, "field 'tv_head_userName' and method 'onClick'");
    target.tv_head_userName = Utils.castView(view20, R.id.tv_head_userName, "field 'tv_head_userName'", TextView.class);
    this.view13 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_head_bg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'iv_head_bg'", ImageView.class);
    target.ll_other_service = Utils.findRequiredViewAsType(source, R.id.ll_other_service, "field 'll_other_service'", LinearLayout.class);
    target.rv_business = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rv_business'", RecyclerView.class);
    // From here on views get only a click handler and no target field, so view14 to view18 are the
    // only references to them.
    view20 = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onClick'");
    this.view14 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view20 = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClick'");
    this.view15 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view20 = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    this.view16 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view20 = Utils.findRequiredView(source, R.id.cl_layout, "method 'onClick'");
    this.view17 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view20 = Utils.findRequiredView(source, R.id.fl_invite, "method 'onClick'");
    this.view18 = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws; target is cleared first so this holds even if clearing below fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch any of these views, since every bound field is null.
    target.iv_head = null;
    target.tv_userName = null;
    target.tv_sign = null;
    target.tv_vip_open = null;
    target.tv_open_status = null;
    target.tv_my_user_id = null;
    target.tv_my_copy = null;
    target.tv_redTips = null;
    target.parallax = null;
    target.iv_vip = null;
    target.ll_open_vip = null;
    target.iv_scan = null;
    target.scrollView = null;
    target.iv_set = null;
    target.rl_head = null;
    target.rl_header_my = null;
    target.tv_coupon = null;
    target.rv_list_menu = null;
    target.rv_agent_service = null;
    target.rv_otherService = null;
    target.tv_messageNotice = null;
    target.iv_notice = null;
    target.rv_my_tools = null;
    target.iv_head_header = null;
    target.tv_head_userName = null;
    target.iv_head_bg = null;
    target.ll_other_service = null;
    target.rv_business = null;

    // Removing listeners drops the anonymous classes that capture target, so the views no longer
    // keep the fragment alive.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;

    // The base class unbinds last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
