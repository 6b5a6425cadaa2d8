// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): no registry here serves 1.x (2.x, served, moved to
// another package). Written from the app's callers.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Shown below the content while pulling up and loading more. SmartRefreshLayout sets its state text. */
public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        setText("上拉加载更多");
    }
}
