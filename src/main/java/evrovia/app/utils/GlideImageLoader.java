/*
 * Banner image loader that draws a BannerModel item's image URL through
 * GlideImageLoader2.loadBannerImage.
 */
package evrovia.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import evrovia.app.model.BannerModel;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Items of any other type leave the ImageView unchanged.
        if (path instanceof BannerModel) {
            BannerModel bannerBean = (BannerModel) path;
            GlideImageLoader2.loadBannerImage(imageView, bannerBean.img_urlfileurl);
        }
    }
}
