/*
 * Finds the activity's views in the source layout, assigns them to its annotated fields, and
 * routes clicks on nine views to its single onClick through debouncing listeners. A view that is
 * both a field and clickable is found, cast and wired in one pass. Each clickable view is also
 * kept in its own field so that unbind can detach its listener later. unbind clears the fields and
 * listeners, then hands over to the parent binding, and throws if it is called a second time.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

/**
 * Extends the base binding, so the super constructor binds the base activity's views first and
 * super.unbind releases them last.
 */
public class LuZhiVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private LuZhiVideoActivity target;

  private View viewIvSure;

  private View viewIvDelete;

  private View viewIvClose;

  private View viewTvLuZhi;

  private View viewLlFanZhuan;

  private View viewLlSanGuan;

  private View viewLlMeiYan;

  private View viewLlJiShi;

  private View viewLlSuDu;

  @UiThread
  public LuZhiVideoActivity_ViewBinding(final LuZhiVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.iv_sure, "field 'iv_sure' and method 'onClick'");
    target.iv_sure = Utils.castView(view, R.id.iv_sure, "field 'iv_sure'", ImageView.class);
    viewIvSure = view;
    // A debouncing listener ignores further clicks on debounced views until the current one has
    // been handled, so a double tap cannot, for example, start and then pause recording at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.rg_suDu = Utils.findRequiredViewAsType(source, R.id.rg_suDu, "field 'rg_suDu'", RadioGroup.class);
    target.rl_bottome = Utils.findRequiredViewAsType(source, R.id.rl_bottome, "field 'rl_bottome'", RelativeLayout.class);
    target.tv_animotion = Utils.findRequiredViewAsType(source, R.id.tv_animotion, "field 'tv_animotion'", TextView.class);
    target.tv_suDu = Utils.findRequiredViewAsType(source, R.id.tv_suDu, "field 'tv_suDu'", TextView.class);
    target.iv_shanGuang = Utils.findRequiredViewAsType(source, R.id.iv_shanGuang, "field 'iv_shanGuang'", ImageView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.ll_xiaoGuo = Utils.findRequiredViewAsType(source, R.id.ll_xiaoGuo, "field 'll_xiaoGuo'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_luzhi, "field 'progressBar'", ProgressBar.class);
    target.txVideo = Utils.findRequiredViewAsType(source, R.id.txVideo, "field 'txVideo'", TXCloudVideoView.class);
    // iv_close and the views after it only have a click handler, so no field is set on the target
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_luZhi, "method 'onClick'");
    viewTvLuZhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fanZhuan, "method 'onClick'");
    viewLlFanZhuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sanGuan, "method 'onClick'");
    viewLlSanGuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meiYan, "method 'onClick'");
    viewLlMeiYan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiShi, "method 'onClick'");
    viewLlJiShi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suDu, "method 'onClick'");
    viewLlSuDu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second call finds
    // null and throws.
    LuZhiVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_sure = null;
    target.iv_delete = null;
    target.rg_suDu = null;
    target.rl_bottome = null;
    target.tv_animotion = null;
    target.tv_suDu = null;
    target.iv_shanGuang = null;
    target.rl_back = null;
    target.ll_xiaoGuo = null;
    target.progressBar = null;
    target.txVideo = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewIvSure.setOnClickListener(null);
    viewIvSure = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvLuZhi.setOnClickListener(null);
    viewTvLuZhi = null;
    viewLlFanZhuan.setOnClickListener(null);
    viewLlFanZhuan = null;
    viewLlSanGuan.setOnClickListener(null);
    viewLlSanGuan = null;
    viewLlMeiYan.setOnClickListener(null);
    viewLlMeiYan = null;
    viewLlJiShi.setOnClickListener(null);
    viewLlJiShi = null;
    viewLlSuDu.setOnClickListener(null);
    viewLlSuDu = null;

    // The base bindings are released only after this class's own.
    super.unbind();
  }
}
