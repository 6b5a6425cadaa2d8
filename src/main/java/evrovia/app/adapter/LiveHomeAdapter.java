/*
 * Lists home-page live items with their cover, start time, appointment button and title. A tap
 * asks the server for the room's live status, stores it in info.live.lstatus and rebinds the row.
 * Only when the room is live does it go on to open the landscape screen or the scrolling portrait
 * screen, with login and purchase checks for paytype 2 and 3. The appointment button appears for
 * status-2 rooms whose paytype is neither 2 nor 3; tapping it books the room and flips the row to
 * its booked state.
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
import com.hjq.toast.ToastUtils;

import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.LiveScrollDetailPortraitActivity;
import evrovia.app.activity.LiveTransitActivity;
import evrovia.app.model.HomeListModel;
import evrovia.app.model.LiveStatusModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.UserManager;

public class LiveHomeAdapter extends BaseQuickAdapter<HomeListModel.ListBean, BaseViewHolder> {
    public LiveHomeAdapter(@Nullable List<HomeListModel.ListBean> data) {
        super(R.layout.item_live_home, data);
        setOnItemClickListener((adapter, view, pos) -> {
            // Indexes and updates the list passed to the constructor, not getData(), and sends the
            // room id as a string.
            ApiRequests.getLiveStatus("" + data.get(pos).info.id, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object response) {
                    GlobalBeanModel model = (GlobalBeanModel) response;
                    if (model.data != null) {
                        LiveStatusModel status = (LiveStatusModel) model.data;
                        // Stored before notifyItemChanged so that convert redraws the time and
                        // button from the fresh status. Null data skips everything.
                        data.get(pos).info.live.lstatus = status.status;
                        notifyItemChanged(pos);
                        // paytype 1 opens at once. Paytypes 2 and 3 require login and send unpaid
                        // users to LiveTransitActivity, and other values open nothing. screentype
                        // 1 means landscape; any other value means the scrolling portrait screen.
                        // Status 2 and 3 open nothing here.
                        if (data.get(pos).info.live.lstatus == 1) {
                            // 直播中
                            switch (data.get(pos).info.paytype) {
                                case 1:
                                    if (status.screentype == 1) {
                                        mContext.startActivity(LiveDetailActivity.newIntent(mContext, data.get(pos).info.id));
                                    } else {
                                        mContext.startActivity(LiveScrollDetailPortraitActivity.createIntent(mContext, data.get(pos).info.id + ""));
                                    }
                                    break;
                                case 2:
                                case 3:
                                    if (UserManager.getInstance().ensureLoggedIn()) {
                                        if (!status.isbuy) {
                                            // 未购买
                                            mContext.startActivity(LiveTransitActivity.newIntent(mContext, data.get(pos).info.id + ""));
                                        } else {
                                            // 有权限观看
                                            if (status.screentype == 1) {
                                                // 横屏直播
                                                mContext.startActivity(LiveDetailActivity.newIntent(mContext, data.get(pos).info.id));
                                            } else {
                                                mContext.startActivity(LiveScrollDetailPortraitActivity.createIntent(mContext, data.get(pos).info.id + ""));
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }

                // Errors are ignored and the row keeps its old status.
                @Override
                public void erro(Object response) {

                }
            });
        });
    }

    /**
     * Books only when the user is logged in, the room is not yet booked, its status is 2 and its
     * paytype is 1. convert shows the button for any paytype except 2 and 3, so with paytype 0 the
     * button shows but a tap does nothing.
     */
    private void requestAppointment(HomeListModel.ListBean bean, BaseViewHolder helper, View view) {
        if (UserManager.getInstance().ensureLoggedIn()) {
            if (!bean.appointmentstate && bean.info.live.lstatus == 2 && bean.info.paytype == 1) {
                ApiRequests.createAppointment(bean.info.id, 4, new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object response) {
                        ToastUtils.show("预约成功");
                        // The booked flag is set locally and the row is rebound at the holder's
                        // current position. That turns the label to its booked text and deselects
                        // it.
                        bean.appointmentstate = true;
                        notifyItemChanged(helper.getAdapterPosition());
                    }

                    @Override
                    public void erro(Object response) {

                    }
                });
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListModel.ListBean item) {
        // A null or empty cover URL clears the image.
        if (!TextUtils.isEmpty(item.info.coverimgfileurl)) {
            // The suffix check is case-sensitive: only names ending in lowercase .gif play
            // animated.
            if (item.info.coverimgfileurl.endsWith(".gif")) {
                Glide.with(mContext).asGif().load(item.info.coverimgfileurl).into((ImageView) helper.getView(R.id.iv_live_img));
            } else {
                GlideImageLoader2.loadObjectRounded(mContext, (ImageView) helper.getView(R.id.iv_live_img), item.info.coverimgfileurl, 0);
            }
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier item's
            // cover cannot land on it.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_live_img));
            ((ImageView) helper.getView(R.id.iv_live_img)).setImageDrawable(null);
        }
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Any other status leaves the time and button as they were last bound.
        switch (item.info.live.lstatus) {
            case 1:// 正在直播
                tvTime.setText("");
                tvStatus.setVisibility(View.GONE);
                break;
            case 2:// 预约
                if (!TextUtils.isEmpty(item.info.starttime)) {
                    tvTime.setText(item.info.starttime);
                } else {
                    tvTime.setText("");
                }
                if (item.info.paytype != 3&&item.info.paytype != 2) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(item.appointmentstate ? "已预约" : "预约");
                    // The button is selected while the room is not yet booked.
                    tvStatus.setSelected(!item.appointmentstate);
                    // Set on every bind, so the listener captures this item and holder rather than
                    // those of the view's previous item.
                    tvStatus.setOnClickListener(v -> requestAppointment(item, helper, v));
                }else{
                    tvStatus.setVisibility(View.GONE);
                    // A no-op replaces the listener left by a previous item bound to this view.
                    tvStatus.setOnClickListener(v ->{});
                }
                break;
            case 3:// 回放
                tvTime.setText("");
                tvStatus.setVisibility(View.GONE);
                break;
        }

        helper.setText(R.id.tv_live_title, item.info.title);
    }
}
