/*
 * Binds short-video items into a two-column grid with title, uploader name, view count, avatar and
 * a cover. The cover height is derived from a fixed column width and the cover's aspect ratio.
 * Covers ending in .gif are fetched as a bitmap first, so their real size sets the height before
 * the animated GIF loads; other covers load with rounded corners. A URL tag on the cover view
 * stops a recycled row from taking a late image meant for an earlier item.
 */
package evrovia.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.NewVideoModel;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.utils.ScreenUtil;

public class NewVideoAdapter extends BaseQuickAdapter<NewVideoModel, BaseViewHolder> {
    Activity activity;

    public NewVideoAdapter(Activity activity, @Nullable List<NewVideoModel> data) {
        super(R.layout.item_short_video, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewVideoModel item) {
        TextView liveIcon = helper.getView(R.id.tv_live_icon);
        // The live badge is hidden when videotype is 1 and shown for any other value.
        liveIcon.setVisibility(item.videotype == 1 ? View.GONE : View.VISIBLE);
        // Prefixing the view count with an empty string makes it text, so the text overload of
        // setText is chosen rather than the one taking a resource id.
        helper
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_name, item.uname)
                .setText(R.id.tv_watch, "" + item.views);
        // two columns: half the screen width minus margins, height follows the cover's aspect ratio
        int width = (ScreenUtil.getScreenSize(ScreenUtil.WIDTH) - ImageUtils.dpToPx(activity, 32.0F)) / 2;
        // The model size is used only when both parts are non-zero. For example, a 1080px screen
        // with 32dp = 96px gives a width of (1080 - 96) / 2 = 492; a 720x1280 cover gives a ratio
        // of 0.5625 and a height of 874.
        if (item.width != 0 && item.height != 0) {
            double ratio = (double) item.width / (double) item.height;
            ImageView recycle = helper.getView(R.id.iv_recycle);
            ViewGroup.LayoutParams layoutParams = recycle.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = (int) (width / ratio);
            recycle.setLayoutParams(layoutParams);

        }

        // Records which URL this view should show; the GIF callback compares against this tag
        // before touching the view.
        helper.getView(R.id.iv_recycle).setTag(R.id.iv_recycle, item.coverurl);
        if (item.coverurl.endsWith(".gif")) {
            Glide.with(activity).asBitmap().load(item.coverurl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // For GIFs the ratio comes from the decoded bitmap, overriding any size set
                    // from the model above.
                    double ratio = (double) resource.getWidth() / (double) resource.getHeight();
                    ImageView recycle = helper.getView(R.id.iv_recycle);
                    // If the row was rebound to another item while loading, this result is
                    // dropped, so it neither resizes nor fills the wrong cover.
                    if (!item.coverurl.equals(recycle.getTag(R.id.iv_recycle))) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = recycle.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = (int) (width / ratio);
                    recycle.setLayoutParams(layoutParams);
                    Glide.with(mContext).asGif().load(item.coverurl).into(recycle);
                }
            });
        } else {
            GlideImageLoader2.loadRoundedCorners(helper.getView(R.id.iv_recycle), item.coverurl, ImageUtils.dpToPx(activity, 5.0F));
        }
        GlideImageLoader2.loadBoyAvatar(helper.getView(R.id.iv_head), item.facefileurl);
    }
}
