/*
 * Connects VIPCenterActivity's annotated fields to the views in its layout and routes six click
 * targets to onViewClicked. The constructor looks up each view by id, requiring it to exist with
 * the expected type. For each click target it keeps the view and sets a DebouncingOnClickListener
 * that calls target.onViewClicked. unbind undoes this by clearing the activity's fields and the
 * listeners, then calls the base unbind; a second call throws IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class VIPCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private VIPCenterActivity target;

  /**
   * The click-target views are kept so that unbind can remove their listeners.
   */
  private View viewUserName;

  private View viewBuy;

  private View viewSendFriend;

  private View viewLeft;

  private View viewOpenCard;

  private View viewAutoProtocol;

  @UiThread
  public VIPCenterActivity_ViewBinding(VIPCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id; the quoted text names the field
    // in that error.
    target.view_please_holder = Utils.findRequiredView(source, R.id.view_please_holder, "field 'view_please_holder'");
    target.rv_recomment = Utils.findRequiredViewAsType(source, R.id.rv_recomment, "field 'rv_recomment'", RecyclerView.class);
    target.iv_header_vip = Utils.findRequiredViewAsType(source, R.id.iv_header_vip, "field 'iv_header_vip'", ImageView.class);
    // tv_userName is both a field and a click target, so the view is found once, cast to TextView,
    // stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_userName, "field 'tv_userName' and method 'onViewClicked'");
    target.tv_userName = Utils.castView(view, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    viewUserName = view;
    // The debouncing listener drops a click that arrives right after another, in addition to the
    // isFastClick check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.tv_noVip_tips = Utils.findRequiredViewAsType(source, R.id.tv_noVip_tips, "field 'tv_noVip_tips'", TextView.class);
    target.tv_phone_vip = Utils.findRequiredViewAsType(source, R.id.tv_phone_vip, "field 'tv_phone_vip'", TextView.class);
    target.iv_bgVip = Utils.findRequiredViewAsType(source, R.id.iv_bgVip, "field 'iv_bgVip'", ImageView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_vip_course = Utils.findRequiredViewAsType(source, R.id.ll_vip_course, "field 'll_vip_course'", LinearLayout.class);
    target.ll_proxy = Utils.findRequiredViewAsType(source, R.id.ll_proxy, "field 'll_proxy'", LinearLayout.class);
    target.cb_auth_protocol = Utils.findRequiredViewAsType(source, R.id.cb_auth_protocol, "field 'cb_auth_protocol'", CheckBox.class);
    // tv_send_friend, iv_left_vip, tv_open_card and tv_auto_protocol only receive clicks and have
    // no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_send_friend, "method 'onViewClicked'");
    viewSendFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_vip, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_card, "method 'onViewClicked'");
    viewOpenCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_protocol, "method 'onViewClicked'");
    viewAutoProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VIPCenterActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references leaves the activity without pointers into the view tree after
    // unbinding.
    target.view_please_holder = null;
    target.rv_recomment = null;
    target.iv_header_vip = null;
    target.tv_userName = null;
    target.tv_endTime = null;
    target.tv_noVip_tips = null;
    target.tv_phone_vip = null;
    target.iv_bgVip = null;
    target.view_pager = null;
    target.magic_indicator = null;
    target.tv_buy = null;
    target.ll_vip_course = null;
    target.ll_proxy = null;
    target.cb_auth_protocol = null;

    // The listeners are removed because each anonymous listener holds the activity through the
    // captured target.
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewSendFriend.setOnClickListener(null);
    viewSendFriend = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewOpenCard.setOnClickListener(null);
    viewOpenCard = null;
    viewAutoProtocol.setOnClickListener(null);
    viewAutoProtocol = null;

    // The base unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
