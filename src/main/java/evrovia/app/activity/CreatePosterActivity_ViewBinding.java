/*
 * Looks up the view fields of CreatePosterActivity by id in the inflated layout and clears them
 * again in unbind. Unlike the live screen binding, it attaches no click listeners, because the
 * activity sets its own listeners in setupPoster.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class CreatePosterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreatePosterActivity target;

  @UiThread
  public CreatePosterActivity_ViewBinding(CreatePosterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field. A layout change that drops one of these views therefore fails at bind time,
    // not later.
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.rbBrief = Utils.findRequiredViewAsType(source, R.id.rb_brief, "field 'rbBrief'", RadioButton.class);
    target.rbClassic = Utils.findRequiredViewAsType(source, R.id.rb_classic, "field 'rbClassic'", RadioButton.class);
    target.rbRecommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rbRecommend'", RadioButton.class);
    target.rgPoster = Utils.findRequiredViewAsType(source, R.id.rg_poster, "field 'rgPoster'", RadioGroup.class);
    target.ivHeaderPoster = Utils.findRequiredViewAsType(source, R.id.iv_header_poster, "field 'ivHeaderPoster'", ImageView.class);
    target.tvUserNamePoster = Utils.findRequiredViewAsType(source, R.id.tv_userName_poster, "field 'tvUserNamePoster'", TextView.class);
    target.tv_title_poster = Utils.findRequiredViewAsType(source, R.id.tv_title_poster, "field 'tv_title_poster'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreatePosterActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once the binding is
    // released.
    target.fl_container = null;
    target.rbBrief = null;
    target.rbClassic = null;
    target.rbRecommend = null;
    target.rgPoster = null;
    target.ivHeaderPoster = null;
    target.tvUserNamePoster = null;
    target.tv_title_poster = null;
    target.ivCover = null;
    target.iv_code = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
