/*
 * Connects the create-activity layout to AgentActiveCreateActivity. The constructor finds each
 * required view in source and casts it into the matching field on target. Clicks on seven views go
 * through a debouncing listener to target.onClick, and each of those views is also kept in a
 * private field so unbind can detach its listener. unbind may run only once after construction: it
 * nulls the target's fields, removes the listeners, then calls the base binding's unbind, and a
 * second call throws IllegalStateException.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class AgentActiveCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; that null is how unbind detects a repeated call.
   */
  private AgentActiveCreateActivity target;

  /**
   * These hold the clickable views because their listeners are set on the view itself and must be
   * removed in unbind.
   */
  private View imgView;

  private View endTimeView;

  private View startTimeView;

  private View mobileAppendView;

  private View previewView;

  private View releaseView;

  private View richTextView;

  @UiThread
  public AgentActiveCreateActivity_ViewBinding(AgentActiveCreateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, using the description string in
    // its message; castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onClick'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    imgView = view;
    // The listener captures the constructor parameter target, not the field. Nulling the field in
    // unbind therefore does not stop clicks; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are assigned straight onto target and get no private reference.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    target.cb_2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb_2'", CheckBox.class);
    target.et_total_num = Utils.findRequiredViewAsType(source, R.id.et_total_num, "field 'et_total_num'", EditText.class);
    target.cb_3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb_3'", CheckBox.class);
    target.cb_4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb_4'", CheckBox.class);
    target.cb_5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb_5'", CheckBox.class);
    target.et_owner_name = Utils.findRequiredViewAsType(source, R.id.et_owner_name, "field 'et_owner_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_rich_text, "field 'tv_rich_text' and method 'onClick'");
    target.tv_rich_text = Utils.castView(view, R.id.tv_rich_text, "field 'tv_rich_text'", TextView.class);
    richTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.ll_mobile_container = Utils.findRequiredViewAsType(source, R.id.ll_mobile_container, "field 'll_mobile_container'", LinearLayout.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_active_author = Utils.findRequiredViewAsType(source, R.id.et_active_author, "field 'et_active_author'", EditText.class);
    target.et_active_mobile = Utils.findRequiredViewAsType(source, R.id.et_active_mobile, "field 'et_active_mobile'", EditText.class);
    // iv_release, iv_preview and iv_mobile_append are bound only for their clicks: target has no
    // field for them, so these private fields are the only references unbind can use.
    view = Utils.findRequiredView(source, R.id.iv_release, "method 'onClick'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_preview, "method 'onClick'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mobile_append, "method 'onClick'");
    mobileAppendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgentActiveCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a failure later in unbind still leaves the binding marked
    // as released.
    this.target = null;

    // Drops every view reference the activity holds, including the clickable ones, whose listeners
    // are handled below.
    target.iv_img = null;
    target.et_title = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.et_address = null;
    target.cb_1 = null;
    target.cb_2 = null;
    target.et_total_num = null;
    target.cb_3 = null;
    target.cb_4 = null;
    target.cb_5 = null;
    target.et_owner_name = null;
    target.tv_rich_text = null;
    target.ll_money = null;
    target.ll_mobile_container = null;
    target.et_money = null;
    target.et_active_author = null;
    target.et_active_mobile = null;

    // Each listener is removed before its reference is dropped, because the listener keeps the
    // activity reachable from the view.
    imgView.setOnClickListener(null);
    imgView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    richTextView.setOnClickListener(null);
    richTextView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    mobileAppendView.setOnClickListener(null);
    mobileAppendView = null;

    // The base binding is released last, after this class's own fields are gone.
    super.unbind();
  }
}
