/*
 * Connects ProhibitListDialog's annotated fields and its click handler to the views of its layout.
 * The constructor finds each required view by id and stores it in the dialog's fields. It wraps
 * the four clickable views in debouncing listeners, each of which calls onViewClicked. It also
 * keeps its own references to those four views so that unbind can remove the listeners; unbind
 * then nulls every field it set.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class ProhibitListDialog_ViewBinding implements Unbinder {
  private ProhibitListDialog target;

  /**
   * These clickable views are kept so unbind can detach their listeners. They include the two
   * close buttons, which have no field in the dialog.
   */
  private View viewTvCloseMessage1;

  private View viewTvCloseMessage2;

  private View viewTvDissmiss;

  private View viewTvLeftDissmiss;

  @UiThread
  public ProhibitListDialog_ViewBinding(ProhibitListDialog target) {
    // This form searches the dialog window's decor view, so the dialog's content must already be
    // set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProhibitListDialog_ViewBinding(final ProhibitListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rv_prohibit_list = Utils.findRequiredViewAsType(source, R.id.rv_prohibit_list, "field 'rv_prohibit_list'", RecyclerView.class);
    target.rv_prohibit_list_land = Utils.findRequiredViewAsType(source, R.id.rv_prohibit_list_land, "field 'rv_prohibit_list_land'", RecyclerView.class);
    target.tv_prohibit_num = Utils.findRequiredViewAsType(source, R.id.tv_prohibit_num, "field 'tv_prohibit_num'", TextView.class);
    target.tv_prohibit_num_land = Utils.findRequiredViewAsType(source, R.id.tv_prohibit_num_land, "field 'tv_prohibit_num_land'", TextView.class);
    // tv_close_message_1 is both a field and a click target, so it is found once, cast into the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_close_message_1, "field 'tv_close_message_1' and method 'onViewClicked'");
    target.tv_close_message_1 = Utils.castView(view, R.id.tv_close_message_1, "field 'tv_close_message_1'", TextView.class);
    viewTvCloseMessage1 = view;
    // The debouncing listener ignores a second tap that follows right after the first, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_message_2, "field 'tv_close_message_2' and method 'onViewClicked'");
    target.tv_close_message_2 = Utils.castView(view, R.id.tv_close_message_2, "field 'tv_close_message_2'", TextView.class);
    viewTvCloseMessage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_port = Utils.findRequiredViewAsType(source, R.id.rl_port, "field 'rl_port'", RelativeLayout.class);
    target.rl_land = Utils.findRequiredViewAsType(source, R.id.rl_land, "field 'rl_land'", RelativeLayout.class);
    // The close buttons are only click targets, so nothing is stored in the dialog for them.
    view = Utils.findRequiredView(source, R.id.tv_dissmiss, "method 'onViewClicked'");
    viewTvDissmiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_dissmiss, "method 'onViewClicked'");
    viewTvLeftDissmiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProhibitListDialog target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_prohibit_list = null;
    target.rv_prohibit_list_land = null;
    target.tv_prohibit_num = null;
    target.tv_prohibit_num_land = null;
    target.tv_close_message_1 = null;
    target.tv_close_message_2 = null;
    target.rl_port = null;
    target.rl_land = null;

    // Once the listeners are removed, taps on these views no longer call into the dialog.
    viewTvCloseMessage1.setOnClickListener(null);
    viewTvCloseMessage1 = null;
    viewTvCloseMessage2.setOnClickListener(null);
    viewTvCloseMessage2 = null;
    viewTvDissmiss.setOnClickListener(null);
    viewTvDissmiss = null;
    viewTvLeftDissmiss.setOnClickListener(null);
    viewTvLeftDissmiss = null;
  }
}
