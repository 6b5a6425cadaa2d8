/*
 * Binds the poster screen's two text views, QR image and share frame from the inflated layout onto
 * the activity's fields, and sends clicks on the back icon and the save text to the activity's
 * single onViewClicked handler. The constructor wires everything at once on the UI thread. unbind
 * undoes it in reverse: it clears the fields, detaches both listeners, then lets the base binding
 * clear its own.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class RedPackagePosterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can tell whether it already ran; it is null after the first unbind.
   */
  private RedPackagePosterActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View backPosterView;

  private View savePosterView;

  @UiThread
  public RedPackagePosterActivity_ViewBinding(final RedPackagePosterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_sizeSea1 = Utils.findRequiredViewAsType(source, R.id.tv_sizeSea1, "field 'tv_sizeSea1'", TextView.class);
    target.tv_sizeSea2 = Utils.findRequiredViewAsType(source, R.id.tv_sizeSea2, "field 'tv_sizeSea2'", TextView.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.fl_sharePoster = Utils.findRequiredViewAsType(source, R.id.fl_sharePoster, "field 'fl_sharePoster'", FrameLayout.class);
    View view;
    // A required lookup fails when the id is missing from the layout, and the message names both
    // the field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_back_poster, "field 'ivBackPoster' and method 'onViewClicked'");
    target.ivBackPoster = Utils.castView(view, R.id.iv_back_poster, "field 'ivBackPoster'", ImageView.class);
    backPosterView = view;
    // The debouncing listener ignores repeated taps arriving in quick succession, so one tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_poster, "field 'tvSavePoster' and method 'onViewClicked'");
    target.tvSavePoster = Utils.castView(view, R.id.tv_save_poster, "field 'tvSavePoster'", TextView.class);
    savePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RedPackagePosterActivity target = this.target;
    // A second unbind call throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sizeSea1 = null;
    target.tv_sizeSea2 = null;
    target.iv_qr = null;
    target.fl_sharePoster = null;
    target.ivBackPoster = null;
    target.tvSavePoster = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    backPosterView.setOnClickListener(null);
    backPosterView = null;
    savePosterView.setOnClickListener(null);
    savePosterView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
