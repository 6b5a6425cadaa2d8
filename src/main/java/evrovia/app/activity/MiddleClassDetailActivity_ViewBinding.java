/*
 * Connects the detail activity's fields to the views in its inflated layout and routes the taps of
 * many of those views to the activity's single onClick method. The constructor runs once on the UI
 * thread: it looks each view up by id in the source view, checks its type, stores it in the
 * matching activity field and, for tappable views, adds a listener that forwards to onClick. Each
 * tappable view is also kept in a private field here, because some of them have no activity field
 * and unbind must still reach them to detach their listeners. unbind reverses the whole setup and
 * may be called only once; a second call throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class MiddleClassDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It stays non-null until unbind, which uses that as its sign that
   * bindings are still active.
   */
  private MiddleClassDetailActivity target;
  
  /**
   * Each of these view fields holds a view whose click listener this class added. unbind needs
   * them to detach the listeners; the activity's own fields are nulled before that point, and six
   * of these views have no activity field at all.
   */
  private View viewTryListen;
  
  private View viewDetailBuy;
  
  private View viewLogin;
  
  private View viewBuy;
  
  private View viewEditHolder;
  
  private View viewClassDetail;
  
  private View viewVipOpen;
  
  private View viewLearnNum;
  
  private View viewCollection;
  
  private View viewRightShare;
  
  private View viewReceiverCoupon;
  
  private View viewRightShare2;
  
  private View viewLeftIcon1;
  
  private View viewLeftIcon2;
  
  private View viewVideoTv;
  
  @UiThread
  public MiddleClassDetailActivity_ViewBinding(MiddleClassDetailActivity target, View source) {
    // The base binding runs first so the views it binds are in place before this class binds its
    // own.
    super(target, source);
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and puts the quoted text in the error message, so a layout change fails here and not
    // later.
    target.collapsing_tool_bar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_layout, "field 'collapsing_tool_bar_layout'", CollapsingToolbarLayout.class);
    target.tb_layout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tb_layout'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.view_split = Utils.findRequiredView(source, R.id.view_split, "field 'view_split'");
    target.tv_saletype = Utils.findRequiredViewAsType(source, R.id.tv_saletype, "field 'tv_saletype'", TextView.class);
    // Views with a click handler are first looked up as plain View, because the same reference is
    // used three ways: it is cast for the field, kept for unbind, and given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_try_listen, "field 'tv_try_listen' and method 'onClick'");
    target.tv_try_listen = Utils.castView(view, R.id.tv_try_listen, "field 'tv_try_listen'", TextView.class);
    this.viewTryListen = view;
    // The debouncing listener ignores rapid repeat taps. It passes the tapped view on, so the one
    // onClick method receives all of these views and must tell them apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    target.ll_buy_container = Utils.findRequiredViewAsType(source, R.id.ll_buy_container, "field 'll_buy_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_buy, "field 'tv_detail_buy' and method 'onClick'");
    target.tv_detail_buy = Utils.castView(view, R.id.tv_detail_buy, "field 'tv_detail_buy'", TextView.class);
    this.viewDetailBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    this.viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'onClick'");
    target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    this.viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_edit_holder, "field 'view_edit_holder' and method 'onClick'");
    // Stored without a cast because the activity field is a plain View; only the plain lookup is
    // needed.
    target.view_edit_holder = view;
    this.viewEditHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    target.view_line_1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1'");
    target.sc_iv_detail = Utils.findRequiredViewAsType(source, R.id.sc_iv_detail, "field 'sc_iv_detail'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_class_detail, "field 'iv_class_detail' and method 'onClick'");
    target.iv_class_detail = Utils.castView(view, R.id.iv_class_detail, "field 'iv_class_detail'", ImageView.class);
    this.viewClassDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    target.tv_title_detail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tv_title_detail'", TextView.class);
    target.tv_short_title = Utils.findRequiredViewAsType(source, R.id.tv_short_title, "field 'tv_short_title'", TextView.class);
    target.tv_chapter_num = Utils.findRequiredViewAsType(source, R.id.tv_chapter_num, "field 'tv_chapter_num'", TextView.class);
    target.tv_cost_price = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tv_cost_price'", TextView.class);
    target.tv_save_price = Utils.findRequiredViewAsType(source, R.id.tv_save_price, "field 'tv_save_price'", TextView.class);
    target.ll_cost_price = Utils.findRequiredViewAsType(source, R.id.ll_cost_price, "field 'll_cost_price'", LinearLayout.class);
    target.tv_price_actual = Utils.findRequiredViewAsType(source, R.id.tv_price_actual, "field 'tv_price_actual'", TextView.class);
    target.iv_free = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'iv_free'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_vip_open, "field 'fl_vip_open' and method 'onClick'");
    target.fl_vip_open = Utils.castView(view, R.id.fl_vip_open, "field 'fl_vip_open'", FrameLayout.class);
    this.viewVipOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    target.iv_vip_free = Utils.findRequiredViewAsType(source, R.id.iv_vip_free, "field 'iv_vip_free'", ImageView.class);
    // Only the list itself is bound here; its adapter and contents are left to the activity.
    target.rv_learn_num = Utils.findRequiredViewAsType(source, R.id.rv_learn_num, "field 'rv_learn_num'", RecyclerView.class);
    target.rl_coupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_learn_num, "field 'rl_learn_num' and method 'onClick'");
    target.rl_learn_num = Utils.castView(view, R.id.rl_learn_num, "field 'rl_learn_num'", RelativeLayout.class);
    this.viewLearnNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_learn_num_line = Utils.findRequiredView(source, R.id.view_learn_num_line, "field 'view_learn_num_line'");
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onClick'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    this.viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    target.tv_learn_num = Utils.findRequiredViewAsType(source, R.id.tv_learn_num, "field 'tv_learn_num'", TextView.class);
    target.tv_coupon_desc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tv_coupon_desc'", TextView.class);
    target.rl_comment_bottom = Utils.findRequiredViewAsType(source, R.id.rl_comment_bottom, "field 'rl_comment_bottom'", RelativeLayout.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    // The next six views get a click handler but no activity field ("method 'onClick'" only), so
    // the private field below is the only reference this binding has to each of them.
    view = Utils.findRequiredView(source, R.id.iv_right_share, "method 'onClick'");
    this.viewRightShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_receiver_coupon, "method 'onClick'");
    this.viewReceiverCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_right_share2, "method 'onClick'");
    this.viewRightShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_left_icon1, "method 'onClick'");
    this.viewLeftIcon1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_left_icon2, "method 'onClick'");
    this.viewLeftIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
    // Last listener added; every view with a listener added in this constructor is nulled again in
    // unbind, in the same order.
    view = Utils.findRequiredView(source, R.id.iv_videoTV, "method 'onClick'");
    this.viewVideoTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View param1View) {
            target.onClick(param1View);
          }
        });
  }
  
  /**
   * Releases every view reference and listener so the views and the activity can be collected
   * after the activity is destroyed.
   */
  public void unbind() {
    // Read into a local and cleared from the field before any other work. If unbind is called
    // again, the field is already null and the call reaches the exception below instead of
    // repeating the cleanup.
    MiddleClassDetailActivity target = this.target;
    if (target != null) {
      this.target = null;
      // Each field this constructor filled is set back to null, so stale views are not used after
      // teardown.
      target.collapsing_tool_bar_layout = null;
      target.tb_layout = null;
      target.vp_content = null;
      target.iv_background = null;
      target.tv_money = null;
      target.view_split = null;
      target.tv_saletype = null;
      target.tv_try_listen = null;
      target.ll_buy_container = null;
      target.tv_detail_buy = null;
      target.tv_login = null;
      target.ll_bottom = null;
      target.ll_buy = null;
      target.app_bar_layout = null;
      target.tv_title = null;
      target.tv_title2 = null;
      target.view_edit_holder = null;
      target.view_line_1 = null;
      target.sc_iv_detail = null;
      target.iv_class_detail = null;
      target.tv_title_detail = null;
      target.tv_short_title = null;
      target.tv_chapter_num = null;
      target.tv_cost_price = null;
      target.tv_save_price = null;
      target.ll_cost_price = null;
      target.tv_price_actual = null;
      target.iv_free = null;
      target.fl_vip_open = null;
      target.iv_vip_free = null;
      target.rv_learn_num = null;
      target.rl_coupon = null;
      target.rl_learn_num = null;
      target.view_line = null;
      target.view_learn_num_line = null;
      target.iv_collection = null;
      target.tv_learn_num = null;
      target.tv_coupon_desc = null;
      target.rl_comment_bottom = null;
      target.et_comment = null;
      // Removing the listener detaches the anonymous listener, which holds the activity, from the
      // view; nulling the field then drops this class's own reference.
      this.viewTryListen.setOnClickListener(null);
      this.viewTryListen = null;
      this.viewDetailBuy.setOnClickListener(null);
      this.viewDetailBuy = null;
      this.viewLogin.setOnClickListener(null);
      this.viewLogin = null;
      this.viewBuy.setOnClickListener(null);
      this.viewBuy = null;
      this.viewEditHolder.setOnClickListener(null);
      this.viewEditHolder = null;
      this.viewClassDetail.setOnClickListener(null);
      this.viewClassDetail = null;
      this.viewVipOpen.setOnClickListener(null);
      this.viewVipOpen = null;
      this.viewLearnNum.setOnClickListener(null);
      this.viewLearnNum = null;
      this.viewCollection.setOnClickListener(null);
      this.viewCollection = null;
      this.viewRightShare.setOnClickListener(null);
      this.viewRightShare = null;
      this.viewReceiverCoupon.setOnClickListener(null);
      this.viewReceiverCoupon = null;
      this.viewRightShare2.setOnClickListener(null);
      this.viewRightShare2 = null;
      this.viewLeftIcon1.setOnClickListener(null);
      this.viewLeftIcon1 = null;
      this.viewLeftIcon2.setOnClickListener(null);
      this.viewLeftIcon2 = null;
      this.viewVideoTv.setOnClickListener(null);
      this.viewVideoTv = null;
      // The base class is released last, after this class has finished using the views it bound.
      super.unbind();
      return;
    } 
    // Reached only when bindings were already cleared, so a double unbind fails loudly and does
    // not silently do nothing.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
