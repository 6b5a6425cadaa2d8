/*
 * Binds the UserCenterActivity views by id into its fields, sends clicks from five views to its
 * onClick, and undoes all of this in unbind. The constructor first runs the superclass binding
 * with the same target and source, then looks up and casts each required view. For each clickable
 * view it keeps the View in a private field so unbind can remove the listener later. unbind clears
 * the fields and listeners before calling the superclass unbind last.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class UserCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private UserCenterActivity target;

  /**
   * These hold the clickable views only so their listeners can be removed in unbind.
   */
  private View operaView;

  private View attentionView;

  private View fansView;

  private View learnMoreView;

  private View videoMoreView;

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required view that is missing from source, or has the wrong type, fails here with an
    // exception whose message uses the quoted description.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    // Clickable views are found first and then cast, so the same View can be both stored in the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_opera, "field 'tv_opera' and method 'onClick'");
    target.tv_opera = Utils.castView(view, R.id.tv_opera, "field 'tv_opera'", TextView.class);
    operaView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, then forwards the view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tv_fans' and method 'onClick'");
    target.tv_fans = Utils.castView(view, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.tv_study_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_study_time_1, "field 'tv_study_time_1'", TextView.class);
    target.tv_study_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_study_time_2, "field 'tv_study_time_2'", TextView.class);
    target.tv_study_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_study_time_3, "field 'tv_study_time_3'", TextView.class);
    target.tv_study_time_4 = Utils.findRequiredViewAsType(source, R.id.tv_study_time_4, "field 'tv_study_time_4'", TextView.class);
    target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
    target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", RecyclerView.class);
    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_learn_more, "field 'tv_learn_more' and method 'onClick'");
    target.tv_learn_more = Utils.castView(view, R.id.tv_learn_more, "field 'tv_learn_more'", TextView.class);
    learnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_video_more has no field in the activity, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_video_more, "method 'onClick'");
    videoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.iv_avatar = null;
    target.tv_user_name = null;
    target.tv_invite_code = null;
    target.tv_opera = null;
    target.tv_user_info = null;
    target.tv_attention = null;
    target.tv_fans = null;
    target.tv_like = null;
    target.tv_study_time_1 = null;
    target.tv_study_time_2 = null;
    target.tv_study_time_3 = null;
    target.tv_study_time_4 = null;
    target.tv_content_title = null;
    target.rv_class = null;
    target.rv_video = null;
    target.app_bar_layout = null;
    target.ll_product = null;
    target.ll_class = null;
    target.tv_learn_more = null;

    // Removing each listener stops the views from keeping the activity reachable through the click
    // callbacks.
    operaView.setOnClickListener(null);
    operaView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    videoMoreView.setOnClickListener(null);
    videoMoreView = null;

    // The superclass unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
