// Stand-in for ShadowLayout (com.lihang, lihangleo2): not served by any registry here. The app
// uses it only as a container it shows and hides, so it is a plain FrameLayout without a drawn
// shadow and without custom XML attributes.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
