/*
 * Binds the personal homepage screen's views into the activity's fields and sends clicks on eight
 * of them to its single onClick(View) method. The constructor first lets the parent binding do its
 * work, then looks up each view by id in the source tree and assigns the activity's fields. The
 * eight clickable views are also kept in this object's own fields so unbind can detach their
 * listeners. Two of those, the product and dynamic "more" views, have no field on the activity.
 * unbind reverses all of this and can run only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class PersonalHomepageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind runs; null afterwards marks the binding as released.
   */
  private PersonalHomepageActivity target;

  /**
   * Each viewTv* field keeps the clickable view itself, apart from the activity's fields, so
   * unbind can still reach it after those fields are nulled.
   */
  private View viewTvDynamicMore;

  private View viewTvOpera;

  private View viewTvAttention;

  private View viewTvFans;

  private View viewTvTab2;

  private View viewTvProductMore;

  private View viewTvTab1;

  private View viewTvTab3;

  @UiThread
  public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and puts the quoted description in the message. A layout edit that drops or retypes a
    // view therefore fails at bind time rather than later.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    // A clickable view is looked up once as a plain View and then cast for the field, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_opera, "field 'tv_opera' and method 'onClick'");
    target.tv_opera = Utils.castView(view, R.id.tv_opera, "field 'tv_opera'", TextView.class);
    viewTvOpera = view;
    // DebouncingOnClickListener drops a repeat click that lands before the previous one has
    // finished being handled. Every listener forwards the tapped view, so onClick receives the
    // eight sources through one method and has to tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tv_fans' and method 'onClick'");
    target.tv_fans = Utils.castView(view, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    viewTvFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tv_tab_1' and method 'onClick'");
    target.tv_tab_1 = Utils.castView(view, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    viewTvTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tv_tab_2' and method 'onClick'");
    target.tv_tab_2 = Utils.castView(view, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    viewTvTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_3, "field 'tv_tab_3' and method 'onClick'");
    target.tv_tab_3 = Utils.castView(view, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
    viewTvTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", RecyclerView.class);
    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rv_dynamic'", RecyclerView.class);
    // These two views are only click targets and no activity field receives them, so this
    // binding's own field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_product_more, "method 'onClick'");
    viewTvProductMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_more, "method 'onClick'");
    viewTvDynamicMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalHomepageActivity target = this.target;
    // Clearing target before anything else makes any later unbind throw here instead of reaching
    // the view fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_user_name = null;
    target.tv_invite_code = null;
    target.tv_opera = null;
    target.tv_user_info = null;
    target.tv_attention = null;
    target.tv_fans = null;
    target.tv_like = null;
    target.app_bar_layout = null;
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.tv_tab_3 = null;
    target.rv_class = null;
    target.rv_live = null;
    target.rv_video = null;
    target.rv_dynamic = null;

    // Removing each listener drops the anonymous class's reference to the activity that the view
    // holds. All eight views are non-null here because the constructor either sets every one of
    // them or throws.
    viewTvOpera.setOnClickListener(null);
    viewTvOpera = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewTvFans.setOnClickListener(null);
    viewTvFans = null;
    viewTvTab1.setOnClickListener(null);
    viewTvTab1 = null;
    viewTvTab2.setOnClickListener(null);
    viewTvTab2 = null;
    viewTvTab3.setOnClickListener(null);
    viewTvTab3 = null;
    viewTvProductMore.setOnClickListener(null);
    viewTvProductMore = null;
    viewTvDynamicMore.setOnClickListener(null);
    viewTvDynamicMore = null;

    // The parent binding releases its own views last, after this subclass has cleared everything
    // it added.
    super.unbind();
  }
}
