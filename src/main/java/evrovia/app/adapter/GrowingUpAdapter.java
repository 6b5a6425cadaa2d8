/*
 * Shows growth-record entries with their remark, time and an optional square cover image. The
 * adapter starts with no data, and the supplied activity is used for dp conversions and image
 * loading.
 */
package evrovia.app.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.model.GetGrowListModel;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.ScreenUtil;

public class GrowingUpAdapter extends BaseQuickAdapter<GetGrowListModel, BaseViewHolder> {
    Activity activity;

    public GrowingUpAdapter(Activity activity) {
        super(R.layout.item_growing_up);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGrowListModel item) {
        ImageView ivCover = helper.getView(R.id.iv_cover_growing);
        helper.setText(R.id.tv_title_growing, item.remark).setText(R.id.tv_time_growing, item.addtime);
        List<GetGrowListModel.ImglistBean> imglist = item.imglist;
        // Entries with a null or empty image list hide the cover. When it is shown, the cover URL
        // comes from defaultpic, not from the list.
        if (imglist == null || imglist.size() == 0) {
            helper.setGone(R.id.iv_cover_growing, false);
        } else {
            helper.setGone(R.id.iv_cover_growing, true);
            int screenWidth = ScreenUtil.getScreenSize(ScreenUtil.WIDTH) - ImageUtils.dpToPx(activity, 30);
            int imgWidth = screenWidth / 2;
            // The cover is square: half the screen width left after 30dp, minus 20dp. On a 1080px
            // screen at density 3 that is (1080 - 90) / 2 - 60 = 435px.
            ImageUtils.setViewSize(ivCover, (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 30)) / 2 - ImageUtils.dpToPx(activity, 20), (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 30)) / 2 - ImageUtils.dpToPx(activity, 20));
            // The cover corners are rounded by 10dp converted to pixels.
            GlideImageLoader2.loadRoundedCornersSquare(activity, ivCover, item.defaultpic, ImageUtils.dpToPx(activity, 10) /*px*/);
        }
    }
}
