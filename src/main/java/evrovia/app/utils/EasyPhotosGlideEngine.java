/*
 * Supplies the EasyPhotos picker with an ImageEngine that does all its loading through Glide. One
 * lazily created instance is shared. The photo and GIF loaders run asynchronously and cross-fade
 * into the ImageView, while getCacheBitmap blocks until it has a bitmap of the requested size.
 */
package evrovia.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * 使用Glide加载图片的实现类
 */

public class EasyPhotosGlideEngine implements ImageEngine {
    private static EasyPhotosGlideEngine instance;

    private EasyPhotosGlideEngine() {
    }

    public static EasyPhotosGlideEngine getInstance() {
        // The first check skips the lock once the instance exists. The second check stops two
        // threads that both passed the first one from each creating an instance.
        if (null == instance) {
            synchronized (EasyPhotosGlideEngine.class) {
                if (null == instance) {
                    instance = new EasyPhotosGlideEngine();
                }
            }
        }
        return instance;
    }

    // 同步加载指定尺寸的Bitmap
    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int showWidth, int showHeight) throws Exception {
        // get() blocks the caller until Glide delivers the decoded bitmap, so this must run off
        // the main thread.
        return Glide.with(context)
                .asBitmap()
                .load(uri)
                .submit(showWidth, showHeight)
                .get();
    }

    // 以GIF形式加载
    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    // 加载普通图片
    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    // 以Bitmap形式加载
    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // Loading as a bitmap shows only a still frame of an animated GIF.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(imageView);
    }
}
