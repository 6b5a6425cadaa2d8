/*
 * Binds RichNewsActivity's views and click handlers from a root view, and releases them again. The
 * constructor looks up each required view by id and stores it in the activity's fields, failing
 * with the quoted field description if a view is missing or has the wrong type. Ten clickable
 * views get debouncing listeners that all forward to onViewClicked, and they are kept in fields so
 * unbind can detach them. unbind clears the activity fields and the listeners, then calls the base
 * unbind; a second call throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class RichNewsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared marker.
   */
  private RichNewsActivity target;

  /**
   * These ten views are held only so unbind can remove their click listeners.
   */
  private View ivCollView;
  private View tvCommentView;
  private View ivShareView;
  private View ivWechatView;
  private View ivWecircleView;
  private View ivQqView;
  private View ivSinaView;
  private View ivCommentNumView;
  private View tvDefaultView;
  private View tvNewestView;

  @UiThread
  public RichNewsActivity_ViewBinding(RichNewsActivity target, View source) {
    // The base binding runs first, so any bindings the base activity declares exist before this
    // class's own bindings.
    super(target, source);

    this.target = target;

    View view;
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.rv_aboutRecoment = Utils.findRequiredViewAsType(source, R.id.rv_aboutRecoment, "field 'rv_aboutRecoment'", RecyclerView.class);
    target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.tvMessageNotice = Utils.findRequiredViewAsType(source, R.id.tv_messageNotice, "field 'tvMessageNotice'", TextView.class);
    // iv_coll is both a field and a click target, so it is looked up once, type-checked by
    // castView, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_coll, "field 'iv_coll' and method 'onViewClicked'");
    target.iv_coll = Utils.castView(view, R.id.iv_coll, "field 'iv_coll'", ImageView.class);
    ivCollView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after the previous
    // one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbColection = Utils.findRequiredViewAsType(source, R.id.cb_colection, "field 'cbColection'", CheckBox.class);
    target.net_scroll_view = Utils.findRequiredViewAsType(source, R.id.net_scroll_view, "field 'net_scroll_view'", NestedScrollView.class);
    target.web_findDtail = Utils.findRequiredViewAsType(source, R.id.web_findDtail, "field 'web_findDtail'", WebView.class);
    target.cb_author = Utils.findRequiredViewAsType(source, R.id.cb_author, "field 'cb_author'", CheckBox.class);
    target.rl_new_default_container = Utils.findRequiredViewAsType(source, R.id.rl_new_default_container, "field 'rl_new_default_container'", RelativeLayout.class);
    // Views from here on are bound only for clicks and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wecircle, "method 'onViewClicked'");
    ivWecircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "method 'onViewClicked'");
    ivSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Routes to the case that scrolls the page to the comment list.
    view = Utils.findRequiredView(source, R.id.iv_commentNum, "method 'onViewClicked'");
    ivCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two sort buttons reset paging and reload comments with sort 1 or 2.
    view = Utils.findRequiredView(source, R.id.tv_default, "method 'onViewClicked'");
    tvDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "method 'onViewClicked'");
    tvNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RichNewsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer holds the bound views after
    // unbinding.
    target.ll_container = null;
    target.rv_aboutRecoment = null;
    target.tv_commentNum = null;
    target.rv_comment = null;
    target.tvMessageNotice = null;
    target.iv_coll = null;
    target.cbColection = null;
    target.net_scroll_view = null;
    target.web_findDtail = null;
    target.cb_author = null;
    target.rl_new_default_container = null;

    // Each listener is detached before its view reference is dropped, so the views stop calling
    // back into the activity.
    ivCollView.setOnClickListener(null);
    ivCollView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivWecircleView.setOnClickListener(null);
    ivWecircleView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivSinaView.setOnClickListener(null);
    ivSinaView = null;
    ivCommentNumView.setOnClickListener(null);
    ivCommentNumView = null;
    tvDefaultView.setOnClickListener(null);
    tvDefaultView = null;
    tvNewestView.setOnClickListener(null);
    tvNewestView = null;

    // The base unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
