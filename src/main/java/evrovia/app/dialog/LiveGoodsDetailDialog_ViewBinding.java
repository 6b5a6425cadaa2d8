/*
 * Connects a LiveGoodsDetailDialog to its layout: the constructor looks up seven views by id and
 * stores them in the dialog's fields, then gives four views a debouncing click listener that
 * forwards each click to the dialog's onClick. The four clickable views are kept here so unbind
 * can later detach their listeners. unbind may run only once; it nulls the dialog's view fields
 * and the listeners, and drops this object's reference to the dialog.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import evrovia.app.R;

public class LiveGoodsDetailDialog_ViewBinding implements Unbinder {
  private LiveGoodsDetailDialog target;

  /**
   * Each of these four fields holds a view whose listener is set in the constructor, so unbind can
   * remove it.
   */
  private View view1141;

  private View view10d8;

  private View view10da;

  private View view10d9;

  @UiThread
  public LiveGoodsDetailDialog_ViewBinding(LiveGoodsDetailDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveGoodsDetailDialog_ViewBinding(final LiveGoodsDetailDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout that drops or retypes one of these views fails here at bind time.
    target.tv_rich_text = Utils.findRequiredViewAsType(source, R.id.tv_rich_text, "field 'tv_rich_text'", HtmlTextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_old_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'tv_goods_old_price'", TextView.class);
    target.tv_goods_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale_num, "field 'tv_goods_sale_num'", TextView.class);
    // tv_goods_buy is both a field and a click target, so it is found untyped, cast for the field,
    // and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_goods_buy, "field 'tv_goods_buy' and method 'onClick'");
    target.tv_goods_buy = Utils.castView(view, R.id.tv_goods_buy, "field 'tv_goods_buy'", TextView.class);
    view1141 = view;
    // All four listeners call the same onClick, which tells the source apart by view id; the
    // debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.fl_layout, "method 'onClick'");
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
    LiveGoodsDetailDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rich_text = null;
    target.recycler_view = null;
    target.tv_goods_title = null;
    target.tv_goods_price = null;
    target.tv_goods_old_price = null;
    target.tv_goods_sale_num = null;
    target.tv_goods_buy = null;

    // Removing each listener cuts the anonymous class's reference from the view back to the
    // dialog.
    view1141.setOnClickListener(null);
    view1141 = null;
    view10d8.setOnClickListener(null);
    view10d8 = null;
    view10da.setOnClickListener(null);
    view10da = null;
    view10d9.setOnClickListener(null);
    view10d9 = null;
  }
}
