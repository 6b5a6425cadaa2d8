package evrovia.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evrovia.app.R;

/**
 * Routes taps on the three clickable views of CamaraAlbumDialog to its onViewClicked, and removes
 * those routes in unbind. No view fields of the dialog are filled, because that dialog declares
 * none. Each lookup throws if the id is missing from the searched tree. The three View fields are
 * kept only so that unbind can clear their listeners.
 */
public class CamaraAlbumDialog_ViewBinding implements Unbinder {
  private CamaraAlbumDialog target;

  private View viewLlDismiss;

  private View viewTvAlbum;

  private View viewTvCamara;

  @UiThread
  public CamaraAlbumDialog_ViewBinding(CamaraAlbumDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CamaraAlbumDialog_ViewBinding(final CamaraAlbumDialog target, View source) {
    this.target = target;

    View view;
    // The description string names onViewClicked so that the error thrown for a missing id says
    // which method needed the view.
    view = Utils.findRequiredView(source, R.id.ll_dismiss, "method 'onViewClicked'");
    viewLlDismiss = view;
    // DebouncingOnClickListener ignores rapid repeated taps. This matters here because
    // onViewClicked has no double-click check of its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    viewTvAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camara, "method 'onViewClicked'");
    viewTvCamara = view;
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
    // Clearing target first makes a repeated unbind throw instead of trying to detach listeners
    // from views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLlDismiss.setOnClickListener(null);
    viewLlDismiss = null;
    viewTvAlbum.setOnClickListener(null);
    viewTvAlbum = null;
    viewTvCamara.setOnClickListener(null);
    viewTvCamara = null;
  }
}
