/*
 * Connects HomeFragment2's view fields and its click handler to an inflated home layout through
 * ButterKnife. The constructor looks up each required id in source, fills 44 view fields on the
 * target and wires 18 views to target.onClick through debouncing listeners; seven of those 18 also
 * fill a target field, the other eleven only receive clicks. The 18 listener views are kept in
 * this object's own fields so that unbind can detach them. unbind reverses the constructor,
 * clearing target fields, removing every listener and dropping its own references before calling
 * super.unbind, and may run only once.
 */
package evrovia.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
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

import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import evrovia.app.R;
import evrovia.app.base.BaseFragment_ViewBinding;
import evrovia.app.view.TextViewVertical;

public class HomeFragment2_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is how a second unbind
   * call is detected.
   */
  private HomeFragment2 target;

  /**
   * Each view* field holds a view that was given a click listener, so unbind can call
   * setOnClickListener(null) on it; this one and the next six also back a typed field on the
   * target, while the remaining eleven are click-only.
   */
  private View viewIvAd;

  private View viewIvScan;

  private View viewIvMessage;

  private View viewSlRadioPlayer;

  private View viewIvPlayStatus;

  private View viewIvPlayStatusTop;

  private View viewTvPlayName;

  /**
   * The views stored from here on have no target field, so these references exist only in this
   * binding.
   */
  private View viewTvWatch;

  private View viewTvMorePromote;

  private View viewTvMoreGroupUp;

  private View viewTvMoreParent;

  private View viewTvSearch;

  private View viewTvShortVideoMore;

  private View viewTvActive;

  private View viewIvFloatClose;

  private View viewIvClose;

  private View viewClLayout;

  private View viewTvDailyPlay;

  /**
   * target is final because every anonymous listener below captures it; source must contain every
   * id looked up here, since each lookup is required.
   */
  @UiThread
  public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
    // The superclass binds its own views on the same target before the home-specific lookups
    // below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType looks up the id in source and casts it to the given class; a missing
    // id or a view of another class makes it throw, and the quoted field description appears in
    // that error message.
    target.rv_personality_recommend = Utils.findRequiredViewAsType(source, R.id.rv_personality_recommend, "field 'rv_personality_recommend'", RecyclerView.class);
    target.cons_personal_recommend = Utils.findRequiredViewAsType(source, R.id.cons_personal_recommend, "field 'cons_personal_recommend'", ConstraintLayout.class);
    target.fl_active = Utils.findRequiredViewAsType(source, R.id.fl_active, "field 'fl_active'", FrameLayout.class);
    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
    target.rv_grow_up = Utils.findRequiredViewAsType(source, R.id.rv_grow_up, "field 'rv_grow_up'", RecyclerView.class);
    target.cons_grow_up = Utils.findRequiredViewAsType(source, R.id.cons_grow_up, "field 'cons_grow_up'", ConstraintLayout.class);
    target.tv_grow_Up = Utils.findRequiredViewAsType(source, R.id.tv_grow_Up, "field 'tv_grow_Up'", TextView.class);
    target.con_parent_class = Utils.findRequiredViewAsType(source, R.id.con_parent_class, "field 'con_parent_class'", ConstraintLayout.class);
    target.tv_parent_course = Utils.findRequiredViewAsType(source, R.id.tv_parent_course, "field 'tv_parent_course'", TextView.class);
    target.rv_parent_class = Utils.findRequiredViewAsType(source, R.id.rv_parent_class, "field 'rv_parent_class'", RecyclerView.class);
    target.con_promote_class = Utils.findRequiredViewAsType(source, R.id.con_promote_class, "field 'con_promote_class'", ConstraintLayout.class);
    target.rv_promote_class = Utils.findRequiredViewAsType(source, R.id.rv_promote_class, "field 'rv_promote_class'", RecyclerView.class);
    target.tv_promotion_course = Utils.findRequiredViewAsType(source, R.id.tv_promotion_course, "field 'tv_promotion_course'", TextView.class);
    target.ll_teach_big = Utils.findRequiredViewAsType(source, R.id.ll_teach_big, "field 'll_teach_big'", LinearLayout.class);
    target.rv_teacher_big = Utils.findRequiredViewAsType(source, R.id.rv_teacher_big, "field 'rv_teacher_big'", RecyclerView.class);
    target.ll_hot_recommend = Utils.findRequiredViewAsType(source, R.id.ll_hot_recommend, "field 'll_hot_recommend'", LinearLayout.class);
    target.rv_recommend_class = Utils.findRequiredViewAsType(source, R.id.rv_recommend_class, "field 'rv_recommend_class'", RecyclerView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.smRefresh, "field 'smRefresh'", SmartRefreshLayout.class);
    target.rv_secondMenu_one = Utils.findRequiredViewAsType(source, R.id.rv_secondMenu_one, "field 'rv_secondMenu_one'", RecyclerView.class);
    target.rv_secondMenu_two = Utils.findRequiredViewAsType(source, R.id.rv_secondMenu_two, "field 'rv_secondMenu_two'", RecyclerView.class);
    target.cons_short_video = Utils.findRequiredViewAsType(source, R.id.cons_short_video, "field 'cons_short_video'", ConstraintLayout.class);
    target.rv_short_video = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'rv_short_video'", RecyclerView.class);
    // Views with both a field and a click handler are fetched untyped with findRequiredView, kept
    // in viewIvAd for unbind, then cast with castView for the target field; the description names
    // both uses so a failure reports which binding needed the view.
    viewIvAd = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClick'");
    target.iv_ad = Utils.castView(viewIvAd, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    // DebouncingOnClickListener suppresses clicks that follow one another too quickly, and every
    // handler passes the clicked view to the same target.onClick, which therefore receives clicks
    // from all 18 views.
    viewIvAd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
    // The field name banner_home differs from the id it is bound to, R.id.banner.
    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner_home'", Banner.class);
    viewIvScan = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
    // iv_scan and iv_message follow the same three steps as iv_ad: untyped lookup kept for unbind,
    // cast for the target field, debounced listener.
    target.iv_scan = Utils.castView(viewIvScan, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    viewIvScan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewIvMessage = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = Utils.castView(viewIvMessage, R.id.iv_message, "field 'iv_message'", ImageView.class);
    viewIvMessage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_daily_radio = Utils.findRequiredViewAsType(source, R.id.ll_daily_radio, "field 'll_daily_radio'", LinearLayout.class);
    target.rl_banner_ad = Utils.findRequiredViewAsType(source, R.id.rl_banner_ad, "field 'rl_banner_ad'", RelativeLayout.class);
    target.ll_float = Utils.findRequiredViewAsType(source, R.id.ll_float, "field 'll_float'", LinearLayout.class);
    target.iv_float_img = Utils.findRequiredViewAsType(source, R.id.iv_float_img, "field 'iv_float_img'", ImageView.class);
    target.cl_active = Utils.findRequiredViewAsType(source, R.id.cl_active, "field 'cl_active'", ConstraintLayout.class);
    // tv_active_title is typed as the app's TextViewVertical, so the view at this id must be that
    // class or a subclass for the cast to succeed.
    target.tv_active_title = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tv_active_title'", TextViewVertical.class);
    // The radio player card is a ShadowLayout; a tap on it reaches target.onClick with the card
    // itself as v, while the play-status icons and play name below have listeners of their own.
    viewSlRadioPlayer = Utils.findRequiredView(source, R.id.sl_radio_player, "field 'sl_radio_player' and method 'onClick'");
    target.sl_radio_player = Utils.castView(viewSlRadioPlayer, R.id.sl_radio_player, "field 'sl_radio_player'", ShadowLayout.class);
    viewSlRadioPlayer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_fm_img = Utils.findRequiredViewAsType(source, R.id.iv_fm_img, "field 'iv_fm_img'", ImageView.class);
    target.tv_radio_title = Utils.findRequiredViewAsType(source, R.id.tv_radio_title, "field 'tv_radio_title'", TextView.class);
    target.tv_play_time = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tv_play_time'", TextView.class);
    // The two play-status icons, iv_play_status and iv_play_status_top, are wired the same way,
    // each with its own listener and its own view field.
    viewIvPlayStatus = Utils.findRequiredView(source, R.id.iv_play_status, "field 'iv_play_status' and method 'onClick'");
    target.iv_play_status = Utils.castView(viewIvPlayStatus, R.id.iv_play_status, "field 'iv_play_status'", ImageView.class);
    viewIvPlayStatus.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewIvPlayStatusTop = Utils.findRequiredView(source, R.id.iv_play_status_top, "field 'iv_play_status_top' and method 'onClick'");
    target.iv_play_status_top = Utils.castView(viewIvPlayStatusTop, R.id.iv_play_status_top, "field 'iv_play_status_top'", ImageView.class);
    viewIvPlayStatusTop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_play_img = Utils.findRequiredViewAsType(source, R.id.iv_play_img, "field 'iv_play_img'", ImageView.class);
    viewTvPlayName = Utils.findRequiredView(source, R.id.tv_play_name, "field 'tv_play_name' and method 'onClick'");
    target.tv_play_name = Utils.castView(viewTvPlayName, R.id.tv_play_name, "field 'tv_play_name'", TextView.class);
    viewTvPlayName.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_messageNotice = Utils.findRequiredViewAsType(source, R.id.tv_messageNotice, "field 'tv_messageNotice'", TextView.class);
    target.net_scroll_view = Utils.findRequiredViewAsType(source, R.id.net_scroll_view, "field 'net_scroll_view'", NestedScrollView.class);
    target.ll_top_container = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'll_top_container'", LinearLayout.class);
    // Click-only bindings: findRequiredView still fails on a missing id, but with no field to fill
    // there is no castView step, and the description mentions only the method.
    viewTvSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewTvMoreGroupUp = Utils.findRequiredView(source, R.id.tv_more_group_up, "method 'onClick'");
    viewTvMoreGroupUp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewTvMoreParent = Utils.findRequiredView(source, R.id.tv_more_parent, "method 'onClick'");
    viewTvMoreParent.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewTvMorePromote = Utils.findRequiredView(source, R.id.tv_more_promote, "method 'onClick'");
    viewTvMorePromote.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewTvWatch = Utils.findRequiredView(source, R.id.tv_watch, "method 'onClick'");
    viewTvWatch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewTvActive = Utils.findRequiredView(source, R.id.tv_active, "method 'onClick'");
    viewTvActive.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewTvShortVideoMore = Utils.findRequiredView(source, R.id.tv_short_video_more, "method 'onClick'");
    viewTvShortVideoMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewIvFloatClose = Utils.findRequiredView(source, R.id.iv_float_close, "method 'onClick'");
    viewIvFloatClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewIvClose = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewClLayout = Utils.findRequiredView(source, R.id.cl_layout, "method 'onClick'");
    viewClLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_daily_play is the last of the 18 listener views; adding a clickable view needs a field
    // for it, a lookup and listener here and the two clearing lines in unbind.
    viewTvDailyPlay = Utils.findRequiredView(source, R.id.tv_daily_play, "method 'onClick'");
    viewTvDailyPlay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up and may be called only once per binding.
   */
  @Override
  public void unbind() {
    HomeFragment2 target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local and the field nulled before anything else, so the binding stops
    // referencing the fragment while the work below uses the local.
    this.target = null;

    // All 44 fields assigned in the constructor are nulled so the fragment stops holding views of
    // the released layout; a field added to the constructor needs a matching line here.
    target.rv_personality_recommend = null;
    target.cons_personal_recommend = null;
    target.fl_active = null;
    target.rv_live = null;
    target.rv_grow_up = null;
    target.cons_grow_up = null;
    target.tv_grow_Up = null;
    target.con_parent_class = null;
    target.tv_parent_course = null;
    target.rv_parent_class = null;
    target.con_promote_class = null;
    target.rv_promote_class = null;
    target.tv_promotion_course = null;
    target.ll_teach_big = null;
    target.rv_teacher_big = null;
    target.ll_hot_recommend = null;
    target.rv_recommend_class = null;
    target.smRefresh = null;
    target.rv_secondMenu_one = null;
    target.rv_secondMenu_two = null;
    target.cons_short_video = null;
    target.rv_short_video = null;
    target.iv_ad = null;
    target.fl_ad = null;
    target.banner_home = null;
    target.iv_scan = null;
    target.iv_message = null;
    target.ll_daily_radio = null;
    target.rl_banner_ad = null;
    target.ll_float = null;
    target.iv_float_img = null;
    target.cl_active = null;
    target.tv_active_title = null;
    target.sl_radio_player = null;
    target.iv_fm_img = null;
    target.tv_radio_title = null;
    target.tv_play_time = null;
    target.iv_play_status = null;
    target.iv_play_status_top = null;
    target.iv_play_img = null;
    target.tv_play_name = null;
    target.tv_messageNotice = null;
    target.net_scroll_view = null;
    target.ll_top_container = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener holds the target and would otherwise keep the fragment reachable from any view that
    // outlives this binding.
    viewIvAd.setOnClickListener(null);
    viewIvAd = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewSlRadioPlayer.setOnClickListener(null);
    viewSlRadioPlayer = null;
    viewIvPlayStatus.setOnClickListener(null);
    viewIvPlayStatus = null;
    viewIvPlayStatusTop.setOnClickListener(null);
    viewIvPlayStatusTop = null;
    viewTvPlayName.setOnClickListener(null);
    viewTvPlayName = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvMoreGroupUp.setOnClickListener(null);
    viewTvMoreGroupUp = null;
    viewTvMoreParent.setOnClickListener(null);
    viewTvMoreParent = null;
    viewTvMorePromote.setOnClickListener(null);
    viewTvMorePromote = null;
    viewTvWatch.setOnClickListener(null);
    viewTvWatch = null;
    viewTvActive.setOnClickListener(null);
    viewTvActive = null;
    viewTvShortVideoMore.setOnClickListener(null);
    viewTvShortVideoMore = null;
    viewIvFloatClose.setOnClickListener(null);
    viewIvFloatClose = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewClLayout.setOnClickListener(null);
    viewClLayout = null;
    viewTvDailyPlay.setOnClickListener(null);
    viewTvDailyPlay = null;

    // The superclass is unbound last, after this class's own fields are cleared, the reverse of
    // the constructor where it ran first.
    super.unbind();
  }
}
