/*
 * Renders rich-text blocks, each with an optional image and optional text. An image loads as a
 * bitmap and then sizes its view to the screen width minus 30dp, with the height taken from the
 * bitmap's aspect ratio. A URL tag check discards a bitmap that arrives after the row was rebound.
 * A spacer view is shown only on the last row.
 */
package evrovia.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.RichTextModel;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.ScreenUtil;

public class RichTextAdapter extends BaseQuickAdapter<RichTextModel, BaseViewHolder> {
    Activity activity;

    public RichTextAdapter(Activity activity, @Nullable List<RichTextModel> data) {
        super(R.layout.item_rich_text, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RichTextModel item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        String url = item.img;
        imageView.setTag(R.id.iv_img, url);
        // Clears the previous picture, so a recycled row shows nothing while loading or when this
        // item has no image.
        imageView.setImageDrawable(null);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (!url.equals(imageView.getTag(R.id.iv_img))) {
                        return;
                    }
                    // The cast requires the image view to sit inside a LinearLayout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    double ratio = width / (double) height;
                    // For example, a 1080px screen with 30dp = 90px gives a width of 990; an
                    // 800x600 bitmap has a ratio of 1.333, giving a height of 742.
                    layoutParams.width = ScreenUtil.getScreenSize(ScreenUtil.WIDTH) - ImageUtils.dpToPx(mContext, 30.0F);
                    layoutParams.height = (int) (layoutParams.width / ratio);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageBitmap(resource);

                }
            });
        }
        // The text view is visible only when text is non-empty.
        helper.setGone(R.id.tv_text, !TextUtils.isEmpty(item.text));
        helper.setText(R.id.tv_text, item.text);
        // The bottom spacer is visible only when this row is the last item of the data.
        helper.setGone(R.id.view_holder, helper.getAdapterPosition() == getData().size() - 1);
    }
}
