/*
 * Wires the withdrawal screen's layout to AtOnceWithdrawalActivity. The constructor looks up
 * fifteen views in the inflated hierarchy and stores them in the activity's fields. It also
 * attaches debounced click listeners to fifteen clickable views, and every one of those listeners
 * forwards to the single target.onViewClicked(View) method. Three views (tv_luckDraw, tv_money and
 * tv_friend_buy_h5) are both stored in a field and made clickable. The binding keeps its own
 * reference to every clickable view so that unbind can detach the listeners and null the
 * activity's fields; unbind may run only once, since a second call finds target already null and
 * throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.running_text.NumberRunningTextView;

public class AtOnceWithdrawalActivity_ViewBinding extends BaseActivity_ViewBinding {
   /**
    * The bound activity. Every click listener created in the constructor captures it, and unbind
    * nulls it first so that a repeated unbind is detected.
    */
   private AtOnceWithdrawalActivity target;
   /**
    * Each of these fields holds a clickable view only so that unbind can remove its listener; the
    * same view may or may not also be exposed through a field on the activity.
    */
   private View luckDrawView;
   private View moneyView;
   private View friendBuyH5View;
   private View withdrawView;
   private View moneyRecordView;
   private View turnTableView;
   private View leftFinishView;
   private View wechatView;
   private View wechatCircleView;
   private View posterView;
   private View copyLinkView;
   private View rulerRedPackageView;
   private View friendBuyVipView;
   private View friendBuyClassView;
   private View friendBuyPhoneView;

   /**
    * Runs on the UI thread once the layout exists. If any id below is missing from source, the
    * lookup throws, so every listed id must be present in the activity's layout.
    */
   @UiThread
   public AtOnceWithdrawalActivity_ViewBinding(final AtOnceWithdrawalActivity target, View source) {
      // The base binding receives the same target and source before this class binds its own
      // views.
      super(target, source);
      this.target = target;
      // findRequiredViewAsType both finds and casts the view; the quoted description is used only
      // in the error message when the view is absent or of another type.
      target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
      target.rv_atOnceWithdrawal = Utils.findRequiredViewAsType(source, R.id.rv_atOnceWithdrawal, "field 'rv_atOnceWithdrawal'", RecyclerView.class);
      // For a view that is both a field and a click target, the view is found once untyped and
      // then cast separately, so the field and the listener refer to the same instance.
      View view = Utils.findRequiredView(source, R.id.tv_luckDraw, "field 'tv_luckDraw' and method 'onViewClicked'");
      target.tv_luckDraw = Utils.castView(view, R.id.tv_luckDraw, "field 'tv_luckDraw'", TextView.class);
      this.luckDrawView = view;
      // DebouncingOnClickListener drops further clicks on any debounced view until its posted
      // re-enable runs on the main thread, so a quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            // Every listener in this class calls the same handler, so the handler can only tell
            // the views apart through the View passed in.
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_money, "field 'tv_money' and method 'onViewClicked'");
      // tv_money is cast to NumberRunningTextView, so the layout must declare that view type under
      // this id or the cast fails at bind time.
      target.tv_money = Utils.castView(view, R.id.tv_money, "field 'tv_money'", NumberRunningTextView.class);
      this.moneyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.tv_des_atOnce = Utils.findRequiredViewAsType(source, R.id.tv_des_atOnce, "field 'tv_des_atOnce'", TextView.class);
      // The field name differs from its id here: banner is bound to R.id.banner_withDrawal, so
      // renaming either side must keep this pairing.
      target.banner = Utils.findRequiredViewAsType(source, R.id.banner_withDrawal, "field 'banner'", Banner.class);
      target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
      target.net_scroll_view = Utils.findRequiredViewAsType(source, R.id.net_scroll_view, "field 'net_scroll_view'", NestedScrollView.class);
      target.rl_title_atOnce = Utils.findRequiredViewAsType(source, R.id.rl_title_atOnce, "field 'rl_title_atOnce'", RelativeLayout.class);
      target.fl_sharePoster = Utils.findRequiredViewAsType(source, R.id.fl_sharePoster, "field 'fl_sharePoster'", FrameLayout.class);
      target.tv_sizeSeat = Utils.findRequiredViewAsType(source, R.id.tv_sizeSeat, "field 'tv_sizeSeat'", TextView.class);
      target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.tv_friend_buy_h5, "field 'tv_friend_buy_h5' and method 'onViewClicked'");
      target.tv_friend_buy_h5 = Utils.castView(view, R.id.tv_friend_buy_h5, "field 'tv_friend_buy_h5'", TextView.class);
      this.friendBuyH5View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      target.rl_friend_buy = Utils.findRequiredViewAsType(source, R.id.rl_friend_buy, "field 'rl_friend_buy'", RelativeLayout.class);
      // From here on, views are bound for clicks only; the activity gets no field for them, and
      // only this binding's own fields keep a reference.
      view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
      this.withdrawView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_moneyRecord, "method 'onViewClicked'");
      this.moneyRecordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_turnTable, "method 'onViewClicked'");
      this.turnTableView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_left_finish, "method 'onViewClicked'");
      this.leftFinishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
      this.wechatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onViewClicked'");
      this.wechatCircleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_poster, "method 'onViewClicked'");
      this.posterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_copyLink, "method 'onViewClicked'");
      this.copyLinkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_ruler_redPackage, "method 'onViewClicked'");
      this.rulerRedPackageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_friend_buy_vip, "method 'onViewClicked'");
      this.friendBuyVipView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_friend_buy_class, "method 'onViewClicked'");
      this.friendBuyClassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_friend_buy_phone, "method 'onViewClicked'");
      this.friendBuyPhoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
   }

   /**
    * Releases everything in a fixed order: first the activity's fields, then each click listener,
    * and last the base binding.
    */
   @Override
   public void unbind() {
      AtOnceWithdrawalActivity target = this.target;
      if (target != null) {
         // Clearing target before anything else means a second unbind sees null and throws instead
         // of touching the views again.
         this.target = null;
         target.tv01 = null;
         target.rv_atOnceWithdrawal = null;
         target.tv_luckDraw = null;
         target.tv_money = null;
         target.tv_time = null;
         target.tv_des_atOnce = null;
         target.banner = null;
         target.viewFlipper = null;
         target.net_scroll_view = null;
         target.rl_title_atOnce = null;
         target.fl_sharePoster = null;
         target.tv_sizeSeat = null;
         target.iv_qr = null;
         target.tv_friend_buy_h5 = null;
         target.rl_friend_buy = null;
         // Removing the listener cuts the path from the view to the anonymous listener that holds
         // the activity, so the view can no longer call into it after unbinding.
         this.luckDrawView.setOnClickListener(null);
         this.luckDrawView = null;
         this.moneyView.setOnClickListener(null);
         this.moneyView = null;
         this.friendBuyH5View.setOnClickListener(null);
         this.friendBuyH5View = null;
         this.withdrawView.setOnClickListener(null);
         this.withdrawView = null;
         this.moneyRecordView.setOnClickListener(null);
         this.moneyRecordView = null;
         this.turnTableView.setOnClickListener(null);
         this.turnTableView = null;
         this.leftFinishView.setOnClickListener(null);
         this.leftFinishView = null;
         this.wechatView.setOnClickListener(null);
         this.wechatView = null;
         this.wechatCircleView.setOnClickListener(null);
         this.wechatCircleView = null;
         this.posterView.setOnClickListener(null);
         this.posterView = null;
         this.copyLinkView.setOnClickListener(null);
         this.copyLinkView = null;
         this.rulerRedPackageView.setOnClickListener(null);
         this.rulerRedPackageView = null;
         this.friendBuyVipView.setOnClickListener(null);
         this.friendBuyVipView = null;
         this.friendBuyClassView.setOnClickListener(null);
         this.friendBuyClassView = null;
         this.friendBuyPhoneView.setOnClickListener(null);
         this.friendBuyPhoneView = null;
         // The base binding is unbound last, after this class has released everything it set up.
         super.unbind();
      } else {
         // A second call to unbind is treated as an error rather than silently ignored.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
