/*
 * Connects LiveDetailPortraitActivity to its layout. The constructor looks up the four views by
 * id, writes them into the activity's fields and sends clicks on tv_watch_other to the activity's
 * onClick. unbind reverses this and may run only once.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LiveDetailPortraitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveDetailPortraitActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View watchOtherView;

  @UiThread
  public LiveDetailPortraitActivity_ViewBinding(final LiveDetailPortraitActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails at binding rather than later.
    target.rl_container_svga = Utils.findRequiredViewAsType(source, R.id.rl_container_svga, "field 'rl_container_svga'", RelativeLayout.class);
    target.txVideoView = Utils.findRequiredViewAsType(source, R.id.tx_video_view, "field 'txVideoView'", TXCloudVideoView.class);
    target.ll_live_end = Utils.findRequiredViewAsType(source, R.id.ll_live_end, "field 'll_live_end'", LinearLayout.class);
    target.vp_portrait = Utils.findRequiredViewAsType(source, R.id.vp_portrait, "field 'vp_portrait'", ViewPager.class);
    watchOtherView = Utils.findRequiredView(source, R.id.tv_watch_other, "method 'onClick'");
    // The debouncing listener filters clicks that follow another too closely before calling
    // onClick.
    watchOtherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveDetailPortraitActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_container_svga = null;
    target.txVideoView = null;
    target.ll_live_end = null;
    target.vp_portrait = null;

    watchOtherView.setOnClickListener(null);
    watchOtherView = null;

    super.unbind();
  }
}
