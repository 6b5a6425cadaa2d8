/*
 * Binds home-list live items into cards that show a cover image, a title and a status label, sized
 * either as 120dp compact cards or as half-screen grid cells, depending on the layout type given
 * at construction. Tapping a card first asks the server for the current live status through
 * ApiRequests.getLiveStatus, writes it back into the item and redraws that row, and navigates only
 * when the fresh status is 1. Navigation picks the landscape or portrait detail screen by
 * screentype, and for paytype 2 or 3 it requires login and sends users who have not bought to
 * LiveTransitActivity. Items with status 2 and a paytype outside 2 and 3 show a booking label
 * whose click runs makeAppointment, which marks the item booked and redraws it so convert swaps
 * the label text.
 */
package evrovia.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.LiveScrollDetailPortraitActivity;
import evrovia.app.activity.LiveTransitActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.model.HomeListModel;
import evrovia.app.model.LiveStatusModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.UserManager;

public class LiveHomeAdapter2 extends BaseQuickAdapter<HomeListModel.ListBean, BaseViewHolder> {

    /**
     * Read only in convert: exactly TYPE_COMPACT selects the compact sizing, and any other value,
     * TYPE_GRID included, falls to the grid sizing.
     */
    int layoutType;
    public static int TYPE_GRID = 1;
    public static int TYPE_COMPACT = 2;

    public LiveHomeAdapter2(@Nullable List<HomeListModel.ListBean> data, int type) {
        // Both layout types share one item layout; convert changes only the row and image sizes.
        super(R.layout.item_live_landscape_2, data);
        this.layoutType = type;

        setOnItemClickListener((adapter, view, position) -> {
            // The card opens nothing until this status request returns; the item id goes out as a
            // string.
            ApiRequests.getLiveStatus(data.get(position).info.id + "", new ApiRequests.ResultCallback(){

                @Override
                public void sucess(Object response) {
                    GlobalBeanModel<LiveStatusModel> globalBeanModel = (GlobalBeanModel<LiveStatusModel>) response;
                    if(globalBeanModel.data != null){
                        // Storing the fresh status in the bean keeps convert's status switch in
                        // step with the server, and notifyItemChanged re-binds only this row.
                        data.get(position).info.live.lstatus = globalBeanModel.data.status;
                        //只更新直播状态
                        notifyItemChanged(position);
                        // Any fresh status other than 1 ends here with just the row refresh, so a
                        // card that is no longer live does not navigate.
                        if(data.get(position).info.live.lstatus == 1){
                            // Paytype 1 opens straight away, 2 and 3 share the login and purchase
                            // checks, and any other paytype opens nothing.
                            switch (data.get(position).info.paytype){
                                case 1:
                                    //免费
                                    if(globalBeanModel.data.screentype ==1){
                                        // screentype 1 opens LiveDetailActivity with the numeric
                                        // id; every other screentype opens the portrait scrolling
                                        // screen with the id as a string.
                                        mContext.startActivity(evrovia.app.activity.LiveDetailActivity.newIntent(mContext, data.get(position).info.id));
                                    }else {
                                        mContext.startActivity(LiveScrollDetailPortraitActivity.createIntent(mContext, data.get(position).info.id + ""));
                                    }
                                    break;
                                case 2:
                                case 3:
                                    // When ensureLoggedIn returns false, nothing more happens
                                    // here.
                                    if(UserManager.getInstance().ensureLoggedIn()){
                                        //进入详情判断是否购买
                                        if(globalBeanModel.data.isbuy){
                                            if(globalBeanModel.data.screentype ==1){
                                                mContext.startActivity(evrovia.app.activity.LiveDetailActivity.newIntent(mContext, data.get(position).info.id));
                                            }else {
                                                mContext.startActivity(LiveScrollDetailPortraitActivity.createIntent(mContext, data.get(position).info.id + ""));
                                            }
                                        }else {
                                            // Not bought: the id goes to LiveTransitActivity
                                            // instead of a detail screen.
                                            mContext.startActivity(LiveTransitActivity.newIntent(mContext, data.get(position).info.id + ""));
                                        }

                                    }
                                    break;
                            }
                        }
                    }
                }

                // Failures are ignored, so the row keeps its old status and no screen opens.
                @Override
                public void erro(Object response) {

                }
            });

        });
    }

    /**
     * Acts only for a logged-in user on an item not yet booked, and only paytype 1 sends a
     * request; paytypes 2 and 3 return without one.
     */
    private void makeAppointment(HomeListModel.ListBean bean, BaseViewHolder helper, View view) {
        if(UserManager.getInstance().ensureLoggedIn() && !bean.appointmentstate){
            switch (bean.info.paytype){
                case 1:
                    // Sends the item id with the fixed value 4; the label changes only after the
                    // server answers.
                    ApiRequests.createAppointment(bean.info.id, 4, new ApiRequests.ResultCallback(){

                        @Override
                        public void sucess(Object response) {
                            ToastUtils.show("预约成功");
                            // The flag is set locally, and the row is located again with
                            // getAdapterPosition at reply time, so convert redraws it with the
                            // booked text and unselected state.
                            bean.appointmentstate = true;
                            notifyItemChanged(helper.getAdapterPosition());
                        }

                        @Override
                        public void erro(Object response) {

                        }
                    });
                    break;
                case 2:
                case 3:
                    break;
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeListModel.ListBean bean) {
        ImageView imageView = helper.getView(R.id.iv_live_img);
        ConstraintLayout cLayout = helper.getView(R.id.cl_layout);
        // Compact: the row is 120dp wide with a 15dp left margin, and the cover is 120 by 75 dp.
        if(layoutType == TYPE_COMPACT){
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cLayout.getLayoutParams();
            layoutParams.width = ImageUtils.dpToPx(mContext, 120);
            layoutParams.leftMargin = ImageUtils.dpToPx(mContext, 15);
            cLayout.setLayoutParams(layoutParams);
            // The image params object is edited in place; no setLayoutParams call follows for it.
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = ImageUtils.dpToPx(mContext, 120);
            lp.height = ImageUtils.dpToPx(mContext, 75);
        }else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            cLayout.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            // Two cells share the screen width minus 91dp, and the height keeps a 142 to 90 ratio;
            // with a 1080px screen and 91dp at 273px, width is (1080 - 273) / 2 = 403 and height
            // is 403 * 90 / 142 = 255 after integer division.
            lp.width = (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 91)) / 2;
            lp.height = lp.width * 90 / 142;
        }

        // GIF URLs load animated through Glide, other URLs go through the rounded loader with 0 as
        // its last argument, and an empty URL shows the 16:9 placeholder.
        if (!TextUtils.isEmpty(bean.info.coverimgfileurl)) {
            if (bean.info.coverimgfileurl.endsWith(".gif")) {
                Glide.with(mContext)
                        .asGif()
                        .load(bean.info.coverimgfileurl)
                        .into(imageView);
            } else {
                GlideImageLoader2.loadObjectRounded(mContext, imageView, bean.info.coverimgfileurl, 0);
            }
        } else {
            imageView.setImageResource(R.mipmap.icon_16_9);
        }

        TextView tex = helper.getView(R.id.tv_status);
        // Statuses 1 and 3 hide the label, status 2 may show the booking label, and other values
        // leave the label as an earlier bind set it.
        switch (bean.info.live.lstatus) {
            case 1:
                tex.setVisibility(View.GONE);
                break;
            case 2:
                // Paid items, with paytype 2 or 3, get no booking label.
                if (bean.info.paytype != 3 && bean.info.paytype != 2) {
                    tex.setVisibility(View.VISIBLE);
                    // The label is selected while the item can still be booked, and it shows the
                    // booked text once appointmentstate is true.
                    tex.setText(bean.appointmentstate?"已预约":"预约");
                    tex.setSelected(!bean.appointmentstate);
                    // The listener is set on every bind because rows are recycled; it captures
                    // this bean and this holder.
                    tex.setOnClickListener(view -> {
                        makeAppointment(bean, helper, view);
                    });
                } else {
                    tex.setVisibility(View.GONE);
                    // The empty listener replaces one that a recycled row may still carry from a
                    // bookable item.
                    tex.setOnClickListener(view -> {

                    });
                }
                break;
            case 3:
                tex.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        helper.setText(R.id.tv_live_title, bean.info.title);
    }
}
