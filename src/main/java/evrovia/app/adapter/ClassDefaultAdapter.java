/*
 * Binds course cards (cover, title, learner count) for either a horizontal strip or a vertical
 * list, as chosen once by the constructor's mode. On tap, it opens the detail screen that matches
 * the item's ptype.
 */
package evrovia.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.ClassDetailActivity;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.model.TeachClassModel;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class ClassDefaultAdapter extends BaseQuickAdapter<TeachClassModel, BaseViewHolder> {

    /**
     * Set once in the constructor. Any value other than MODE_HORIZONTAL is laid out vertically.
     */
    int layoutMode;
    public static int MODE_HORIZONTAL = 1;
    public static int MODE_VERTICAL = 2;


    public ClassDefaultAdapter(@Nullable List<TeachClassModel> data, int layoutModel) {
        super(R.layout.item_class_default, data);
        this.layoutMode = layoutModel;

        // The listener indexes the list passed to the constructor by position, so that list must
        // be the one this adapter displays.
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
                    // The id is a string here. Integer.parseInt throws NumberFormatException if it
                    // is not numeric, for example "12a".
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
    protected void convert(BaseViewHolder helper, TeachClassModel item) {
        View convertView = helper.getView(R.id.ll_layout);
        // The cast assumes ll_layout is the row's root view, attached directly to the
        // RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) convertView.getLayoutParams();
        if (layoutMode == MODE_HORIZONTAL) { // 水平排布
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 确保宽度设置为 WRAP_CONTENT
            // Only the margin that belongs to the current mode is set: the left margin for
            // horizontal and the top margin for vertical. The other margin keeps its layout value.
            layoutParams.leftMargin = ImageUtils.dpToPx(mContext, 13f);
        } else { // 垂直排布
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT; // 确保宽度设置为 MATCH_PARENT
            layoutParams.topMargin = ImageUtils.dpToPx(mContext, 13f);
        }
        convertView.setLayoutParams(layoutParams);
        // A null or empty picurl shows the 16:9 placeholder. Otherwise the image is loaded with a
        // corner radius of 0.
        if (TextUtils.isEmpty(item.picurl)) {
            helper.setImageResource(R.id.iv_class_img, R.mipmap.icon_16_9);
        } else {
            GlideImageLoader2.loadObjectRounded(mContext, helper.getView(R.id.iv_class_img), item.picurl, 0);
        }

        helper.setText(R.id.tv_class_title, item.title)
                .setText(R.id.tv_class_num, item.learncount + "人学习");
    }
}
