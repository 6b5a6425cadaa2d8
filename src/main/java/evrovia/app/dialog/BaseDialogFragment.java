/*
 * Fragment counterpart of BaseDialog: subclasses give a layout id and initView, and the lifecycle
 * callbacks do the rest. onCreate sets a no-title full-screen style. onCreateView inflates against
 * the container without attaching, binds with ButterKnife and runs initView. onStart styles the
 * dialog window once it exists. doubleClick follows the same 300 ms rule as BaseDialog's.
 */
package evrovia.app.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import evrovia.app.R;

public abstract class BaseDialogFragment extends DialogFragment {
    public int mPageIndex=1;
    public int mPageSize=20;
    //双击事件
    public long lastClickTime;
    /**
     * True when the gap since the previous call is under 300 ms. The current time is stored on
     * every call.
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
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself.
        View v = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, v);
        initView(v);
        return v;
    }
    @Override
    public void onStart() {
        super.onStart();
        // These flags go on the dialog's window, only on API 23 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            getDialog().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // This is done in onStart because the dialog and its window exist only after
        // onCreateDialog.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    protected abstract int getLayout();

    protected abstract void initView(View view);
}
