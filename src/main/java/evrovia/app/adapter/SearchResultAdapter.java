/*
 * Lists search results with cover, title, introduction, a learner count and a price label. A tap
 * opens a detail screen chosen by the item's ptype. The price label depends on paytype: 1 shows
 * free, and 4 shows the "密码" label. Paytype 2 and any other value show free when saleprice is 0,
 * and otherwise show the formatted price followed by "卓币".
 */
package evrovia.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.ClassDetailActivity;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.model.SearchPageModel;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;

public class SearchResultAdapter extends BaseQuickAdapter<SearchPageModel, BaseViewHolder> {
    public SearchResultAdapter(@Nullable List<SearchPageModel> data) {
        super(R.layout.item_hot_recommend, data);
        setOnItemClickListener((adapter, view, position) -> {
            // Ptype 1 and 2 open class detail with an empty first argument, 3 opens rich news, and
            // 4 opens live detail with the numeric id. Ptype 5 and 6 both open middle-class
            // detail; any other value does nothing.
            switch (data.get(position).ptype) {
                case 1:
                case 2:
                    mContext.startActivity(ClassDetailActivity.createIntent(mContext, "", data.get(position).id + ""));
                    break;

                case 3:
                    mContext.startActivity(RichNewsActivity.newIntent(mContext, data.get(position).id + ""));
                    break;
                case 4:
                    mContext.startActivity(LiveDetailActivity.newIntent(mContext, data.get(position).id));
                    break;
                case 5:
                    mContext.startActivity(MiddleClassDetailActivity.newIntent(mContext, data.get(position).id + ""));
                    break;
                case 6:

                    mContext.startActivity(MiddleClassDetailActivity.newIntent(mContext, data.get(position).id + ""));
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPageModel item) {
        GlideImageLoader2.loadObjectRounded(mContext, (ImageView) helper.getView(R.id.iv_cover_recommend), item.coverimgfileurl, ImageUtils.dpToPx(mContext, 5.0F));
        helper.setText(R.id.tv_title_live, item.title)
            .setText(R.id.tv_introduction_recommend, item.introduction);
        // Counts above 100000 show the fixed text "10万人学习". Exactly 100000 still shows
        // "100000人学习".
        helper.setText(R.id.tv_buy_num, item.views > 100000 ? "10万人学习" : item.views + "人学习");
        TextView price = helper.getView(R.id.tv_price_recommend);
        switch (item.paytype) {
            case 1:
                price.setText("免费");
                break;
            case 4:
                price.setText("密码");

                break;
            // A saleprice of 0 shows free even for this paytype; the default branch below applies
            // the same rule.
            case 2:
                if (item.saleprice == 0) {
                    price.setText("免费");
                } else {
                    price.setText(NumberFormatUtils.formatNumber(item.saleprice) + "卓币");
                }
                break;
            default:
                if (item.saleprice == 0) {
                    price.setText("免费");
                } else {
                    price.setText(NumberFormatUtils.formatNumber(item.saleprice) + "卓币");
                }
                break;
        }
    }
}
