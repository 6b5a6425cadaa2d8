package evrovia.app.dialog;

import android.app.Dialog;
import android.content.Context;

import evrovia.app.R;

/**
 * A dialog showing the progress spinner of progress_dialog_view (the layout LoadingDialogUtil
 * uses) while a request runs; callers show and dismiss it themselves.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.progress_dialog_view);
    }
}
