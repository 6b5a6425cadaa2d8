// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator): not served by any registry here (JitPack only).
// Written from the app's callers.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
