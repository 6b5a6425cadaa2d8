/*
 * Finds each of GoodsCommentsActivity's eight bound views by id in the source view and assigns it
 * to the matching activity field. unbind clears all eight fields. The base binding is then
 * unbound, so the base class's views are released after this class's fields.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class GoodsCommentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsCommentsActivity activity;

  @UiThread
  public GoodsCommentsActivity_ViewBinding(GoodsCommentsActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Each lookup throws if its id is missing or the view has a different type. The layout must
    // therefore contain all eight views with exactly these types before the activity can finish
    // binding.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    activity.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    activity.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    activity.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    activity.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    activity.cb_anonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cb_anonymous'", CheckBox.class);
    activity.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    GoodsCommentsActivity activity = this.activity;
    // unbind can only be called once; a second call throws because the first one cleared activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that even an exception later in unbind still leaves this
    // binding marked as released.
    this.activity = null;

    activity.recyclerView = null;
    activity.iv_img = null;
    activity.tv_goods_title = null;
    activity.tv_pay_money = null;
    activity.tv_time = null;
    activity.et_comment = null;
    activity.cb_anonymous = null;
    activity.radio_group = null;

    // The base binding is released last, after every field in this class has been set to null.
    super.unbind();
  }
}
