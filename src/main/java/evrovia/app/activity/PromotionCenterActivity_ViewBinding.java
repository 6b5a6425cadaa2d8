/*
 * Wires the annotated fields of PromotionCenterActivity to views in its layout and routes taps on
 * tv_rule to the activity's onClick. The constructor runs the base binding, then looks up each
 * required view, failing if one is missing or has the wrong type. unbind reverses this and may run
 * only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;
import evrovia.app.view.running_text.RxTextViewVerticalMore;

public class PromotionCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PromotionCenterActivity target;

  /**
   * Kept so unbind can detach the click listener set on tv_rule.
   */
  private View ruleView;

  @UiThread
  public PromotionCenterActivity_ViewBinding(PromotionCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.run_text_vertical = Utils.findRequiredViewAsType(source, R.id.run_text_vertical, "field 'run_text_vertical'", RxTextViewVerticalMore.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // tv_rule is fetched as a plain View first because the same view both fills a field and
    // carries the click listener.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tv_rule' and method 'onClick'");
    target.tv_rule = Utils.castView(view, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    ruleView = view;
    // DebouncingOnClickListener drops taps that arrive together and passes the rest to onClick,
    // which adds its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_status_1 = Utils.findRequiredViewAsType(source, R.id.tv_status_1, "field 'tv_status_1'", TextView.class);
    target.tv_status_2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'tv_status_2'", TextView.class);
    target.tv_status_3 = Utils.findRequiredViewAsType(source, R.id.tv_status_3, "field 'tv_status_3'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.cl_news = Utils.findRequiredViewAsType(source, R.id.cl_news, "field 'cl_news'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PromotionCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    this.target = null;

    target.run_text_vertical = null;
    target.recycler_view = null;
    target.tv_rule = null;
    target.tv_status_1 = null;
    target.tv_status_2 = null;
    target.tv_status_3 = null;
    target.tv_nickname = null;
    target.iv_avatar = null;
    target.cl_news = null;

    // Detaching the listener drops the view's reference back to the activity.
    ruleView.setOnClickListener(null);
    ruleView = null;

    super.unbind();
  }
}
