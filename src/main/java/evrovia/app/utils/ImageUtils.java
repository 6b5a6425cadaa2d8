/*
 * Helpers for sizing views, converting dp to pixels, masking phone numbers, writing bitmaps into a
 * GIF, and uploading or saving images. uploadImage asks ApiRequests for an upload token keyed by
 * the file extension and hands the reply to CosUploadCallback; that callback and
 * UploadResultListener report back through OnUploadListener. uploadFileList starts one such upload
 * per file and gathers the URLs. The sizing helpers rewrite the view's existing LayoutParams, so
 * the view must already have them.
 */
package evrovia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import evrovia.app.base.MyApplication;
import evrovia.app.utils.GifUtils.GifEncoder;

public class ImageUtils {
    public interface OnImagePickListener {
        void onUploaded(List<String> urls);
    }

    public interface OnCompressListener {
        void onCompressed(File out);
    }

    public static void setViewHeightByWidth(View view, double width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Keeps the screen's aspect ratio. For example, a width of 540 on a 1080×1920 screen gives
        // a height of 960.
        layoutParams.height = (int) (width * MyApplication.screenHeight / MyApplication.screenWidth);
        layoutParams.width = (int) width;
        Logger.debug("asd", "ViewWithHeight: " + layoutParams.height);
        view.setLayoutParams(layoutParams);
    }

    public static void setViewSizeByDesign(View view, double widthDp, double heightDp) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 按 375x667 设计稿比例换算宽高
        layoutParams.width = (int) (MyApplication.screenWidth * (widthDp / 375));
        layoutParams.height = (int) (MyApplication.screenHeight * (heightDp / 667));
        Logger.debug("asd", "ViewWithHeight: " + layoutParams.height);
        view.setLayoutParams(layoutParams);
    }


    public static void setViewSize(View view, double width, double height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        //设置高度为指定高度
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        Logger.debug("asd", "ViewWithHeight: " + layoutParams.height);
        view.setLayoutParams(layoutParams);
    }

    /**
     * The same as setViewSize, without the debug log.
     */
    public static void setViewSizeSilently(View view, double width, double height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        //设置高度为指定高度
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    public static void setViewWidthWrapHeight(View view, double width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    public static int dpToPx(Context context, float dp) {
        if (context != null) {
            // Adding 0.5 before truncating rounds to the nearest pixel. For example, 1.5 dp at
            // density 3 gives 4.5 + 0.5, which is 5. A null context gives 0.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
        return 0;
    }

    /**
     * Frames are added in list order between start and finish, and the listener is called only
     * after finish. An IOException is printed and leaves the listener uncalled.
     */
    public static void compressBitmapsToGif(List<Bitmap> bitmaps, File outputFile, OnCompressListener listener) {
        try {
            GifEncoder gifEncoder = new GifEncoder();
            gifEncoder.start(outputFile.getCanonicalPath());
            gifEncoder.setDelay(500);
            for (Bitmap bitmap : bitmaps) {
                gifEncoder.addFrame(bitmap);
            }
            gifEncoder.finish();
            listener.onCompressed(outputFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String maskPhoneNumber(String phoneNumber) {
        StringBuilder maskedNumber = new StringBuilder();
        // A null or empty number, or one of six characters or fewer, yields an empty string.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 6) {
            for (int i = 0; i < phoneNumber.length(); i++) {
                char c = phoneNumber.charAt(i);
                // Masks positions 3 to 6. For example, "1234567890" becomes "123****890".
                if (i >= 3 && i <= 6) {
                    maskedNumber.append('*');
                } else {
                    maskedNumber.append(c);
                }
            }
        }

        return maskedNumber.toString();
    }

    public static void uploadImage(Activity activity, File file, OnUploadListener listener) {
        // The text after the last dot becomes the extension: "a.tar.gz" gives "gz". A name with no
        // dot is passed whole.
        String[] split = file.getName().split("\\.");
        ApiRequests.getUploadToken(split[split.length - 1], new CosUploadCallback(activity, file, listener));
    }

    /**
     * Uploads each file as uploadImage does and hands the listener their URLs, in the files'
     * order, once all are up. A failed upload leaves the listener uncalled.
     */
    public static void uploadFileList(Activity activity, List<File> files, OnImagePickListener listener) {
        // Each upload fills its own slot, so the URLs keep the order of the files even when
        // uploads finish out of order. An empty list starts no upload and never calls the
        // listener.
        String[] urls = new String[files.size()];
        for (int i = 0; i < files.size(); i++) {
            // A copy of i that the anonymous listener can capture, so each upload writes its own
            // slot.
            int index = i;
            uploadImage(activity, files.get(i), new OnUploadListener() {
                @Override
                public void onSuccess(String url, int fileId) {
                    urls[index] = url;
                    // Only the success that fills the last empty slot finds no null and reports
                    // the list.
                    if (!Arrays.asList(urls).contains(null)) {
                        listener.onUploaded(Arrays.asList(urls));
                    }
                }

                @Override
                public void onProgress(double progress) {
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * Loads the picture at url (a web address or a data: URI) and saves it to the gallery, which
     * toasts the outcome. A picture that fails to load is not saved.
     */
    public static void saveImage(Activity activity, String url) {
        // A CustomTarget is not tied to a view, so the bitmap arrives in onResourceReady and
        // nothing needs releasing when the load is cleared.
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                FileUtils.saveImageToGallery(activity, resource, "evrovia");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public interface OnUploadListener {
        void onSuccess(String url, int fileId);

        void onProgress(double progress);

        void onError();
    }
}
