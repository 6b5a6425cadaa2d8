/*
 * Connects a LiveGoodsListDialog to its layout: the constructor stores three required views in the
 * dialog's fields and gives three clickable views a debouncing listener that forwards each click
 * to the dialog's onClick. Those clickable views are kept here so unbind can remove their
 * listeners; unbind then nulls the dialog's fields and throws if called a second time.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class LiveGoodsListDialog_ViewBinding implements Unbinder {
  private LiveGoodsListDialog target;

  private View view10d8;

  private View view10da;

  private View view10d9;

  @UiThread
  public LiveGoodsListDialog_ViewBinding(LiveGoodsListDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveGoodsListDialog_ViewBinding(final LiveGoodsListDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // surfaces here.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.ll_shop_name = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'll_shop_name'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view10d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_holder, "method 'onClick'");
    view10da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_layout goes to the same onClick, where it matches no case.
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    view10d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveGoodsListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_shop_name = null;
    target.ll_shop_name = null;

    // Detaching each listener drops the anonymous class's reference to the dialog.
    view10d8.setOnClickListener(null);
    view10d8 = null;
    view10da.setOnClickListener(null);
    view10da = null;
    view10d9.setOnClickListener(null);
    view10d9 = null;
  }
}
