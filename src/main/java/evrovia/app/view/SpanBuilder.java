/*
 * Builds styled text one segment at a time: of() sets the first segment, setter calls record span
 * settings for the current segment, and setText/append or applyTo flush it. Flushing appends the
 * segment to a shared SpannableStringBuilder and attaches one span for each recorded setting over
 * exactly that segment's range. It then resets those settings, so styles never carry over to the
 * next segment. Settings must therefore be made after the text they style is given and before the
 * next setText/append call. applyTo flushes the last segment and shows the whole result in a
 * TextView.
 */
package evrovia.app.view;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import evrovia.app.base.MyApplication;

public class SpanBuilder {

    /**
     * Starts a chain whose first pending segment is text; nothing is appended until the first
     * flush.
     */
    public static Builder of(@NonNull CharSequence text) {
        return new Builder(text);
    }

    /**
     * Mutable builder whose setters return this so calls chain. Example:
     * of("a").setBold().append("b").applyTo(tv) shows "a" in bold and "b" plain, because the bold
     * setting is flushed together with "a".
     */
    public static class Builder {

        /**
         * Sentinel for the three color fields: a color equal to this value counts as not set and
         * produces no span, so this exact color cannot be applied through them.
         */
        private int unsetColor = 0x12_00_00_00;

        /**
         * Flags for most setSpan calls; exclusive-exclusive keeps a span from growing over text
         * later inserted at either edge of its range.
         */
        private int spanFlags;
        private Builder(@NonNull CharSequence text) {
            this.text = text;
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = unsetColor;
            backgroundColor = unsetColor;
            quoteColor = unsetColor;
            // -1 marks relativeSize and scaleX as unset, so a proportion of exactly -1 is ignored.
            relativeSize = -1;
            scaleX = -1;
            builder = new SpannableStringBuilder();
        }

        /**
         * Segment waiting to be appended on the next flush; a flush does not clear it.
         */
        private CharSequence text;
        /**
         * Accumulates every flushed segment with its spans; applyTo hands this object to the
         * TextView.
         */
        private SpannableStringBuilder builder;

        @ColorInt
        private int foregroundColor, backgroundColor, quoteColor;
        private float relativeSize, scaleX;
        /**
         * Each flag marks one span kind as pending for the current segment and is cleared once its
         * span is attached.
         */
        private boolean hasLeadingMargin, hasBullet, hasDrawable, hasStrikethrough,
                hasUnderline, hasSuperscript, hasSubscript,
                hasBitmap, hasUri, hasDrawableRes, hasBlur;
        private boolean bold, italic, boldItalic;
        private String fontFamily;
        private Bitmap bitmap;
        private Drawable drawable;
        @DrawableRes
        private int drawableRes;
        private Uri uri;
        private Layout.Alignment alignment;
        private int leadingMarginFirst, leadingMarginRest;
        private int bulletGapWidth, bulletColor;
        private BlurMaskFilter.Blur blurStyle;
        private float blurRadius;
        private ClickableSpan clickSpan;
        private String url;

        /**
         * Appends the pending text and applies all pending spans to it, then resets them.
         */
        private void flushSpans() {
            // start and end bracket only the newly appended segment, so spans set here never cover
            // earlier segments.
            final int start = builder.length();
            builder.append(text);
            final int end = builder.length();
            if (foregroundColor != unsetColor) {
                final ForegroundColorSpan span = new ForegroundColorSpan(foregroundColor);
                builder.setSpan(span, start, end, spanFlags);
                foregroundColor = unsetColor;
            }
            if (backgroundColor != unsetColor) {
                final BackgroundColorSpan span = new BackgroundColorSpan(backgroundColor);
                builder.setSpan(span, start, end, spanFlags);
                backgroundColor = unsetColor;
            }
            if (hasLeadingMargin) {
                final LeadingMarginSpan span =
                        new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest);
                builder.setSpan(span, start, end, spanFlags);
                hasLeadingMargin = false;
            }
            if (quoteColor != unsetColor) {
                final QuoteSpan span = new QuoteSpan(quoteColor);
                builder.setSpan(span, start, end, 0);
                quoteColor = unsetColor;
            }
            if (hasBullet) {
                final BulletSpan span = new BulletSpan(bulletGapWidth, bulletColor);
                builder.setSpan(span, start, end, 0);
                hasBullet = false;
            }
            if (relativeSize != -1) {
                final RelativeSizeSpan span = new RelativeSizeSpan(relativeSize);
                builder.setSpan(span, start, end, spanFlags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                final ScaleXSpan span = new ScaleXSpan(scaleX);
                builder.setSpan(span, start, end, spanFlags);
                scaleX = -1;
            }
            if (hasStrikethrough) {
                final StrikethroughSpan span = new StrikethroughSpan();
                builder.setSpan(span, start, end, spanFlags);
                hasStrikethrough = false;
            }
            if (hasUnderline) {
                final UnderlineSpan span = new UnderlineSpan();
                builder.setSpan(span, start, end, spanFlags);
                hasUnderline = false;
            }
            if (hasSuperscript) {
                final SuperscriptSpan span = new SuperscriptSpan();
                builder.setSpan(span, start, end, spanFlags);
                hasSuperscript = false;
            }
            if (hasSubscript) {
                final SubscriptSpan span = new SubscriptSpan();
                builder.setSpan(span, start, end, spanFlags);
                hasSubscript = false;
            }
            if (bold) {
                final StyleSpan span = new StyleSpan(Typeface.BOLD);
                builder.setSpan(span, start, end, spanFlags);
                bold = false;
            }
            if (italic) {
                final StyleSpan span = new StyleSpan(Typeface.ITALIC);
                builder.setSpan(span, start, end, spanFlags);
                italic = false;
            }
            if (boldItalic) {
                final StyleSpan span = new StyleSpan(Typeface.BOLD_ITALIC);
                builder.setSpan(span, start, end, spanFlags);
                boldItalic = false;
            }
            if (fontFamily != null) {
                final TypefaceSpan span = new TypefaceSpan(fontFamily);
                builder.setSpan(span, start, end, spanFlags);
                fontFamily = null;
            }
            if (alignment != null) {
                final AlignmentSpan span = new AlignmentSpan.Standard(alignment);
                builder.setSpan(span, start, end, spanFlags);
                alignment = null;
            }
            // At most one ImageSpan is added per flush, chosen in the order bitmap, drawable, uri,
            // resource. Only the chosen source is cleared, so another image flag that was also set
            // stays pending for the next segment.
            if (hasBitmap || hasDrawable || hasUri || hasDrawableRes) {
                final ImageSpan span;
                if (hasBitmap) {
                    // ImageSpans built from a bitmap, uri or resource use the application context
                    // held by MyApplication.
                    span = new ImageSpan(MyApplication.appContext, bitmap);
                    builder.setSpan(span, start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    span = new ImageSpan(drawable);
                    builder.setSpan(span, start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    span = new ImageSpan(MyApplication.appContext, uri);
                    builder.setSpan(span, start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    span = new ImageSpan(MyApplication.appContext, drawableRes);
                    builder.setSpan(span, start, end, spanFlags);
                    drawableRes = 0;
                    hasDrawableRes = false;
                }
            }
            // The caller's ClickableSpan instance itself is attached; setting the same instance
            // again on this builder moves it to the new range instead of adding a second span.
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, spanFlags);
                clickSpan = null;
            }
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            if (hasBlur) {
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)),
                        start, end, spanFlags);
                hasBlur = false;
            }
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        /**
         * Closes the current segment with its pending spans, then starts a new one; spans set
         * after this call apply to the new text.
         */
        public Builder setText(@NonNull CharSequence text) {
            flushSpans();
            this.text = text;
            return this;
        }

        /**
         * Flushes the last segment even when textView is null. Because text is not cleared,
         * calling this again appends the last segment a second time.
         */
        public void applyTo(TextView textView) {
            flushSpans();
            if (textView != null) {
                textView.setText(builder);
            }
        }

        /**
         * Same as setText: the text given starts the next segment.
         */
        public Builder append(@NonNull CharSequence text) {
            return setText(text);
        }

        /**
         * Same as applyTo.
         */
        public void into(TextView textView) {
            applyTo(textView);
        }

        /**
         * Same as setRelativeSize.
         */
        public Builder setProportion(float proportion) {
            return setRelativeSize(proportion);
        }

        /**
         * Attached on flush as a Typeface.BOLD StyleSpan; italic and boldItalic, if also set,
         * become separate StyleSpans over the same range.
         */
        public Builder setBold() {
            bold = true;
            return this;
        }
        public Builder setClickSpan(@NonNull ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public Builder setForegroundColor(@ColorInt int foregroundColor) {
            this.foregroundColor = foregroundColor;
            return this;
        }

        /**
         * Multiplies the text size for this segment, e.g. 1.5f renders it at 150% of the
         * surrounding size.
         */
        public Builder setRelativeSize(float proportion) {
            this.relativeSize = proportion;
            return this;
        }

        public Builder setStrikethrough() {
            this.hasStrikethrough = true;
            return this;
        }


    }

}
