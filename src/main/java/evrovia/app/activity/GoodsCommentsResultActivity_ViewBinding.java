/*
 * Connects GoodsCommentsResultActivity's view fields to the inflated layout through Butter Knife
 * and later releases them. The constructor first lets the base binding do its part, then resolves
 * each of the eight ids under the given root and stores the view in the activity; unbind reverses
 * this and must run at most once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class GoodsCommentsResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsCommentsResultActivity target;

  @UiThread
  public GoodsCommentsResultActivity_ViewBinding(GoodsCommentsResultActivity target, View view) {
    super(target, view);
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view is not the expected class;
    // the quoted field name goes into that error message.
    target.recycler_view = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_img = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(view, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(view, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(view, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_comments_content = Utils.findRequiredViewAsType(view, R.id.tv_comments_content, "field 'tv_comments_content'", TextView.class);
    target.tv_comment_result = Utils.findRequiredViewAsType(view, R.id.tv_comment_result, "field 'tv_comment_result'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsCommentsResultActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.iv_img = null;
    target.tv_goods_title = null;
    target.tv_pay_money = null;
    target.tv_comment_time = null;
    target.tv_time = null;
    target.tv_comments_content = null;
    target.tv_comment_result = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
