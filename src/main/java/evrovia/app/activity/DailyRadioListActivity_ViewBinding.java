/*
 * Binds DailyRadioListActivity's views to its fields when the binding is built, and releases them
 * in unbind. The constructor looks up seven required views in the source hierarchy and casts each
 * one to its field type. Clicks on the play-status and update-info labels go to the activity's
 * onClick through debouncing listeners. Those two views are also kept here so unbind can detach
 * their listeners, and unbind may run only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class DailyRadioListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DailyRadioListActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity's own field is nulled
   * separately.
   */
  private View playStatusView;

  private View updateInfoView;

  @UiThread
  public DailyRadioListActivity_ViewBinding(DailyRadioListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.tv_radio_title = Utils.findRequiredViewAsType(source, R.id.tv_radio_title, "field 'tv_radio_title'", TextView.class);
    target.tv_radio_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_radio_sub_title, "field 'tv_radio_sub_title'", TextView.class);
    // One lookup serves as both the field and the click source; castView then checks the type. A
    // missing id or a wrong type throws while the binding is being built.
    view = Utils.findRequiredView(source, R.id.tv_play_status, "field 'tv_play_status' and method 'onClick'");
    target.tv_play_status = Utils.castView(view, R.id.tv_play_status, "field 'tv_play_status'", TextView.class);
    playStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_info, "field 'tv_update_info' and method 'onClick'");
    target.tv_update_info = Utils.castView(view, R.id.tv_update_info, "field 'tv_update_info'", TextView.class);
    updateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyRadioListActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.toolbar = null;
    target.app_bar_layout = null;
    target.tv_radio_title = null;
    target.tv_radio_sub_title = null;
    target.tv_play_status = null;
    target.tv_update_info = null;

    playStatusView.setOnClickListener(null);
    playStatusView = null;
    updateInfoView.setOnClickListener(null);
    updateInfoView = null;

    // The base class's bindings are released last, the reverse of the constructor, where super ran
    // first.
    super.unbind();
  }
}
