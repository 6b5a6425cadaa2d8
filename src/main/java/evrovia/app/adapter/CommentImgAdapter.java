/*
 * Shows a comment's attached images as square rounded thumbnails, three across the screen, and
 * opens a full-screen viewer on tap. The click listener gathers every image URL in the current
 * list, so the viewer can page through all of them starting at the tapped one.
 */
package evrovia.app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.PhotoViewActivity;
import evrovia.app.base.MyApplication;
import evrovia.app.model.LiveGoodsOrderCommentDetailModel;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class CommentImgAdapter extends BaseQuickAdapter<LiveGoodsOrderCommentDetailModel.Fileurls, BaseViewHolder> {


    public CommentImgAdapter(@Nullable List<LiveGoodsOrderCommentDetailModel.Fileurls> data) {
        super(R.layout.item_comment_img, data);
        setOnItemClickListener((adapter, view, position) -> {
            // The URL list is rebuilt on each tap, so it reflects items added or removed since
            // construction.
            ArrayList<String> userImgUrlArr = new ArrayList<>();
            for(LiveGoodsOrderCommentDetailModel.Fileurls hisTrackBean : getData()){
                userImgUrlArr.add(hisTrackBean.imgurl);
            }
            mContext.startActivity(PhotoViewActivity.newIntent(mContext, userImgUrlArr, position));
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGoodsOrderCommentDetailModel.Fileurls item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Each side is a third of the screen width left after 56dp, using integer division: a
        // 1080px screen at density 3 loses 168px, giving (1080 - 168) / 3 = 304px per side.
        layoutParams.width = layoutParams.height = (MyApplication.screenWidth  - ImageUtils.dpToPx(mContext,56)) / 3;
        imageView.setLayoutParams(layoutParams);
        // Corners are rounded by 8dp converted to pixels.
        GlideImageLoader2.loadObjectRounded(mContext, imageView, item.imgurl, ImageUtils.dpToPx(mContext, 8));
    }
}
