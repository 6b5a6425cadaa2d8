/*
 * Binds six views of VideoTeXiaoActivity and gives nine option views debounced click listeners
 * that all call its single onClick. Each clicked view is kept in a field so unbind can detach its
 * listener. unbind clears the activity's fields, then the listeners, then calls the base unbind,
 * while the constructor calls the base first.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class VideoTeXiaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoTeXiaoActivity target;

  /**
   * These view fields exist only so that unbind can remove each click listener.
   */
  private View nextStepView;

  private View soundView;

  private View musicView;

  private View teXiaoView;

  private View fengMianView;

  private View lvJingView;

  private View tieZhiView;

  private View cancleView;

  private View sureView;

  @UiThread
  public VideoTeXiaoActivity_ViewBinding(final VideoTeXiaoActivity target, View source) {
    super(target, source);
    this.target = target;

    // One local is reused for each clickable view before it is stored in its own field.
    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is of another type.
    // The quoted text names the field in that error.
    target.ll_fengMianImag = Utils.findRequiredViewAsType(source, R.id.ll_fengMianImag, "field 'll_fengMianImag'", RelativeLayout.class);
    target.framlayout = Utils.findRequiredViewAsType(source, R.id.framlayout, "field 'framlayout'", FrameLayout.class);
    target.rl_sure = Utils.findRequiredViewAsType(source, R.id.rl_sure, "field 'rl_sure'", RelativeLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.rv_fengMian = Utils.findRequiredViewAsType(source, R.id.rv_fengMian, "field 'rv_fengMian'", RecyclerView.class);
    target.rl_bottome = Utils.findRequiredViewAsType(source, R.id.rl_bottome, "field 'rl_bottome'", RelativeLayout.class);
    // The "method 'onClick'" text names the handler in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_nextStep, "method 'onClick'");
    nextStepView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled.
    // This keeps, for example, a double tap on next step from starting the upload screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sound, "method 'onClick'");
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_music, "method 'onClick'");
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teXiao, "method 'onClick'");
    teXiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fengMian, "method 'onClick'");
    fengMianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lvJing, "method 'onClick'");
    lvJingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tieZhi, "method 'onClick'");
    tieZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoTeXiaoActivity target = this.target;
    // A second unbind throws. target is nulled first so the fields below are cleared through the
    // local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_fengMianImag = null;
    target.framlayout = null;
    target.rl_sure = null;
    target.rl_top = null;
    target.rv_fengMian = null;
    target.rl_bottome = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    soundView.setOnClickListener(null);
    soundView = null;
    musicView.setOnClickListener(null);
    musicView = null;
    teXiaoView.setOnClickListener(null);
    teXiaoView = null;
    fengMianView.setOnClickListener(null);
    fengMianView = null;
    lvJingView.setOnClickListener(null);
    lvJingView = null;
    tieZhiView.setOnClickListener(null);
    tieZhiView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    // The base bindings are cleared last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
