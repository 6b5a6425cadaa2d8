/*
 * Binds rich-text detail blocks, each with optional text and an optional image, showing only the
 * parts that are present and hiding the rest.
 */
package evrovia.app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import evrovia.app.R;
import evrovia.app.model.RichTextModel;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class LiveDetailAdapter extends BaseQuickAdapter<RichTextModel, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, RichTextModel item) {
        try {
            if (!TextUtils.isEmpty(item.text)) {
                helper.setText(R.id.tv_live_detial, item.text);
                // In this library setGone(id, true) makes the view visible and false hides it.
                helper.setGone(R.id.tv_live_detial, true);
            } else {
                helper.setGone(R.id.tv_live_detial, false);
            }
            if (!TextUtils.isEmpty(item.img)) {
                // The corner radius of 5 dp is converted to pixels for the current screen.
                GlideImageLoader2.loadRoundedCorners((ImageView) helper.getView(R.id.iv_live_detail), item.img, ImageUtils.dpToPx(mContext, 5.0F));
                helper.setGone(R.id.iv_live_detail, true);
            } else {
                helper.setGone(R.id.iv_live_detail, false);
            }
        } catch (Exception e) {
            // Any exception is printed and the row stays partly bound.
            e.printStackTrace();
        }
    }

    protected LiveDetailAdapter() {
        super(0);
    }
}
