/*
 * Renders online users as a ranking list. Each row shows the name, total string and avatar, plus a
 * rank badge numbered from the row's layout position. The top three positions get distinct badge
 * backgrounds, and the gold icon is hidden in every row.
 */
package evrovia.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.LiveOnLineListModel;
import evrovia.app.utils.GlideImageLoader2;

public class OnLineAdapter2 extends BaseQuickAdapter<LiveOnLineListModel.OnlinelistBean, BaseViewHolder> {
    public OnLineAdapter2(@Nullable List<LiveOnLineListModel.OnlinelistBean> data) {
        super(R.layout.item_ranking_port, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveOnLineListModel.OnlinelistBean item) {
        TextView name = helper.getView(R.id.tv_name_ranking);
        TextView money = helper.getView(R.id.tv_money_ranking);
        name.setText(item.username);
        money.setText(item.totalstring);
        helper.setGone(R.id.iv_gold, false);
        ImageView imageView = helper.getView(R.id.iv_header_ranking);
        GlideImageLoader2.loadBoyAvatar(imageView, item.userphoto);
        TextView ranking = helper.getView(R.id.tv_ranking);
        // The rank is the layout position plus one, so the first row shows "1".
        ranking.setText((helper.getLayoutPosition() + 1) + "");
        // Positions 0, 1 and 2 each get their own background, and position 3 onward share one. The
        // badge follows where the row sits at bind time, not any rank field in the item.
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
