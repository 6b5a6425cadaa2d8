// Stand-in for html-textview 4.0 (org.sufficientlysecure.htmltextview): not served by any registry
// here. Each <img> gets a placeholder that is filled once the image has been fetched over HTTP.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Returns an empty placeholder at once and fetches each image on its own thread. On the view's
 * thread it then sizes the image, scaling it to the padded view width when matchParentWidth is set
 * and that width is known, and sets the text again so the new bounds apply. A failed fetch leaves
 * the placeholder empty.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;
    private final String baseUrl;
    private final boolean matchParentWidth;

    /** baseUrl resolves relative sources (null: sources are absolute); matchParentWidth scales images to the view's width. */
    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
        this.container = textView;
        this.baseUrl = baseUrl;
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable placeholder = new UrlDrawable();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = (baseUrl == null ? new URL(source) : new URL(new URL(baseUrl), source)).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    return;
                }
                final Bitmap loaded = bitmap;
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        Drawable drawable = new BitmapDrawable(container.getResources(), loaded);
                        int width = drawable.getIntrinsicWidth();
                        int height = drawable.getIntrinsicHeight();
                        int available = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                        if (matchParentWidth && available > 0) {
                            height = height * available / width;
                            width = available;
                        }
                        drawable.setBounds(0, 0, width, height);
                        placeholder.drawable = drawable;
                        placeholder.setBounds(0, 0, width, height);
                        container.setText(container.getText());
                    }
                });
            }
        }).start();
        return placeholder;
    }

    private static class UrlDrawable extends Drawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
