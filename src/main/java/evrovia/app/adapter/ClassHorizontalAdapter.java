/*
 * Binds recommendation cards showing title, introduction, cover, learner count, price, VIP-free
 * badge and course tag. On tap, it opens the detail screen that matches the item's ptype. Each
 * visible field is reset or rewritten on every bind, except the cover, which loads only when a URL
 * is present.
 */
package evrovia.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.ClassDetailActivity;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.model.NewClassListModel;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.NumberFormatUtils;

public class ClassHorizontalAdapter extends BaseQuickAdapter<NewClassListModel, BaseViewHolder> {

    public ClassHorizontalAdapter(@Nullable List<NewClassListModel> data) {
        super(R.layout.item_hot_recommend, data);

        setOnItemClickListener((adapter, view, position) -> {
            //根据ptype值判断是点击是点击的普通课程还是文章 ，视频 ， 直播
            switch (data.get(position).ptype) {
                case 1:
                case 2:
                    Intent intent;
                    intent = ClassDetailActivity.createIntent(mContext, "", data.get(position).id + "");
                    mContext.startActivity(intent);
                    break;
                case 3:
                    Intent articleIntent = RichNewsActivity.newIntent(mContext, data.get(position).id + "");
                    mContext.startActivity(articleIntent);
                    break;
                case 4:
                    Intent liveIntent = LiveDetailActivity.newIntent(mContext, Integer.parseInt(data.get(position).id));
                    mContext.startActivity(liveIntent);
                    break;
                case 5:
                case 6:
                    Intent middleClassIntent = MiddleClassDetailActivity.newIntent(mContext, data.get(position).id + "");
                    mContext.startActivity(middleClassIntent);
                    break;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, NewClassListModel item) {
        helper.setText(R.id.tv_title_live, TextUtils.isEmpty(item.title) ? "" : item.title);
        helper.setText(R.id.tv_introduction_recommend, TextUtils.isEmpty(item.introduction) ? "" : item.introduction);
        // With no cover URL nothing is loaded, so the recycled ImageView keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(item.coverimgfileurl)) {
            GlideImageLoader2.loadRoundedCorners16x9(mContext, helper.getView(R.id.iv_cover_recommend), item.coverimgfileurl, ImageUtils.dpToPx(mContext, 5));
        }
        if (item.relationinfo != null) {
            // The learner count is the sum of the two view counters in relationinfo.
            int views = item.relationinfo.viewsx + item.relationinfo.viewsr;
            // Counts strictly above 100000 are shown in units of 万 (ten thousand), so 123456 is
            // passed to formatDecimal as 12.3456 before "万人学习" is appended. Exactly 100000 is
            // still shown as a plain number.
            if (views > 100000) {
                double value = views;
                helper.setText(R.id.tv_buy_num, NumberFormatUtils.formatDecimal(value / 10000) + "万" + "人学习");
            } else {
                helper.setText(R.id.tv_buy_num, views + "人学习");
            }
        } else {
            helper.setText(R.id.tv_buy_num, "");
        }


        // The badge is hidden before the switch so a recycled row never keeps it. Only the
        // VIP-free branch of paytype 2 shows it again.
        helper.setGone(R.id.iv_vip_free, false);
        // paytype 1 always shows "免费" (free). paytype 2 shows the price in "卓币", or "免费" when the
        // price is 0 and the item is not VIP-free. Other paytypes leave the price text and colour
        // as the recycled row had them.
        switch (item.paytype) {
            case 1:
                helper.setText(R.id.tv_price_recommend, "免费");
                helper.setTextColor(R.id.tv_price_recommend, ContextCompat.getColor(mContext, R.color.red_6));
                break;
            case 2:
                if (item.isvipfree) {
                    helper.setText(R.id.tv_price_recommend, NumberFormatUtils.formatNumber(item.saleprice) + "卓币");
                    helper.setTextColor(R.id.tv_price_recommend, ContextCompat.getColor(mContext, R.color.red_6));
                    helper.setGone(R.id.iv_vip_free, true);
                } else {
                    helper.setText(R.id.tv_price_recommend, item.saleprice != 0 ? NumberFormatUtils.formatNumber(item.saleprice) + "卓币" : "免费");
                    helper.setTextColor(R.id.tv_price_recommend, ContextCompat.getColor(mContext, R.color.red_6));
                }
                break;
        }

        TextView tvTag = helper.getView(R.id.tv_tag);
        // Only ptype 6 shows a tag: "章节" (chapter) with the ff tag background when ischapter is
        // true, otherwise "套课" (course set) with the 33 background. All other types hide the tag.
        if (item.ptype == 6) {
            if (item.ischapter) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText("章节");
                tvTag.setBackgroundResource(R.drawable.bg_6dp_ff_tag);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText("套课");
                tvTag.setBackgroundResource(R.drawable.bg_6dp_33_tag);
            }

        } else {
            tvTag.setVisibility(View.GONE);
        }

    }
}
