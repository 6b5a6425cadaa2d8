/*
 * Glide bitmap transformation that rounds only some corners of an image. transform draws the
 * source through a clamped BitmapShader into a pooled bitmap of the same size, first as a fully
 * rounded rectangle and then as square patches over each corner that should stay sharp. One key
 * string, built from a fixed ID, the radius and the four corner flags, drives the disk cache key,
 * equals and hashCode. Glide can therefore tell differently configured instances apart and reuse
 * results for equal ones.
 */
package evrovia.app.utils.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds only the corners chosen with setCorners (top left, top right, bottom left, bottom
 * right); the others stay square. The radius is in pixels.
 */
public class PartialRoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "evrovia.app.utils.transformation.PartialRoundedCornersTransformation";

    private final int radius;
    /**
     * The corner flags start false, so every corner stays square until setCorners turns some on.
     */
    private boolean topLeft;
    private boolean topRight;
    private boolean bottomLeft;
    private boolean bottomRight;

    public PartialRoundedCornersTransformation(Context context, int radius) {
        this.radius = radius;
    }

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output takes the source's width and height; outWidth and outHeight are not used, so
        // any resizing must happen in an earlier transformation.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Rounds all four corners first; the checks below then restore the corners that are meant
        // to be square.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Corners left square are painted over the rounding.
        if (!topLeft) {
            // Filling with the same shader paints the source's own pixels, so this
            // radius-by-radius square undoes the rounding. For example, with width 200 and radius
            // 20, the top-right patch below covers x 180 to 200 and y 0 to 20.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!topRight) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!bottomLeft) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!bottomRight) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private String key() {
        // For example, radius 16 with only the top corners rounded gives ID +
        // "16truetruefalsefalse", so any change to the radius or to a flag changes the key.
        return ID + radius + topLeft + topRight + bottomLeft + bottomRight;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when radius and all four flags match, which is what lets Glide
        // treat them as the same transformation.
        return o instanceof PartialRoundedCornersTransformation
                && ((PartialRoundedCornersTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
