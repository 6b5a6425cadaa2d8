/*
 * Connects MyFragment's fields to views in its layout and sends clicks on eighteen of those views
 * to the fragment's single onClick method. The constructor looks up each view once. Views the
 * fragment keeps are cast into its fields, and clickable ones are also stored here so unbind can
 * detach their listeners. unbind reverses this: it nulls the fragment fields, removes each
 * listener and drops the stored views. It can run only once per binding.
 */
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

public class MyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only so unbind can null the fragment's fields and reject a second call.
   */
  private MyFragment target;

  /**
   * viewIvHead to viewFlInvite hold every view given a click listener, in binding order, so unbind
   * can detach each one.
   */
  private View viewIvHead;

  private View viewTvUserName;

  private View viewTvSign;

  private View viewTvMyUserId;

  private View viewTvMyCopy;

  private View viewIvVip;

  private View viewLlOpenVip;

  private View viewIvScan;

  private View viewIvSet;

  private View viewTvCoupon;

  private View viewIvNotice;

  private View viewIvHeadHeader;

  private View viewTvHeadUserName;

  private View viewTvWallet;

  private View viewTvVip;

  private View viewIvMore;

  private View viewClLayout;

  private View viewFlInvite;

  /**
   * Runs on the main thread, as annotated. A required id missing from source, or a view of the
   * wrong type for its field, makes the lookup throw, and the binding fails.
   */
  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    super(target, source);

    this.target = target;

    // view is reused for each clickable view: find it, cast it into the target field, keep it in
    // a view field, then attach the listener.
    View view;
    // The description string names both the field and the method. It is used only in the exception
    // message when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    this.viewIvHead = view;
    // DebouncingOnClickListener keeps its enabled state across all its instances. A second tap on
    // any bound view before that state is restored is dropped, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the tapped view, so the fragment must tell
        // the views apart by that argument, for instance by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userName, "field 'tv_userName' and method 'onClick'");
    target.tv_userName = Utils.castView(view, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    this.viewTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    this.viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and typed in one call and get no view field here,
    // because unbind has no listener to remove from them.
    target.tv_vip_open = Utils.findRequiredViewAsType(source, R.id.tv_vip_open, "field 'tv_vip_open'", TextView.class);
    target.tv_open_status = Utils.findRequiredViewAsType(source, R.id.tv_open_status, "field 'tv_open_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_user_id, "field 'tv_my_user_id' and method 'onClick'");
    target.tv_my_user_id = Utils.castView(view, R.id.tv_my_user_id, "field 'tv_my_user_id'", TextView.class);
    this.viewTvMyUserId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_copy, "field 'tv_my_copy' and method 'onClick'");
    target.tv_my_copy = Utils.castView(view, R.id.tv_my_copy, "field 'tv_my_copy'", TextView.class);
    this.viewTvMyCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_redTips = Utils.findRequiredViewAsType(source, R.id.tv_redTips, "field 'tv_redTips'", TextView.class);
    // The field name differs from the id: parallax is bound to rl_bg_them, so renaming either side
    // must keep this pairing.
    target.parallax = Utils.findRequiredViewAsType(source, R.id.rl_bg_them, "field 'parallax'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'iv_vip' and method 'onClick'");
    target.iv_vip = Utils.castView(view, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    this.viewIvVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_vip, "field 'll_open_vip' and method 'onClick'");
    // The cast requires ll_open_vip to be a ConstraintLayout or a subclass of it in the layout;
    // any other type throws here.
    target.ll_open_vip = Utils.castView(view, R.id.ll_open_vip, "field 'll_open_vip'", ConstraintLayout.class);
    this.viewLlOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    this.viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'iv_set' and method 'onClick'");
    target.iv_set = Utils.castView(view, R.id.iv_set, "field 'iv_set'", ImageView.class);
    this.viewIvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.rl_header_my = Utils.findRequiredViewAsType(source, R.id.rl_header_my, "field 'rl_header_my'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon' and method 'onClick'");
    target.tv_coupon = Utils.castView(view, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    this.viewTvCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three RecyclerViews are bound in a row. The binding only hands them over and sets no adapter
    // or layout manager on them.
    target.rv_list_menu = Utils.findRequiredViewAsType(source, R.id.rv_list_menu, "field 'rv_list_menu'", RecyclerView.class);
    target.rv_agent_service = Utils.findRequiredViewAsType(source, R.id.rv_agent_service, "field 'rv_agent_service'", RecyclerView.class);
    target.rv_otherService = Utils.findRequiredViewAsType(source, R.id.rv_otherService, "field 'rv_otherService'", RecyclerView.class);
    target.tv_messageNotice = Utils.findRequiredViewAsType(source, R.id.tv_messageNotice, "field 'tv_messageNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'iv_notice' and method 'onClick'");
    target.iv_notice = Utils.castView(view, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
    this.viewIvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_my_tools = Utils.findRequiredViewAsType(source, R.id.rv_my_tools, "field 'rv_my_tools'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_header, "field 'iv_head_header' and method 'onClick'");
    target.iv_head_header = Utils.castView(view, R.id.iv_head_header, "field 'iv_head_header'", ImageView.class);
    this.viewIvHeadHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_userName, "field 'tv_head_userName' and method 'onClick'");
    target.tv_head_userName = Utils.castView(view, R.id.tv_head_userName, "field 'tv_head_userName'", TextView.class);
    this.viewTvHeadUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining typed views (the header background, the other-service container and the
    // business list) have no click handler, like the earlier typed-only views.
    target.iv_head_bg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'iv_head_bg'", ImageView.class);
    target.ll_other_service = Utils.findRequiredViewAsType(source, R.id.ll_other_service, "field 'll_other_service'", LinearLayout.class);
    target.rv_business = Utils.findRequiredViewAsType(source, R.id.rv_business, "field 'rv_business'", RecyclerView.class);
    // From here on views get only a click handler and no target field, so viewTvWallet to
    // viewFlInvite are the only references to them.
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onClick'");
    // This stored reference is the only way unbind can reach this view to remove its listener.
    this.viewTvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClick'");
    this.viewTvVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    this.viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_layout, "method 'onClick'");
    this.viewClLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_invite is the last clickable view. Adding another clickable view takes a field, a block
    // here and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.fl_invite, "method 'onClick'");
    this.viewFlInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The first call nulls target before releasing anything, so a later call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Copying the field into a local lets the method null the field first and still clear the
    // fragment's views through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 28 fragment fields set by the constructor are nulled, including views without listeners,
    // so the fragment keeps no views once unbound.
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

    // Each listener is removed before its reference is dropped. Nulling the field alone would
    // leave the view holding a listener that captures the fragment.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvUserName.setOnClickListener(null);
    viewTvUserName = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewTvMyUserId.setOnClickListener(null);
    viewTvMyUserId = null;
    viewTvMyCopy.setOnClickListener(null);
    viewTvMyCopy = null;
    viewIvVip.setOnClickListener(null);
    viewIvVip = null;
    viewLlOpenVip.setOnClickListener(null);
    viewLlOpenVip = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewIvSet.setOnClickListener(null);
    viewIvSet = null;
    viewTvCoupon.setOnClickListener(null);
    viewTvCoupon = null;
    viewIvNotice.setOnClickListener(null);
    viewIvNotice = null;
    viewIvHeadHeader.setOnClickListener(null);
    viewIvHeadHeader = null;
    viewTvHeadUserName.setOnClickListener(null);
    viewTvHeadUserName = null;
    // The five click-only views are released here as well. The fragment has no fields for them, so
    // this is the only cleanup they get.
    viewTvWallet.setOnClickListener(null);
    viewTvWallet = null;
    viewTvVip.setOnClickListener(null);
    viewTvVip = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewClLayout.setOnClickListener(null);
    viewClLayout = null;
    viewFlInvite.setOnClickListener(null);
    viewFlInvite = null;

    // The base class cleanup runs last, after this class has released its own bindings.
    super.unbind();
  }
}
