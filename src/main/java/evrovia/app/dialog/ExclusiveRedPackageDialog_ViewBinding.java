/*
 * Binds the dialog's required views by id into its fields and routes clicks on the open image to
 * onViewClicked, then undoes all of it in unbind. The constructor must run after the dialog's
 * content exists, because each lookup throws when a view is missing. unbind may run only once,
 * since the target reference doubles as the "still bound" flag.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

public class ExclusiveRedPackageDialog_ViewBinding implements Unbinder {
  private ExclusiveRedPackageDialog target;

  private View viewIvOpenExclusive;

  @UiThread
  public ExclusiveRedPackageDialog_ViewBinding(ExclusiveRedPackageDialog target) {
    // Searches the dialog window's decor view, so any id in the dialog's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveRedPackageDialog_ViewBinding(final ExclusiveRedPackageDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_open_exclusive, "field 'ivOpenExclusive' and method 'onViewClicked'");
    target.ivOpenExclusive = Utils.castView(view, R.id.iv_open_exclusive, "field 'ivOpenExclusive'", ImageView.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    viewIvOpenExclusive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_exclusiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_exclusiveTitle, "field 'tv_exclusiveTitle'", TextView.class);
    target.tv_shareSuccess1 = Utils.findRequiredViewAsType(source, R.id.tv_shareSuccess1, "field 'tv_shareSuccess1'", TextView.class);
    target.tv_shareSuccess2 = Utils.findRequiredViewAsType(source, R.id.tv_shareSuccess2, "field 'tv_shareSuccess2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveRedPackageDialog target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenExclusive = null;
    target.tv_exclusiveTitle = null;
    target.tv_shareSuccess1 = null;
    target.tv_shareSuccess2 = null;

    viewIvOpenExclusive.setOnClickListener(null);
    viewIvOpenExclusive = null;
  }
}
