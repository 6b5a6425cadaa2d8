// Stand-in for html-textview 4.0 (org.sufficientlysecure.htmltextview): not served by any registry
// here. It shows HTML through Android's Html.fromHtml, with clickable links.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {
    private float listIndentPx;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Indent of list items, in pixels, for the next setHtml. */
    public void setListIndentPx(float px) {
        listIndentPx = px;
    }

    /** Shows html, loading its images through imageGetter. */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, imageGetter, null));
        for (BulletSpan bullet : text.getSpans(0, text.length(), BulletSpan.class)) {
            text.setSpan(new LeadingMarginSpan.Standard((int) listIndentPx), text.getSpanStart(bullet), text.getSpanEnd(bullet), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
