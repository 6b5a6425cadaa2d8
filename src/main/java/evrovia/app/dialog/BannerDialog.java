/*
 * Shows a banner popup in which the image opens the banner's link and a close control dismisses
 * the popup. initView chooses how to load the image from the URL. A URL ending in "gif" is played
 * as an animated GIF. Any other URL is first fetched as a bitmap so its shape can be measured:
 * wide or near-square images fill the screen width, and taller ones load with rounded corners. The
 * close control shows the model's big image when one is given, or a default icon otherwise.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.rtmp.ui.TXCloudVideoView;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.model.BannerModel;
import evrovia.app.utils.BannerLinkHelper;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class BannerDialog extends BaseDialog {


    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tvCloudView)
    TXCloudVideoView tvCloudView;
    private double ratio;

    BannerModel bannerModel;

    /**
     * Uses BaseDialog's default dialog_style theme.
     */
    public BannerDialog(@NonNull Context context, BannerModel bannerModel) {
        super(context);
        this.bannerModel = bannerModel;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_banner;
    }


    @Override
    protected void initView(View view) {
        // Case-sensitive check on the last three characters. "a.gif" takes the GIF path, while
        // "x.GIF", or a URL that is exactly "gif", falls to the bitmap path.
        if (bannerModel.img_urlfileurl.length() > 3 && bannerModel.img_urlfileurl.substring(bannerModel.img_urlfileurl.length() - 3).equals("gif")) {
            Glide.with(mContext)
                    .asGif()
                    .load(bannerModel.img_urlfileurl)
                    .into(iv_img);
        } else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(bannerModel.img_urlfileurl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // Height over width: a 1000×1000 image gives 1.0, and a 1000×1500
                            // image gives 1.5.
                            ratio = (double) bitmap.getHeight() / (double) bitmap.getWidth();
                            // Below 1.2, the view is widened to the full screen width with wrapped
                            // height and the image is loaded into it again. At 1.2 or above, it
                            // goes through the rounded loader with 8 dp corners.
                            if (ratio < 1.2) {

                                ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
                                layoutParams.width = MyApplication.screenWidth;
                                // The height follows the image at full width.
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                iv_img.setLayoutParams(layoutParams);
                                Glide.with(mContext)
                                        .load(bannerModel.img_urlfileurl)
                                        .into(iv_img);
                            } else {
                                GlideImageLoader2.loadObjectRounded(mContext, iv_img, bannerModel.img_urlfileurl, ImageUtils.dpToPx(mContext, 8.0F));
                            }
                        }
                    });
        }
        // A null or empty big-image URL keeps the default close icon; otherwise that image
        // replaces it.
        if (TextUtils.isEmpty(bannerModel.bigimg_urlfileurl)) {
            iv_close.setImageResource(R.mipmap.close_spring);
        } else {
            Glide.with(mContext)
                    .load(bannerModel.bigimg_urlfileurl)
                    .into(iv_close);
        }
    }

    @OnClick({R.id.iv_img, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the image follows the banner link and closes the popup; a tap on the close
            // control only closes it.
            case R.id.iv_img:
                BannerLinkHelper.openBannerLink(mContext, bannerModel);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
