/*
 * Connects the detail layout to AgentActiveDetailActivity. The constructor looks up every required
 * view in source and casts it into the target's field. iv_call, iv_opera_1 and iv_opera_2 also get
 * a debouncing listener that forwards to target.onClick. unbind clears the fields and those three
 * listeners once, then releases the base binding.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AgentActiveDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which makes a second unbind throw IllegalStateException.
   */
  private AgentActiveDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these three views.
   */
  private View callView;

  private View opera1View;

  private View opera2View;

  @UiThread
  public AgentActiveDetailActivity_ViewBinding(AgentActiveDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so a layout change
    // fails here rather than later in the activity.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_agent_avatar = Utils.findRequiredViewAsType(source, R.id.iv_agent_avatar, "field 'iv_agent_avatar'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_last_num = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'tv_last_num'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'iv_call' and method 'onClick'");
    target.iv_call = Utils.castView(view, R.id.iv_call, "field 'iv_call'", ImageView.class);
    callView = view;
    // The listener captures the constructor parameter, so clicks keep reaching the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_opera_1, "field 'iv_opera_1' and method 'onClick'");
    target.iv_opera_1 = Utils.castView(view, R.id.iv_opera_1, "field 'iv_opera_1'", ImageView.class);
    opera1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_opera_2, "field 'iv_opera_2' and method 'onClick'");
    target.iv_opera_2 = Utils.castView(view, R.id.iv_opera_2, "field 'iv_opera_2'", ImageView.class);
    opera2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three are bound after the clickable views. Assignment order does not matter, because
    // all fields are set before the constructor returns.
    target.ll_opera = Utils.findRequiredViewAsType(source, R.id.ll_opera, "field 'll_opera'", LinearLayout.class);
    target.ll_oranizer = Utils.findRequiredViewAsType(source, R.id.ll_oranizer, "field 'll_oranizer'", LinearLayout.class);
    target.net_scroll_view = Utils.findRequiredViewAsType(source, R.id.net_scroll_view, "field 'net_scroll_view'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AgentActiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call.
    this.target = null;

    target.recycler_view = null;
    target.iv_img = null;
    target.iv_agent_avatar = null;
    target.tv_title = null;
    target.tv_money = null;
    target.tv_date = null;
    target.tv_address = null;
    target.tv_last_num = null;
    target.tv_user_name = null;
    target.iv_call = null;
    target.iv_opera_1 = null;
    target.iv_opera_2 = null;
    target.ll_opera = null;
    target.ll_oranizer = null;
    target.net_scroll_view = null;

    // Listeners are removed before the references are dropped, because each listener still points
    // at the activity.
    callView.setOnClickListener(null);
    callView = null;
    opera1View.setOnClickListener(null);
    opera1View = null;
    opera2View.setOnClickListener(null);
    opera2View = null;

    // The base binding is released last, after this class's own references are gone.
    super.unbind();
  }
}
