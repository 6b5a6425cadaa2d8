package evrovia.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import evrovia.app.R;
import evrovia.app.utils.transformation.CircleBorderTransformation;
import evrovia.app.utils.transformation.PartialRoundedCornersTransformation;
import evrovia.app.utils.transformation.RoundedCornersTransformation;

/**
 * Every helper starts a Glide request bound to a context and aimed at the given view. A new
 * request into the same view replaces the one it was showing.
 */
public class GlideImageLoader2 {
    /**
     * Load boy avatar
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void loadBoyAvatar(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_boy)
                .circleCrop();

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load an image
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void loadImage(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .circleCrop();

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load a square image
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void loadSquareImage(ImageView imageView, String url) {
        // Returns without loading when the view has no context; the same guard appears in several
        // helpers below.
        if (imageView.getContext() == null) return;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_square);

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load a 16:9 image
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void load16x9Image(ImageView imageView, String url) {
        if (imageView.getContext() == null) return;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_16_9);

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load an image with rounded corners
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     * @param radius    Corner radius
     */
    public static void loadRoundedCorners(ImageView imageView, String url, int radius) {
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransformation(radius, radius));

        // The return value is dropped. These calls only take effect because RequestOptions is
        // changed in place, so they must stay before apply().
        options
                .placeholder(R.mipmap.icon_16_9)
                .dontAnimate();

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load an image with simple rounded corners
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     * @param radius    Corner radius
     */
    public static void loadRoundedCornersSimple(ImageView imageView, String url, int radius) {

        RequestOptions options = new RequestOptions()
                .transform(
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new RoundedCornersTransformation(radius, radius)
                );

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load a square image with rounded corners
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void loadRoundedCornersSquare(Context context, ImageView imageView, String url, int radius) {
        // Unlike loadRadioImage, this radius is not run through dpToPx. It is passed on exactly as
        // the caller gives it.
        PartialRoundedCornersTransformation partialRoundedCornersTransformation = new PartialRoundedCornersTransformation(context, radius);
        partialRoundedCornersTransformation.setCorners(true, true, true, true); // 设置需要切圆角的角
        // The square, 16:9 and 9:16 helpers pass the same two transformations in the same order.
        // Keep them matching so the three variants render alike.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_square)
                .transform(
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        partialRoundedCornersTransformation
                );

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load a 16:9 image with rounded corners
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void loadRoundedCorners16x9(Context context, ImageView imageView, String url, int radius) {
        PartialRoundedCornersTransformation partialRoundedCornersTransformation = new PartialRoundedCornersTransformation(context, radius);
        partialRoundedCornersTransformation.setCorners(true, true, true, true); // 设置需要切圆角的角
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_5dp_16_9)
                .transform(
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        partialRoundedCornersTransformation
                );

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load a 9:16 image with rounded corners
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void loadRoundedCorners9x16(Context context, ImageView imageView, String url, int radius) {
        PartialRoundedCornersTransformation partialRoundedCornersTransformation = new PartialRoundedCornersTransformation(context, radius);
        partialRoundedCornersTransformation.setCorners(true, true, true, true); // 设置需要切圆角的角
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_9_16)
                .transform(
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        partialRoundedCornersTransformation
                );

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load a banner image
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void loadBannerImage(ImageView imageView, String url) {
        if (imageView.getContext() == null) return;

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_banner_default);

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load a blurred image using BlurTransformation
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void loadBlurredImage(ImageView imageView, String url) {
        if (imageView.getContext() == null) return;

        RequestOptions options = new RequestOptions();

        List transformations = new ArrayList<>();

        // MultiTransformation applies its list in order, so the blur runs before the next entry.
        // BlurTransformation(25, 3) blurs with radius 25 on an image downsampled by 3; for
        // example, a 900 px wide source is blurred at 300 px.
        transformations.add(new BlurTransformation(25, 3));
        transformations.add(new com.bumptech.glide.load.resource.bitmap.CenterCrop());

        options
                .transform(
                        new MultiTransformation<>(transformations)
                )
                .placeholder(R.mipmap.icon_radio_default)
                .error(R.mipmap.icon_radio_default);

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load a circle border image using CircleBorderTransformation
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void loadCircleBorderImage(ImageView imageView, String url) {
        // The white colour resource is resolved to an ARGB int when the options are built, before
        // the request starts.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_boy)
                .transform(
                        new CircleBorderTransformation(
                                imageView.getContext(),
                                1.5f,
                                ContextCompat.getColor(imageView.getContext(), R.color.white)
                        )
                );

        if (imageView.getContext() == null) return;

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load a radio image with error handling
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void loadRadioErrorImage(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_radio_error)
                .error(R.mipmap.icon_radio_error)
                .circleCrop();

        if (imageView.getContext() == null) return;

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load a radio image
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void loadRadioImage(ImageView imageView, String url) {
        // The corner radius is 8 dp in pixels: at density 3, 8*3 + 0.5 gives 24 px. dpToPx gives 0
        // for a null context.
        PartialRoundedCornersTransformation partialRoundedCornersTransformation = new PartialRoundedCornersTransformation(imageView.getContext(), ImageUtils.dpToPx(imageView.getContext(), 8));
        partialRoundedCornersTransformation.setCorners(true, true, true, true); // 设置需要切圆角的角
        RequestOptions options = new RequestOptions()
                .transform(
                        partialRoundedCornersTransformation
                )
                .placeholder(R.mipmap.icon_radio_default)
                .error(R.mipmap.icon_radio_default);

        if (imageView.getContext() == null) return;

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load a plain 16:9 image
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the image to load
     */
    public static void loadPlain16x9Image(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions();
        // Same in-place change as in loadRoundedCorners; the returned options are not kept.
        options
                .placeholder(R.mipmap.icon_16_9);

        Glide
                .with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load an image from a Drawable with rounded corners
     *
     * @param imageView ImageView to load the image
     * @param drawable  Drawable to load
     * @param radius    Corner radius
     */
    public static void loadDrawableRounded(Context context, ImageView imageView, Drawable drawable, int radius) {
        // The lifecycle the request follows comes from the passed context, not from the view.
        PartialRoundedCornersTransformation partialRoundedCornersTransformation = new PartialRoundedCornersTransformation(context, radius);
        partialRoundedCornersTransformation.setCorners(true, true, true, true); // 设置需要切圆角的角

        RequestOptions options = new RequestOptions()
                .transform(
                        partialRoundedCornersTransformation
                );

        Glide
                .with(context)
                .load(drawable)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load an image from an object with rounded corners
     *
     * @param imageView ImageView to load the image
     * @param obj       Object to load
     * @param radius    Corner radius
     */
    public static void loadObjectRounded(Context context, ImageView imageView, Object obj, int radius) {
        PartialRoundedCornersTransformation partialRoundedCornersTransformation = new PartialRoundedCornersTransformation(context, radius);
        partialRoundedCornersTransformation.setCorners(true, true, true, true); // 设置需要切圆角的角
        RequestOptions options = new RequestOptions()
                .transform(
                        partialRoundedCornersTransformation
                );

        Glide
                .with(context)
                .asBitmap()
                .load(obj)
                .apply(options)
                .into(imageView);
    }

    /**
     * Load a rounded bitmap
     *
     * @param imageView ImageView to load the image
     * @param url       URL of the bitmap to load
     * @param radius    Corner radius
     */
    public static void loadRoundedBitmap(Context context, ImageView imageView, String url, int radius) {
        PartialRoundedCornersTransformation partialRoundedCornersTransformation = new PartialRoundedCornersTransformation(context, radius);
        partialRoundedCornersTransformation.setCorners(true, true, true, true); // 设置需要切圆角的角

        RequestOptions options = new RequestOptions()
                .transform(
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        partialRoundedCornersTransformation
                );

        Glide
                .with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadTopRoundedImage(Context context, ImageView imageView, Object obj, int radius) {

        PartialRoundedCornersTransformation partialRoundedCornersTransformation = new PartialRoundedCornersTransformation(context, radius);
        // Only the first two corner flags are true here. Every other helper in this class rounds
        // all four.
        partialRoundedCornersTransformation.setCorners(true, true, false, false); // 设置需要切圆角的角

        RequestOptions options = new RequestOptions()
                .transform(
                        partialRoundedCornersTransformation
                );

        // This guard checks the view's context, while the request itself is bound to the context
        // parameter.
        if (imageView.getContext() == null) return;

        Glide
                .with(context)
                .load(obj)
                .apply(options)
                .into(imageView);
    }
}
