/*
 * Binds past live-room items. The title, introduction and estimated start time fill the text
 * slots, pv feeds a "人已看" viewer count, and the warm-up image loads with rounded corners. The
 * line, VIP-free and class-count views are hidden.
 */
package evrovia.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import evrovia.app.R;
import evrovia.app.model.GetPastLiveRoomModel;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class PastLiveAdapter extends BaseQuickAdapter<GetPastLiveRoomModel, BaseViewHolder> {
    private Context context;

    protected PastLiveAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPastLiveRoomModel item) {
        helper.setText(R.id.tv_tvChild, item.title)
            .setText(R.id.tv_content, item.introduction)
            .setText(R.id.tv_price, item.estimatedstarttime)
            .setText(R.id.tv_seeMan, item.pv + "人已看")
            .setGone(R.id.tv_line, false)
            .setGone(R.id.tv_vipFree, false)
            .setGone(R.id.tv_classNum, false);
        ImageView imageView = helper.getView(R.id.iv_childClass);
        // The 5dp corner radius is converted to pixels with the row view's own context.
        GlideImageLoader2.loadRoundedCorners(imageView, item.warmimg, ImageUtils.dpToPx(helper.itemView.getContext(), 5.0F));
    }
}
