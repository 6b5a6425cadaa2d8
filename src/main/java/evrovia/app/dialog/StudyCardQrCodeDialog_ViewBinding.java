package evrovia.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class StudyCardQrCodeDialog_ViewBinding implements Unbinder {
  private StudyCardQrCodeDialog target;

  private View view2131297250;
  private View view2131297193;
  private View view2131296774;
  private View view2131298727;
  private View view2131298501;
  private View view2131297996;

  @UiThread
  public StudyCardQrCodeDialog_ViewBinding(StudyCardQrCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCardQrCodeDialog_ViewBinding(final StudyCardQrCodeDialog target, View source) {
    this.target = target;

    View view;
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_qr, "field 'll_qr' and method 'onClick'");
    target.ll_qr = Utils.castView(view, R.id.ll_qr, "field 'll_qr'", LinearLayout.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    view2131298727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131298501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view2131297996 = view;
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
    StudyCardQrCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr_code = null;
    target.ll_qr = null;

    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131298727.setOnClickListener(null);
    view2131298727 = null;
    view2131298501.setOnClickListener(null);
    view2131298501 = null;
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
  }
}
