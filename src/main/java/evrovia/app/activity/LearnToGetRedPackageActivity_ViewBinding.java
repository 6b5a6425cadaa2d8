/*
 * Connects LearnToGetRedPackageActivity's player view, time labels, seek bar, layouts and claim
 * button to its fields. Clicks on the claim button go to the activity's onViewClicked. unbind
 * clears all of this once, and a second call throws.
 */
package evrovia.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.BaseActivity_ViewBinding;

public class LearnToGetRedPackageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LearnToGetRedPackageActivity target;
    /**
     * Kept apart from the activity field so the click listener can still be removed after unbind
     * nulls tvReceiveMoney.
     */
    private View receiveMoneyView;

    @UiThread
    public LearnToGetRedPackageActivity_ViewBinding(LearnToGetRedPackageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvCloudView = Utils.findRequiredViewAsType(source, R.id.tvCloudView, "field 'tvCloudView'", TXCloudVideoView.class);
        // One lookup supplies both the tvReceiveMoney field and the click target.
        View view = Utils.findRequiredView(source, R.id.tv_receiveMoney, "field 'tvReceiveMoney' and method 'onViewClicked'");
        target.tvReceiveMoney = Utils.castView(view, R.id.tv_receiveMoney, "field 'tvReceiveMoney'", TextView.class);
        this.receiveMoneyView = view;
        // Setting this listener makes the view clickable. The activity's initPlayer later makes it
        // unclickable again until the countdown finishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_time_play = Utils.findRequiredViewAsType(source, R.id.tv_time_play, "field 'tv_time_play'", TextView.class);
        target.sb_seek_bar = Utils.findRequiredViewAsType(source, R.id.sb_seek_bar, "field 'sb_seek_bar'", SeekBar.class);
        target.tv_time_total = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tv_time_total'", TextView.class);
        target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
        target.ll_learnGetMoney = Utils.findRequiredViewAsType(source, R.id.ll_learnGetMoney, "field 'll_learnGetMoney'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LearnToGetRedPackageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tvCloudView = null;
        target.tvReceiveMoney = null;
        target.tv_time_play = null;
        target.sb_seek_bar = null;
        target.tv_time_total = null;
        target.ll_progress = null;
        target.ll_learnGetMoney = null;

        // Removing the listener stops the view from keeping a callback that points back to the
        // destroyed activity.
        this.receiveMoneyView.setOnClickListener(null);
        this.receiveMoneyView = null;

        super.unbind();
    }
}
