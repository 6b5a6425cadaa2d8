/*
 * Binds views from an inflated layout to the fields of a LectureLiveBroadcastActivity and routes
 * clicks on 27 of those views to the activity's single onViewClicked method. The constructor first
 * lets the base binding do its work, then looks up each view by resource id, casts it where a
 * field needs a specific type, and attaches a debouncing click listener where a click is wanted.
 * The views that carry listeners are also kept in this object's own fields. unbind undoes all of
 * this in reverse: it nulls the activity's view fields, detaches every listener, and finally lets
 * the base binding release its views.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

/**
 * Extends BaseActivity_ViewBinding so that the base activity's views are bound by the super
 * constructor and released by super.unbind; this class adds only the views that belong to this
 * activity.
 */
public class LectureLiveBroadcastActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled in. It is set in the constructor and nulled in unbind, so
   * a null value means the bindings were already cleared.
   */
  private LectureLiveBroadcastActivity target;

  /**
   * Each of these View fields holds a view that got a click listener in the constructor. unbind
   * reads them to call setOnClickListener(null), so every listener added below needs a matching
   * field here and a matching cleanup line.
   */
  private View swichCameraView;

  private View beautyView;

  private View rankingList2View;

  private View noReadPortView;

  private View noReadLandView;

  /**
   * From this field on, the views have no field on the activity; they are bound only for their
   * click. This reference is the only place they are kept, so unbind can still reach them.
   */
  private View swichCameraPorView;

  private View shareView;

  private View sharePorView;

  private View beautyPorView;

  private View quitLiveView;

  private View rankingLecturePortView;

  private View rankingSeatView;

  private View quitLivePorView;

  private View leftIconEndView;

  private View rankingView;

  private View refreshView;

  private View refreshPorView;

  private View liveDataView;

  private View landIconEndView;

  private View liveDataLandView;

  private View prohibitListView;

  private View prohibitLandView;

  private View goodsView;

  private View goodsContainerView;

  private View goodsTitleView;

  private View goodsPriceView;

  private View goodsCloseView;

  /**
   * Must run on the main thread, because it touches views and sets listeners. source is the root
   * view searched for every id, and it must contain all of them. The activity's fields are
   * assigned directly, so they have to be visible from this package.
   */
  @UiThread
  public LectureLiveBroadcastActivity_ViewBinding(final LectureLiveBroadcastActivity target,
      View source) {
    // Runs the base binding first, so the base activity's views are in place before this class
    // binds its own; unbind reverses this order.
    super(target, source);

    // Stored so unbind can reach the same activity later and clear its fields.
    this.target = target;

    // Reused for every view that needs both a field and a listener, or only a listener, so that
    // one lookup serves the cast, the stored reference and setOnClickListener.
    View view;
    // Looks up the id under source and casts it to TXCloudVideoView in one step. If the id is
    // missing, the library throws and the quoted description names the field in the error.
    target.txCloudVidoView = Utils.findRequiredViewAsType(source, R.id.txCloudVidoView, "field 'txCloudVidoView'", TXCloudVideoView.class);
    // The description names both the field and the method, because this one view feeds both. A
    // failure message then points at both bindings.
    view = Utils.findRequiredView(source, R.id.iv_swichCamera, "field 'ivSwichCamera' and method 'onViewClicked'");
    // Checks that the view found is an ImageView before assigning it. A layout that uses another
    // widget type under this id fails here instead of at first use.
    target.ivSwichCamera = Utils.castView(view, R.id.iv_swichCamera, "field 'ivSwichCamera'", ImageView.class);
    // Keeps the view so unbind can remove the listener set on the next line.
    swichCameraView = view;
    // DebouncingOnClickListener calls doClick rather than onClick and drops rapid repeat clicks.
    // Quick double taps on this button therefore reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view.
        // onViewClicked must tell the views apart by their id, so a new clickable view needs a
        // case there as well as a binding here.
        target.onViewClicked(v);
      }
    });
    // The same field-plus-listener pattern as the camera button, applied to iv_beauty.
    view = Utils.findRequiredView(source, R.id.iv_beauty, "field 'ivBeauty' and method 'onViewClicked'");
    target.ivBeauty = Utils.castView(view, R.id.iv_beauty, "field 'ivBeauty'", ImageView.class);
    beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A long run of field-only bindings starts here. These views get no listener, so unbind only
    // nulls their fields.
    target.ch_duration = Utils.findRequiredViewAsType(source, R.id.ch_duration, "field 'ch_duration'", Chronometer.class);
    target.tv_internetSpeed = Utils.findRequiredViewAsType(source, R.id.tv_internetSpeed, "field 'tv_internetSpeed'", TextView.class);
    target.rl_lecturerInfo = Utils.findRequiredViewAsType(source, R.id.rl_lecturerInfo, "field 'rl_lecturerInfo'", RelativeLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_animotion = Utils.findRequiredViewAsType(source, R.id.tv_animotion, "field 'tv_animotion'", TextView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_watchNum = Utils.findRequiredViewAsType(source, R.id.tv_watchNum, "field 'tv_watchNum'", TextView.class);
    // The field name and the resource id differ: iv_lectureHeader is bound to
    // iv_lectureHeader_live. Renaming either one means editing this line, not just matching names.
    target.iv_lectureHeader = Utils.findRequiredViewAsType(source, R.id.iv_lectureHeader_live, "field 'iv_lectureHeader'", ImageView.class);
    target.iv_lectureHeader_port = Utils.findRequiredViewAsType(source, R.id.iv_lectureHeader_port, "field 'iv_lectureHeader_port'", ImageView.class);
    // A CheckBox is bound, but no listener is set on it here. Any reaction to its state comes from
    // the activity, not from this binding.
    target.cb_danmu = Utils.findRequiredViewAsType(source, R.id.cb_danmu, "field 'cb_danmu'", CheckBox.class);
    target.tvUv = Utils.findRequiredViewAsType(source, R.id.tv_uv, "field 'tvUv'", TextView.class);
    // The paired ids such as tv_uv and tv_uv_land are both required. The layout must contain both
    // views at once, or the constructor throws at the first missing one.
    target.tv_uv_land = Utils.findRequiredViewAsType(source, R.id.tv_uv_land, "field 'tv_uv_land'", TextView.class);
    target.tvShiChang = Utils.findRequiredViewAsType(source, R.id.tv_shiChang, "field 'tvShiChang'", TextView.class);
    target.tv_shiChang_land = Utils.findRequiredViewAsType(source, R.id.tv_shiChang_land, "field 'tv_shiChang_land'", TextView.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    target.ll_land_end = Utils.findRequiredViewAsType(source, R.id.ll_land_end, "field 'll_land_end'", LinearLayout.class);
    target.ll_liveContainer = Utils.findRequiredViewAsType(source, R.id.ll_liveContainer, "field 'll_liveContainer'", LinearLayout.class);
    target.rv_im = Utils.findRequiredViewAsType(source, R.id.rv_im, "field 'rv_im'", RecyclerView.class);
    // Bound as ConstraintLayout; changing the root tag of con_port or cons_bottom in the layout to
    // another layout class makes the cast fail.
    target.con_port = Utils.findRequiredViewAsType(source, R.id.con_port, "field 'con_port'", ConstraintLayout.class);
    target.cons_bottom = Utils.findRequiredViewAsType(source, R.id.cons_bottom, "field 'cons_bottom'", ConstraintLayout.class);
    target.iv_bg_por = Utils.findRequiredViewAsType(source, R.id.iv_bg_por, "field 'iv_bg_por'", ImageView.class);
    target.tv_nickName_por = Utils.findRequiredViewAsType(source, R.id.tv_nickName_por, "field 'tv_nickName_por'", TextView.class);
    target.tv_watchNum_por = Utils.findRequiredViewAsType(source, R.id.tv_watchNum_por, "field 'tv_watchNum_por'", TextView.class);
    target.ch_duration_por = Utils.findRequiredViewAsType(source, R.id.ch_duration_por, "field 'ch_duration_por'", Chronometer.class);
    target.tv_internetSpeed_pro = Utils.findRequiredViewAsType(source, R.id.tv_internetSpeed_pro, "field 'tv_internetSpeed_pro'", TextView.class);
    target.rv_portrait_im_text = Utils.findRequiredViewAsType(source, R.id.rv_portrait_im_text, "field 'rv_portrait_im_text'", RecyclerView.class);
    // The field ends in 1 but the id rl_container_large_perent has no digit, unlike the second
    // container on the next block's first line, which uses rl_container_large_perent2.
    target.rl_container_large_perent1 = Utils.findRequiredViewAsType(source, R.id.rl_container_large_perent, "field 'rl_container_large_perent1'", RelativeLayout.class);
    target.iv_present1 = Utils.findRequiredViewAsType(source, R.id.iv_present1, "field 'iv_present1'", ImageView.class);
    target.iv_header_present1 = Utils.findRequiredViewAsType(source, R.id.iv_header_present1, "field 'iv_header_present1'", ImageView.class);
    target.tv_name_present1 = Utils.findRequiredViewAsType(source, R.id.tv_name_present1, "field 'tv_name_present1'", TextView.class);
    target.tv_present_name1 = Utils.findRequiredViewAsType(source, R.id.tv_present_name1, "field 'tv_present_name1'", TextView.class);
    target.tv_num_present1 = Utils.findRequiredViewAsType(source, R.id.tv_num_present1, "field 'tv_num_present1'", TextView.class);
    target.rl_container_large_perent2 = Utils.findRequiredViewAsType(source, R.id.rl_container_large_perent2, "field 'rl_container_large_perent2'", RelativeLayout.class);
    target.iv_present2 = Utils.findRequiredViewAsType(source, R.id.iv_present2, "field 'iv_present2'", ImageView.class);
    target.iv_header_present2 = Utils.findRequiredViewAsType(source, R.id.iv_header_present2, "field 'iv_header_present2'", ImageView.class);
    target.tv_name_present2 = Utils.findRequiredViewAsType(source, R.id.tv_name_present2, "field 'tv_name_present2'", TextView.class);
    target.tv_present_name2 = Utils.findRequiredViewAsType(source, R.id.tv_present_name2, "field 'tv_present_name2'", TextView.class);
    target.tv_num_present2 = Utils.findRequiredViewAsType(source, R.id.tv_num_present2, "field 'tv_num_present2'", TextView.class);
    // Second group of two containers, each with image, header image, two texts and a count. These
    // are bound field by field exactly like the first group.
    target.rl_large_detail_perent1 = Utils.findRequiredViewAsType(source, R.id.rl_large_detail_perent1, "field 'rl_large_detail_perent1'", RelativeLayout.class);
    target.iv_detail_present1 = Utils.findRequiredViewAsType(source, R.id.iv_detail_present1, "field 'iv_detail_present1'", ImageView.class);
    target.iv_detail_header_present1 = Utils.findRequiredViewAsType(source, R.id.iv_detail_header_present1, "field 'iv_detail_header_present1'", ImageView.class);
    target.tv_detail_name_present1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_name_present1, "field 'tv_detail_name_present1'", TextView.class);
    target.tv_detail_present_name1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_present_name1, "field 'tv_detail_present_name1'", TextView.class);
    // The misspelt id and field tv_detial_num_present1 must match the layout as written;
    // correcting the spelling on one side only breaks the lookup.
    target.tv_detial_num_present1 = Utils.findRequiredViewAsType(source, R.id.tv_detial_num_present1, "field 'tv_detial_num_present1'", TextView.class);
    target.rl_large_detail_perent2 = Utils.findRequiredViewAsType(source, R.id.rl_large_detail_perent2, "field 'rl_large_detail_perent2'", RelativeLayout.class);
    target.iv_detail_present2 = Utils.findRequiredViewAsType(source, R.id.iv_detail_present2, "field 'iv_detail_present2'", ImageView.class);
    target.iv_detail_header_present2 = Utils.findRequiredViewAsType(source, R.id.iv_detail_header_present2, "field 'iv_detail_header_present2'", ImageView.class);
    target.tv_detail_name_present2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_name_present2, "field 'tv_detail_name_present2'", TextView.class);
    target.tv_detail_present_name2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_present_name2, "field 'tv_detail_present_name2'", TextView.class);
    target.tv_detial_num_present2 = Utils.findRequiredViewAsType(source, R.id.tv_detial_num_present2, "field 'tv_detial_num_present2'", TextView.class);
    target.rl_svga_container = Utils.findRequiredViewAsType(source, R.id.rl_svga_container, "field 'rl_svga_container'", RelativeLayout.class);
    // Two RecyclerViews are bound; adapters and layout managers are not set by this binding.
    target.rv_onLine = Utils.findRequiredViewAsType(source, R.id.rv_onLine, "field 'rv_onLine'", RecyclerView.class);
    target.rv_onLine_2 = Utils.findRequiredViewAsType(source, R.id.rv_onLine_2, "field 'rv_onLine_2'", RecyclerView.class);
    target.tv_rankingList = Utils.findRequiredViewAsType(source, R.id.tv_rankingList, "field 'tv_rankingList'", TextView.class);
    // The id tv_rankingList_2 maps to the field tv_rankingList2, without the underscore. This view
    // is both a field and a click target, unlike tv_rankingList on the line above, which has no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_rankingList_2, "field 'tv_rankingList2' and method 'onViewClicked'");
    target.tv_rankingList2 = Utils.castView(view, R.id.tv_rankingList_2, "field 'tv_rankingList2'", TextView.class);
    rankingList2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups run strictly in order. If one throws, every field after it stays unset and no later
    // listener is attached, leaving the activity half bound.
    target.tv_name_comeIn_port = Utils.findRequiredViewAsType(source, R.id.tv_name_comeIn_port, "field 'tv_name_comeIn_port'", TextView.class);
    // The unread-count view for each orientation gets its own listener, so both report through
    // onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.tv_no_read_port, "field 'tv_no_read_port' and method 'onViewClicked'");
    target.tv_no_read_port = Utils.castView(view, R.id.tv_no_read_port, "field 'tv_no_read_port'", TextView.class);
    noReadPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_name_comeIn_land = Utils.findRequiredViewAsType(source, R.id.tv_name_comeIn_land, "field 'tv_name_comeIn_land'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_read_land, "field 'tv_no_read_land' and method 'onViewClicked'");
    target.tv_no_read_land = Utils.castView(view, R.id.tv_no_read_land, "field 'tv_no_read_land'", TextView.class);
    noReadLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_avatar_end_1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_end_1, "field 'iv_avatar_end_1'", ImageView.class);
    target.tv_name_end_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_end_1, "field 'tv_name_end_1'", TextView.class);
    target.iv_avatar_end_2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_end_2, "field 'iv_avatar_end_2'", ImageView.class);
    target.tv_name_end_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_end_2, "field 'tv_name_end_2'", TextView.class);
    // Mute checkboxes are field-only bindings, like cb_danmu.
    target.cb_mute_1 = Utils.findRequiredViewAsType(source, R.id.cb_mute_1, "field 'cb_mute_1'", CheckBox.class);
    target.cb_mute_2 = Utils.findRequiredViewAsType(source, R.id.cb_mute_2, "field 'cb_mute_2'", CheckBox.class);
    // From here to the end of the constructor, views are bound for their click only. The
    // description mentions just the method, and findRequiredView's result is kept here rather than
    // on the activity.
    view = Utils.findRequiredView(source, R.id.iv_swichCamera_por, "method 'onViewClicked'");
    swichCameraPorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Share buttons for both layouts go to the same handler; only the id separates iv_share from
    // iv_share_por.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_por, "method 'onViewClicked'");
    sharePorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_beauty_por, "method 'onViewClicked'");
    beautyPorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both quit buttons, iv_quitLive and iv_quitLive_por further down, are debounced. A double tap
    // cannot reach onViewClicked twice in quick succession.
    view = Utils.findRequiredView(source, R.id.iv_quitLive, "method 'onViewClicked'");
    quitLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ranking_lecturePort, "method 'onViewClicked'");
    rankingLecturePortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A TextView is used as a click target here. findRequiredView does not check its type, so any
    // view class under this id works.
    view = Utils.findRequiredView(source, R.id.tv_ranking_seat, "method 'onViewClicked'");
    rankingSeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quitLive_por, "method 'onViewClicked'");
    quitLivePorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_icon_end, "method 'onViewClicked'");
    leftIconEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ranking, "method 'onViewClicked'");
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh buttons follow the same pattern; each needs its own field below so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh_por, "method 'onViewClicked'");
    refreshPorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_data, "method 'onViewClicked'");
    liveDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_land_icon_end, "method 'onViewClicked'");
    landIconEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_data_land, "method 'onViewClicked'");
    liveDataLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both prohibit buttons are bound as separate clickable views with their own cleanup fields.
    view = Utils.findRequiredView(source, R.id.iv_prohibit_list, "method 'onViewClicked'");
    prohibitListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prohibit_land, "method 'onViewClicked'");
    prohibitLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods, "method 'onViewClicked'");
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cl_goods and its title and price views each get a listener. A clickable child handles its
    // own tap, so onViewClicked receives the child's id, not cl_goods, when the title or price is
    // tapped.
    view = Utils.findRequiredView(source, R.id.cl_goods, "method 'onViewClicked'");
    goodsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_title, "method 'onViewClicked'");
    goodsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_price, "method 'onViewClicked'");
    goodsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; any view added after this must also be cleared in unbind before super.unbind
    // runs.
    view = Utils.findRequiredView(source, R.id.iv_goods_close, "method 'onViewClicked'");
    goodsCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. After it returns, the activity holds no view
   * references from this class, and this object holds no references to the activity or the views.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled at once while the rest of the method still
    // reaches the activity.
    LectureLiveBroadcastActivity target = this.target;
    // A second call finds target null and throws. unbind may therefore run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first marks the binding as cleared before any other step runs.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity outlives its
    // layout.
    target.txCloudVidoView = null;
    target.ivSwichCamera = null;
    target.ivBeauty = null;
    target.ch_duration = null;
    target.tv_internetSpeed = null;
    target.rl_lecturerInfo = null;
    target.iv_bg = null;
    target.tv_animotion = null;
    target.tv_nickName = null;
    target.tv_watchNum = null;
    target.iv_lectureHeader = null;
    target.iv_lectureHeader_port = null;
    target.cb_danmu = null;
    target.tvUv = null;
    target.tv_uv_land = null;
    target.tvShiChang = null;
    target.tv_shiChang_land = null;
    target.llEnd = null;
    target.ll_land_end = null;
    target.ll_liveContainer = null;
    target.rv_im = null;
    target.con_port = null;
    target.cons_bottom = null;
    target.iv_bg_por = null;
    target.tv_nickName_por = null;
    target.tv_watchNum_por = null;
    target.ch_duration_por = null;
    target.tv_internetSpeed_pro = null;
    target.rv_portrait_im_text = null;
    target.rl_container_large_perent1 = null;
    target.iv_present1 = null;
    target.iv_header_present1 = null;
    target.tv_name_present1 = null;
    target.tv_present_name1 = null;
    target.tv_num_present1 = null;
    target.rl_container_large_perent2 = null;
    target.iv_present2 = null;
    target.iv_header_present2 = null;
    target.tv_name_present2 = null;
    target.tv_present_name2 = null;
    target.tv_num_present2 = null;
    target.rl_large_detail_perent1 = null;
    target.iv_detail_present1 = null;
    target.iv_detail_header_present1 = null;
    target.tv_detail_name_present1 = null;
    target.tv_detail_present_name1 = null;
    target.tv_detial_num_present1 = null;
    target.rl_large_detail_perent2 = null;
    target.iv_detail_present2 = null;
    target.iv_detail_header_present2 = null;
    target.tv_detail_name_present2 = null;
    target.tv_detail_present_name2 = null;
    target.tv_detial_num_present2 = null;
    target.rl_svga_container = null;
    target.rv_onLine = null;
    target.rv_onLine_2 = null;
    target.tv_rankingList = null;
    target.tv_rankingList2 = null;
    target.tv_name_comeIn_port = null;
    target.tv_no_read_port = null;
    target.tv_name_comeIn_land = null;
    target.tv_no_read_land = null;
    target.iv_avatar_end_1 = null;
    target.tv_name_end_1 = null;
    target.iv_avatar_end_2 = null;
    target.tv_name_end_2 = null;
    target.cb_mute_1 = null;
    target.cb_mute_2 = null;

    // Each anonymous listener captured the activity. Setting the listener to null breaks the path
    // from the view back to the activity, and nulling the field drops this object's own reference
    // to the view.
    swichCameraView.setOnClickListener(null);
    swichCameraView = null;
    beautyView.setOnClickListener(null);
    beautyView = null;
    rankingList2View.setOnClickListener(null);
    rankingList2View = null;
    noReadPortView.setOnClickListener(null);
    noReadPortView = null;
    noReadLandView.setOnClickListener(null);
    noReadLandView = null;
    swichCameraPorView.setOnClickListener(null);
    swichCameraPorView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    sharePorView.setOnClickListener(null);
    sharePorView = null;
    beautyPorView.setOnClickListener(null);
    beautyPorView = null;
    quitLiveView.setOnClickListener(null);
    quitLiveView = null;
    rankingLecturePortView.setOnClickListener(null);
    rankingLecturePortView = null;
    rankingSeatView.setOnClickListener(null);
    rankingSeatView = null;
    quitLivePorView.setOnClickListener(null);
    quitLivePorView = null;
    leftIconEndView.setOnClickListener(null);
    leftIconEndView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    refreshPorView.setOnClickListener(null);
    refreshPorView = null;
    liveDataView.setOnClickListener(null);
    liveDataView = null;
    landIconEndView.setOnClickListener(null);
    landIconEndView = null;
    liveDataLandView.setOnClickListener(null);
    liveDataLandView = null;
    prohibitListView.setOnClickListener(null);
    prohibitListView = null;
    prohibitLandView.setOnClickListener(null);
    prohibitLandView = null;
    // The four goods views are cleared one by one because each carried its own listener.
    goodsView.setOnClickListener(null);
    goodsView = null;
    goodsContainerView.setOnClickListener(null);
    goodsContainerView = null;
    goodsTitleView.setOnClickListener(null);
    goodsTitleView = null;
    goodsPriceView.setOnClickListener(null);
    goodsPriceView = null;
    goodsCloseView.setOnClickListener(null);
    goodsCloseView = null;

    // The base binding is released last, reversing the constructor, where it was set up first.
    super.unbind();
  }
}
