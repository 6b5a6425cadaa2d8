/*
 * Binds the user's own live rooms into rows with a cover, a title, date text, status text and a
 * status icon. Row clicks branch on status: 1 fetches live details and opens the broadcast screen
 * with them as JSON, 2 opens MyLiveActivity with the whole row serialized by Gson, and 3 opens
 * LiveDataActivity by id. Status 2 rows also show a start button near the estimated start time.
 * Its click runs startLive, which does the same details fetch and broadcast launch as a status 1
 * click.
 */
package evrovia.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.LectureLiveBroadcastActivity;
import evrovia.app.activity.LiveDataActivity;
import evrovia.app.activity.MyLiveActivity;
import evrovia.app.model.MyLiveRoomModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;

public class LiveLandscapeAdapter extends BaseQuickAdapter<MyLiveRoomModel, BaseViewHolder> {

    public LiveLandscapeAdapter(@Nullable List<MyLiveRoomModel> data) {
        super(R.layout.item_live_landscape, data);
        setOnItemClickListener((adapter, view, position) -> {
            // Other statuses, such as 4, have no click action.
            switch (data.get(position).status) {
                case 1:
                    // The screen opens only after the details request returns; failures are
                    // ignored and nothing opens.
                    ApiRequests.getLiveDetails(""+data.get(position).id, new ApiRequests.ResultCallback(){

                        @Override
                        public void sucess(Object response) {
                            GlobalBeanModel commonRsp = (GlobalBeanModel) response;
                            // The response data is serialized again with Gson, and screentype is
                            // passed as a string alongside it.
                            mContext.startActivity(LectureLiveBroadcastActivity.newIntent(mContext, data.get(position).screentype + "", new Gson().toJson(commonRsp.data)));
                        }

                        @Override
                        public void erro(Object response) {

                        }
                    });
                    break;
                case 2:
                    mContext.startActivity(MyLiveActivity.newIntent(mContext, new Gson().toJson(data.get(position))));
                    break;
                case 3:
                    mContext.startActivity(LiveDataActivity.newIntent(mContext, data.get(position).id));
                    break;
            }
        });
    }

    private void startLive(MyLiveRoomModel model, View view) {
        // Same request and launch as the status 1 row click, reached from the start button
        // instead.
        ApiRequests.getLiveDetails(model.id+"", new ApiRequests.ResultCallback(){

            @Override
            public void sucess(Object response) {
                GlobalBeanModel commonRsp = (GlobalBeanModel) response;
                mContext.startActivity(LectureLiveBroadcastActivity.newIntent(mContext, model.screentype+ "", new Gson().toJson(commonRsp.data)));
            }

            @Override
            public void erro(Object response) {

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLiveRoomModel item) {
        // warmimg is the cover: GIFs load animated through Glide, other URLs go through the
        // rounded loader, and an empty value loads the 16:9 placeholder resource.
        if (!TextUtils.isEmpty(item.warmimg)) {
            if (item.warmimg.endsWith(".gif")) {
                Glide.with(mContext)
                        .asGif()
                        .load(item.warmimg)
                        .into((ImageView) helper.getView(R.id.iv_live_img));
            } else {
                GlideImageLoader2.loadObjectRounded(mContext, (ImageView) helper.getView(R.id.iv_live_img), item.warmimg, 0);
            }

        } else {
            GlideImageLoader2.loadObjectRounded(mContext, (ImageView) helper.getView(R.id.iv_live_img), R.mipmap.icon_16_9, 0);
        }
        helper
                .setText(R.id.tv_live_title, item.title)
                .setText(R.id.tv_live_date, item.liveinfo)
                .setText(R.id.tv_last_time, item.statusinfo);

        ImageView imageView = helper.getView(R.id.iv_live_status);
        TextView tex = helper.getView(R.id.tv_status);
        // Statuses 1 and 2 share the waiting icon, 3 shows the ended icon and 4 the closed icon;
        // other values keep whatever image the recycled view held.
        switch (item.status) {
            case 1:
            case 2:
                imageView.setImageResource(R.mipmap.icon_live_wait);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.icon_live_end);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.icon_live_close);
                break;
            default:
                break;
        }

        // Only rooms that have not started get the start button.
        if(item.status == 2){
            // the start button shows only within ten minutes of the planned start
            boolean display = System.currentTimeMillis() > item.estimatedstarttime - 10*60*1000L &&
                    System.currentTimeMillis() < item.estimatedstarttime + 10*60*1000L;
            // Both ends of the window are exclusive: with a planned start T in milliseconds, the
            // button shows while T - 600000 < now < T + 600000, so at exactly ten minutes before
            // it is still hidden. The check runs only when the row is bound, so the button does
            // not appear by itself until the row is bound again.
            tex.setVisibility(display?View.VISIBLE:View.GONE);
            tex.setText("开始直播");
            tex.setSelected(true);
            // The listener is set on every bind, so a recycled holder calls startLive for its
            // current item.
            tex.setOnClickListener(view -> {
                startLive(item, view);
            });
        }else {
            // Other statuses hide the button; its text and listener from an earlier bind stay, but
            // it cannot be tapped while gone.
            tex.setVisibility(View.GONE);
        }
    }
}
