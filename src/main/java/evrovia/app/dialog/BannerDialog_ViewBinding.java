/*
 * Binds BannerDialog's image, close control and video view from its layout, and sends clicks on
 * the image and the close control to onClick. BaseDialog's bind call passes the inflated content
 * view to the two-argument constructor; the one-argument form uses the window's decor view. unbind
 * clears the three fields and both listeners, and throws if called a second time.
 */
package evrovia.app.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;

public class BannerDialog_ViewBinding implements Unbinder {
    private BannerDialog target;

    /**
     * These are held only so unbind can remove the click listeners. The video view has no click
     * binding and needs no such field.
     */
    private View viewIvClose;
    private View viewIvImg;

    @UiThread
    public BannerDialog_ViewBinding(BannerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BannerDialog_ViewBinding(final BannerDialog target, View source) {
        this.target = target;

        View view;
        // Both clickable views share one onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onClick'");
        target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
        viewIvImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCloudView = Utils.findRequiredViewAsType(source, R.id.tvCloudView, "field 'tvCloudView'", TXCloudVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerDialog target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_img = null;
        target.iv_close = null;
        target.tvCloudView = null;

        viewIvImg.setOnClickListener(null);
        viewIvImg = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
