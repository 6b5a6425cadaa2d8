/*
 * Binds AgentServiceActivity to its layout. Five text and image fields are looked up and assigned,
 * and three views get click listeners that forward to the activity's onClick. tv_service_mobile
 * and tv_agent_name are both fields and click targets, so each is found once, cast to TextView,
 * and kept for unbind. unbind clears the activity's fields, detaches the three listeners, and then
 * delegates to the base binding.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AgentServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgentServiceActivity target;

  private View agentNameView;

  private View serviceMobileView;

  private View closeView;

  @UiThread
  public AgentServiceActivity_ViewBinding(final AgentServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    // The description names both uses, so an error for a missing id reports the field and the
    // handler together.
    view = Utils.findRequiredView(source, R.id.tv_service_mobile, "field 'tv_service_mobile' and method 'onClick'");
    // castView checks the type of the view already found, which avoids a second lookup of the same
    // id.
    target.tv_service_mobile = Utils.castView(view, R.id.tv_service_mobile, "field 'tv_service_mobile'", TextView.class);
    serviceMobileView = view;
    // Debounced, so a fast double tap on the number opens the dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent_name, "field 'tv_agent_name' and method 'onClick'");
    target.tv_agent_name = Utils.castView(view, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
    agentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_area_name = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tv_area_name'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    // tv_close is only a click target, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgentServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.tv_service_name = null;
    target.tv_service_mobile = null;
    target.tv_agent_name = null;
    target.tv_area_name = null;
    target.iv_avatar = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    serviceMobileView.setOnClickListener(null);
    serviceMobileView = null;
    agentNameView.setOnClickListener(null);
    agentNameView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
