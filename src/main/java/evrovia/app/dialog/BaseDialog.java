/*
 * Base for the app's dialogs: subclasses supply a layout id and an initView hook, and onCreate
 * runs the shared setup in a fixed order. The window gets a transparent background, plus a
 * translucent status bar on newer APIs. The layout is then inflated, set as content, bound with
 * ButterKnife and passed to initView. doubleClick gives subclasses a 300 ms repeat-tap check.
 */
package evrovia.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import evrovia.app.R;

public abstract class BaseDialog extends Dialog {
    Context mContext;
    public int mPageIndex=1;
    public int mPageSize=20;

    //双击事件
    public long lastClickTime;

    /**
     * Returns true when called within 300 ms of the previous call, and records the current time on
     * every call. Example: calls at 1000 ms and 1200 ms give a gap of 200, so the second call
     * returns true. The very first call compares against 0 and returns false.
     */
    public boolean doubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 300) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Defaults to the dialog_style theme.
     */
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        mContext = context;
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LOLLIPOP_MR1 is API 22, so the translucent status bar applies from API 23.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Inflated with no parent, so the root element's layout_ attributes are not resolved
        // against a container.
        View view = LayoutInflater.from(mContext).inflate(getLayout(), null);
        setContentView(view);
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this, view);
        initView(view);
    }

    protected abstract int getLayout();

    protected abstract void initView(View view);
}
