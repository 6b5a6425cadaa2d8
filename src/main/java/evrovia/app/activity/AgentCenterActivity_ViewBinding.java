/*
 * Connects AgentCenterActivity to its inflated layout. The constructor looks up the avatar and
 * name views, assigns them to the activity's fields, and gives four views click listeners that
 * each forward to the activity's onClick. unbind reverses this: it clears the activity's fields,
 * detaches the four listeners, and then lets the base binding release its own state.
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

public class AgentCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private AgentCenterActivity target;

  /**
   * Kept so that unbind can detach its listener; the same holds for the three view fields below.
   */
  private View qrCodeView;

  private View channelManageView;

  private View studyCardView;

  private View accountView;

  @UiThread
  public AgentCenterActivity_ViewBinding(final AgentCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // These are required lookups. If the layout lacks the id or the view has the wrong type,
    // ButterKnife throws with the quoted description instead of leaving the field null.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onClick'");
    accountView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_card, "method 'onClick'");
    studyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel_manage, "method 'onClick'");
    channelManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onClick'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgentCenterActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;

    accountView.setOnClickListener(null);
    accountView = null;
    studyCardView.setOnClickListener(null);
    studyCardView = null;
    channelManageView.setOnClickListener(null);
    channelManageView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
