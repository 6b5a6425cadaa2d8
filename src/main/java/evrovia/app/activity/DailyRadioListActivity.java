/*
 * Lists the shared playlist under a collapsing header and opens the player page for a chosen
 * track. onCreate binds an adapter to the binder's playlist, fills the header with the listener
 * and issue counts, and subscribes to EventBus. Events with codes 120, 121 and 128 refresh the
 * play button, and 120 also redraws the rows. The play button pauses, resumes or starts the first
 * track depending on the binder, and the order label reverses the playlist in place.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.RadioListModel.RadioModel;
import evrovia.app.service.MusicService;
import evrovia.app.service.MusicServiceManager;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.TimeUtil;
import evrovia.app.utils.Logger;

public class DailyRadioListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    @BindView(R.id.tv_radio_title)
    TextView tv_radio_title;

    @BindView(R.id.tv_radio_sub_title)
    TextView tv_radio_sub_title;

    @BindView(R.id.tv_play_status)
    TextView tv_play_status;

    @BindView(R.id.tv_update_info)
    TextView tv_update_info;

    /**
     * Binder from MusicServiceManager whose playlist backs both the adapter and the header counts.
     */
    MusicService.MusicBinder player;
    RadioListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_radio_list);
        setStatusBarTransparent();
        setTitleText("每日电台");
        setupToolbar(toolbar);
        player = MusicServiceManager.getInstance().getBinder();
        adapter = new RadioListAdapter(player.getPlaylist());
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        // The cast selects the listener interface for the lambda, and each offset change is passed
        // to onOffsetChanged.
        app_bar_layout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            onOffsetChanged(appBarLayout, verticalOffset);
        });
        List<RadioModel> list = player.getPlaylist();
        // The listener count is shown only when the playlist has entries.
        if (null != list && !list.isEmpty()) {
            RadioModel model = list.get(0);
            tv_radio_sub_title.setText(player.getTotalViewCount() + "人收听过");

        }
        tv_update_info.setText("已更新" + player.getPlaylist().size() + "期");
        updatePlayStatus();
        EventBus.getDefault().register(this);
    }

    /**
     * The offset is 0 when the bar is expanded and grows negative as it collapses, down to minus
     * the total scroll range. In between, rate = |offset| / range: above 0.6 the toolbar title
     * fades in and the header is hidden, and at or below 0.6 the header fades out. Example with
     * range 400: offset -300 gives 0.75, so the title alpha is 0.75; offset -100 gives 0.25, so
     * the header alpha is 0.75.
     */
    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            tv_title.setAlpha(0f);
            tv_radio_title.setAlpha(1f);
            tv_radio_sub_title.setAlpha(1f);
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            tv_title.setAlpha(1f);
            tv_radio_title.setAlpha(0f);
            tv_radio_sub_title.setAlpha(0f);
        } else {
            // Double.valueOf forces floating-point division, so the ratio is not cut to 0 by
            // integer division.
            float rate = (float) (Double.valueOf(Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange());
            if (rate > 0.6) {
                tv_title.setAlpha(rate);
                tv_radio_title.setAlpha(0f);
                tv_radio_sub_title.setAlpha(0f);
            } else {
                tv_title.setAlpha(0f);
                tv_radio_title.setAlpha(1.0f - rate);
                tv_radio_sub_title.setAlpha(1.0f - rate);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CodedValue codedValue) {
        // Code 120 also redraws the rows so the per-item playing marks refresh; 121 and 128 only
        // change the button label.
        switch (codedValue.code) {
            case 120:
                updatePlayStatus();
                adapter.notifyDataSetChanged();
                break;
            case 121:
            case 128:
                updatePlayStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Three labels: playing, paused with a prepared track, or nothing prepared yet.
     */
    private void updatePlayStatus() {
        if (player.isPlaying()) {
            tv_play_status.setText("暂停播放");
        } else {
            tv_play_status.setText(player.isPrepared() ? "继续播放" : "全部播放");
        }
    }

    @OnClick({R.id.tv_play_status, R.id.tv_update_info})
    public void onClick(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_play_status:
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    // With nothing prepared, playback starts at the first playlist entry;
                    // otherwise the prepared track resumes.
                    if (!player.isPrepared()) {
                        player.play(player.getPlaylist().get(0));
                    } else {
                        player.play();
                    }
                }
                break;
            case R.id.tv_update_info:
                // Reverses in place whatever list getPlaylist returns; the selected state of the
                // label toggles with each reversal.
                Collections.reverse(player.getPlaylist());
                adapter.notifyDataSetChanged();
                tv_update_info.setSelected(!tv_update_info.isSelected());
                break;
        }
    }

    /**
     * Rows come from the list passed in, and item clicks compare their ids with the binder's
     * current track.
     */
    class RadioListAdapter extends BaseQuickAdapter<RadioModel, BaseViewHolder> {

        public RadioListAdapter(@Nullable final List<RadioModel> data) {
            super(R.layout.item_radio_list, data);
            setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                // Tapping the track already loaded opens the player without an id, so it takes its
                // no-id path instead of playing that track again. Any other row passes its id so
                // the player starts that track.
                if (player.getCurrentRadio() != null && player.getCurrentRadio().id == data.get(position).id) {
                    navigateTo(activity, DailyRadioActivity.class);
                    return;
                }
                startActivity(DailyRadioActivity.getStartIntent(mContext, data.get(position).id));
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, RadioModel item) {
            // isPlay switches a row between the playing markers and its index number, and it also
            // selects the title and the status icon. item.time is formatted as seconds.
            helper.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_index, item.index)
                    .setGone(R.id.view_holder, item.isPlay)
                    .setGone(R.id.iv_list_listen, item.isPlay)
                    .setGone(R.id.tv_index, !item.isPlay)
                    .setText(R.id.tv_date, item.datetime + " I ")
                    .setText(R.id.tv_listen_num, item.viewur + " I ")
                    .setText(R.id.tv_duration, TimeUtil.formatSeconds(item.time));
            helper.getView(R.id.tv_title).setSelected(item.isPlay);
            helper.getView(R.id.iv_play_status).setSelected(item.isPlay);
            Logger.debug("更新的position", helper.getAdapterPosition() + "  " + item.isPlay);
        }
    }
}
