/*
 * Renders contribution-list entries as a ranking with name, total and avatar. A rank badge comes
 * from the row's layout position, and the top three positions get their own backgrounds.
 */
package evrovia.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.LiveContributionListModel;
import evrovia.app.utils.GlideImageLoader2;

public class RankingAdapter extends BaseQuickAdapter<LiveContributionListModel.ListBean, BaseViewHolder> {
    private int listType;

    public RankingAdapter(@Nullable List<LiveContributionListModel.ListBean> data, int type) {
        super(R.layout.item_ranking_port, data);
        listType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveContributionListModel.ListBean item) {
        TextView name = helper.getView(R.id.tv_name_ranking);
        TextView money = helper.getView(R.id.tv_money_ranking);
        name.setText(item.username);
        money.setText(item.totalstring);
        ImageView imageView = helper.getView(R.id.iv_header_ranking);
        GlideImageLoader2.loadBoyAvatar(imageView, item.userphoto);
        TextView ranking = helper.getView(R.id.tv_ranking);
        // The rank is the layout position plus one, e.g. the row at position 4 shows "5".
        ranking.setText((helper.getLayoutPosition() + 1) + "");
        // Positions 0 to 2 each get a distinct background; every later position shares bg_2dp_7c5.
        if (helper.getLayoutPosition() == 0) {
            ranking.setBackgroundResource(R.drawable.bg_2dp_2f);
        } else if (helper.getLayoutPosition() == 1) {
            ranking.setBackgroundResource(R.drawable.bg_2dp_300);
        } else if (helper.getLayoutPosition() == 2) {
            ranking.setBackgroundResource(R.drawable.bg_2dp_93);

        } else {
            ranking.setBackgroundResource(R.drawable.bg_2dp_7c5);

        }
    }
}
