/*
 * Binds the playback screen's views to the activity's fields. The constructor looks up each
 * required view and routes play-button taps through a debouncing listener to onClick. unbind
 * clears those fields and the listener, and it throws if called a second time.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LivePlaybackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LivePlaybackActivity target;

  /**
   * The play button is kept here so that unbind can remove its click listener.
   */
  private View playButtonView;

  @UiThread
  public LivePlaybackActivity_ViewBinding(LivePlaybackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tx_video_view = Utils.findRequiredViewAsType(source, R.id.tx_video_view, "field 'tx_video_view'", TXCloudVideoView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // A single lookup serves both the mPlayButton field and the click handler; the description
    // string covers both.
    View view = Utils.findRequiredView(source, R.id.iv_play, "field 'mPlayButton' and method 'onClick'");
    target.mPlayButton = Utils.castView(view, R.id.iv_play, "field 'mPlayButton'", ImageView.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.total_time = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
    target.curr_time = Utils.findRequiredViewAsType(source, R.id.curr_time, "field 'curr_time'", TextView.class);
  }

  @Override
  public void unbind() {
    LivePlaybackActivity target = this.target;
    // A second unbind finds target already nulled and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_video_view = null;
    target.seekBar = null;
    target.mPlayButton = null;
    target.total_time = null;
    target.curr_time = null;

    playButtonView.setOnClickListener(null);
    playButtonView = null;

    super.unbind();
  }
}
