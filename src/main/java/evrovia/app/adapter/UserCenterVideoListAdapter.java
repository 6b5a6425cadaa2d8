/*
 * Binds video entries into a three-column grid, sizing each cover to a third of the screen width
 * and loading its image from coverurl.
 */
package evrovia.app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.model.NewVideoModel;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.GlideImageLoader2;

public class UserCenterVideoListAdapter extends BaseQuickAdapter<NewVideoModel, BaseViewHolder> {

    public UserCenterVideoListAdapter(@Nullable List<NewVideoModel> data) {
        super(R.layout.item_video_or_speak, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewVideoModel item) {


        // For example, 1080px with dpToPx returning 12 gives 1068 / 3 = 356 wide, and 356 *
        // 1.3306452 = 473.7, truncated to 473 high.
        int width = (MyApplication.screenWidth - ImageUtils.dpToPx(mContext, 4*1)) / 3;
        int height= (int) (width * 1.3306452f);
        ImageView imageView  = helper.getView(R.id.iv_rv_video);
        // The existing layout params are changed in place and then set back so that the view lays
        // out again.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        GlideImageLoader2.loadSquareImage(imageView, item.coverurl);
    }
}
