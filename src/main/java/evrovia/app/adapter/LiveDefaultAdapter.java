/*
 * Binds each LiveRoomModel row to its title, estimated start time, cover and a status label, and
 * turns a tap on a row into a live-status request. The reply's status is written back into the
 * tapped row and the row is rebound, so the label follows the server. The reply then decides which
 * screen to open. Only status 1 (live) and status 3 (playback) open anything; rows in any other
 * state are only refreshed.
 */
package evrovia.app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.LiveDetailPortraitActivity;
import evrovia.app.activity.LivePlaybackActivity;
import evrovia.app.activity.LiveTransitActivity;
import evrovia.app.model.LiveRoomModel;
import evrovia.app.model.LiveStatusModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.UserManager;

public class LiveDefaultAdapter extends BaseQuickAdapter<LiveRoomModel, BaseViewHolder> {
    public LiveDefaultAdapter(@Nullable List<LiveRoomModel> data) {
        super(R.layout.item_live_default, data);
        setOnItemClickListener((adapter, view, pos) -> {
            // The adapter's current data, so pos indexes the clicked row even after the list is
            // replaced. The id is sent as a string.
            ApiRequests.getLiveStatus("" + getData().get(pos).id, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object response) {
                    // The response is cast to GlobalBeanModel and its data to LiveStatusModel.
                    // When data is null the tap does nothing, not even a refresh.
                    GlobalBeanModel model = (GlobalBeanModel) response;
                    if (model.data != null) {
                        LiveStatusModel status = (LiveStatusModel) model.data;
                        getData().get(pos).status = status.status;
                        // Rebinds only this row through convert, which reads the new status for
                        // the label.
                        notifyItemChanged(pos);
                        if (getData().get(pos).status == 1) {
                            // 直播中
                            switch (getData().get(pos).type) {
                                // Type 1 opens the room directly, types 2 and 3 go through login
                                // and purchase checks, and any other type opens nothing.
                                // screentype 1 picks the landscape LiveDetailActivity with the
                                // numeric id; any other value picks the portrait screen with the
                                // id as a string.
                                case 1:
                                    if (status.screentype == 1 ) {
                                        mContext.startActivity(LiveDetailActivity.newIntent(mContext, getData().get(pos).id));
                                    } else {
                                        mContext.startActivity(LiveDetailPortraitActivity.createIntent(mContext, getData().get(pos).id + ""));
                                    }
                                    break;
                                case 2:
                                case 3:
                                    // When ensureLoggedIn returns false, no screen is opened here.
                                    if (UserManager.getInstance().ensureLoggedIn()) {
                                        if (!status.isbuy) {
                                            // 未购买
                                            mContext.startActivity(LiveTransitActivity.newIntent(mContext, getData().get(pos).id + ""));
                                        } else {
                                            // 有权限观看
                                            if (status.screentype == 1) {
                                                // 横屏直播
                                                mContext.startActivity(LiveDetailActivity.newIntent(mContext, getData().get(pos).id));
                                            } else {
                                                mContext.startActivity(LiveDetailPortraitActivity.createIntent(mContext, getData().get(pos).id + ""));
                                            }
                                        }
                                    }
                                    break;
                            }
                        } else if (getData().get(pos).status == 3) {
                            // 回放
                            if (status.screentype == 1) {
                                // 横屏直播
                                mContext.startActivity(LiveDetailActivity.newIntent(mContext, getData().get(pos).id));
                            } else {
                                // For playback, screentype 1 reuses LiveDetailActivity and any
                                // other value opens LivePlaybackActivity. No login or purchase
                                // check applies.
                                mContext.startActivity(LivePlaybackActivity.createIntent(mContext, getData().get(pos).id + ""));
                            }
                        }
                    }
                }

                // Failures are ignored: the row keeps its old status and no screen opens.
                @Override
                public void erro(Object response) {

                }
            });
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveRoomModel item) {
        helper.setText(R.id.tv_live_title, item.title)
                .setText(R.id.tv_live_time, item.estimatedstarttime);
        ImageView ivLiveImg = (ImageView) helper.getView(R.id.iv_live_img);
        // A null or empty warmimg shows the bundled placeholder instead of loading anything.
        if (TextUtils.isEmpty(item.warmimg)) {
            ivLiveImg.setImageResource(R.mipmap.icon_16_9);
        } else {
            // The suffix check is case-sensitive, so a name ending in .GIF goes through the
            // rounded static loader.
            if (item.warmimg.endsWith(".gif")) {
                Glide.with(mContext).asGif().load(item.warmimg).into(ivLiveImg);
            } else {
                GlideImageLoader2.loadObjectRounded(mContext, ivLiveImg, item.warmimg, 0);
            }
        }
        TextView tvOpera = (TextView) helper.getView(R.id.tv_opera);
        // Status 2 and 1 mark the label selected and status 3 clears it. Any other status leaves
        // the label's text and selection as they were last set on this view.
        switch (item.status) {
            case 2:// 预约
                tvOpera.setText("预约");
                tvOpera.setSelected(true);
                break;
            case 1:// 正在直播
                tvOpera.setText("正在直播");
                tvOpera.setSelected(true);
                break;
            case 3:// 回放
                tvOpera.setText("回放");
                tvOpera.setSelected(false);
                break;
        }
    }
}
