/*
 * Shows text top to bottom by putting a line break after every character before passing it to the
 * normal TextView.
 */
package evrovia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView  extends AppCompatTextView {
    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 每个字符后加换行,以竖直方式显示文本
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null or empty text never reaches super.setText, so the previous text stays on screen.
        if (!"".equals(text) && text != null && text.length() != 0) {
            int count = text.length();
            StringBuffer sbuf = new StringBuffer();

            String str_input = text.toString();

            for (int i = 0; i < count; i++) {
                // Each character gets its own line, so "ab" becomes "a\nb\n".
                sbuf.append(str_input.subSequence(i, i + 1) + "\n");
            }
            super.setText(sbuf, type);
        }
    }


}
