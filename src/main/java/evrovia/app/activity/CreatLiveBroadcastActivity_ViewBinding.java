/*
 * Binds the views of CreatLiveBroadcastActivity by id and routes every click on nine of them to
 * the single onViewClicked method, which has to tell them apart by view id. Five clickable views
 * are also stored in activity fields, while iv_titleClear, tv_next_info, tv_next_live_way and
 * tv_preview are bound for clicks only. Each clickable view is kept in a field here so that unbind
 * can detach its listener. unbind nulls the 24 activity fields, detaches the 9 listeners and then
 * lets the base class clean up. A missing id makes the findRequired calls fail during
 * construction.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class CreatLiveBroadcastActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private CreatLiveBroadcastActivity target;

  /**
   * Like the view fields below, kept only to detach this view's click listener in unbind.
   */
  private View selectorTimeView;

  private View coverView;

  private View reInputIntroView;

  private View createView;

  private View liveDetailView;

  private View titleClearView;

  private View nextInfoView;

  private View nextLiveWayView;

  private View previewView;

  @UiThread
  public CreatLiveBroadcastActivity_ViewBinding(final CreatLiveBroadcastActivity target, View source) {
    super(target, source);

    this.target = target;

    // Plain bindings: found by id and cast to the declared type, with no listener attached.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // The same view is both assigned to the activity field and given a click listener, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_selectorTime, "field 'ivSelectorTime' and method 'onViewClicked'");
    target.ivSelectorTime = Utils.castView(view, R.id.iv_selectorTime, "field 'ivSelectorTime'", ImageView.class);
    selectorTimeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The loading cover is bound without a click listener, unlike iv_cover above.
    target.ivLoadingCover = Utils.findRequiredViewAsType(source, R.id.iv_loadingCover, "field 'ivLoadingCover'", ImageView.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reInput_introduction, "field 'ivReInputIntroduction' and method 'onViewClicked'");
    target.ivReInputIntroduction = Utils.castView(view, R.id.iv_reInput_introduction, "field 'ivReInputIntroduction'", ImageView.class);
    reInputIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumberIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_number_introduction, "field 'tvNumberIntroduction'", TextView.class);
    // Free, charge and password choices are separate CheckBox views; nothing in this binding makes
    // them exclusive.
    target.cbFree = Utils.findRequiredViewAsType(source, R.id.cb_free, "field 'cbFree'", CheckBox.class);
    target.cbCharge = Utils.findRequiredViewAsType(source, R.id.cb_charge, "field 'cbCharge'", CheckBox.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.cbPw = Utils.findRequiredViewAsType(source, R.id.cb_pw, "field 'cbPw'", CheckBox.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description strings only feed error messages for a failed lookup or cast; they do not
    // affect which view is bound.
    target.tv_titleNum = Utils.findRequiredViewAsType(source, R.id.tv_titleNum, "field 'tv_titleNum'", TextView.class);
    target.rl_top_step = Utils.findRequiredViewAsType(source, R.id.rl_top_step, "field 'rl_top_step'", RelativeLayout.class);
    target.tv_base_info = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tv_base_info'", TextView.class);
    target.tv_live_way = Utils.findRequiredViewAsType(source, R.id.tv_live_way, "field 'tv_live_way'", TextView.class);
    target.tv_live_finish = Utils.findRequiredViewAsType(source, R.id.tv_live_finish, "field 'tv_live_finish'", TextView.class);
    target.ll_base_info = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'll_base_info'", LinearLayout.class);
    target.ll_live_way = Utils.findRequiredViewAsType(source, R.id.ll_live_way, "field 'll_live_way'", LinearLayout.class);
    target.ll_live_detail = Utils.findRequiredViewAsType(source, R.id.ll_live_detail, "field 'll_live_detail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_live_detail, "field 'tv_live_detail' and method 'onViewClicked'");
    target.tv_live_detail = Utils.castView(view, R.id.tv_live_detail, "field 'tv_live_detail'", TextView.class);
    liveDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_live_detail = Utils.findRequiredViewAsType(source, R.id.rv_live_detail, "field 'rv_live_detail'", RecyclerView.class);
    // Click-only binding: the view is not assigned to any activity field, so the activity reaches
    // it only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_titleClear, "method 'onViewClicked'");
    titleClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_info, "method 'onViewClicked'");
    nextInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_live_way, "method 'onViewClicked'");
    nextLiveWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onViewClicked'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor: activity fields first, then listeners, then the base class.
   */
  @Override
  public void unbind() {
    CreatLiveBroadcastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails at the check above instead of touching
    // fields already nulled.
    this.target = null;

    // After this, any use of these activity fields sees null.
    target.etTitle = null;
    target.tvTime = null;
    target.ivSelectorTime = null;
    target.ivCover = null;
    target.ivLoadingCover = null;
    target.etIntroduction = null;
    target.ivReInputIntroduction = null;
    target.tvNumberIntroduction = null;
    target.cbFree = null;
    target.cbCharge = null;
    target.etMoney = null;
    target.cbPw = null;
    target.etPw = null;
    target.tvCreate = null;
    target.tv_titleNum = null;
    target.rl_top_step = null;
    target.tv_base_info = null;
    target.tv_live_way = null;
    target.tv_live_finish = null;
    target.ll_base_info = null;
    target.ll_live_way = null;
    target.ll_live_detail = null;
    target.tv_live_detail = null;
    target.rv_live_detail = null;

    // Each listener captures target, so detaching it stops the view tree from keeping the activity
    // reachable.
    selectorTimeView.setOnClickListener(null);
    selectorTimeView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    reInputIntroView.setOnClickListener(null);
    reInputIntroView = null;
    createView.setOnClickListener(null);
    createView = null;
    liveDetailView.setOnClickListener(null);
    liveDetailView = null;
    titleClearView.setOnClickListener(null);
    titleClearView = null;
    nextInfoView.setOnClickListener(null);
    nextInfoView = null;
    nextLiveWayView.setOnClickListener(null);
    nextLiveWayView = null;
    previewView.setOnClickListener(null);
    previewView = null;

    // Runs last so the base binding clears its own fields after this class's.
    super.unbind();
  }
}
