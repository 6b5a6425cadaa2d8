/*
 * Shows a loading dialog built from a custom layout with a tip text, and hides it later, keeping
 * the dialog in one static field. Each show call creates a new dialog and overwrites that field,
 * so dismissLoading only acts on the dialog from the latest show call.
 */
package evrovia.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import evrovia.app.R;

public class LoadingDialogUtil {

    private static AlertDialog dialog;

    public static void dismissLoading() {
        // Does nothing before any show call, or when the dialog is already closed.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public static void showLoading(Context context) {
        dialog = new AlertDialog.Builder(context, R.style.CustomProgressDialog).create();
        View progressView = LayoutInflater.from(context).inflate(R.layout.progress_dialog_view, null);
        dialog.setView(progressView, 0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true);
        TextView text = progressView.findViewById(R.id.tvTip);
        text.setText("正在获取数据...");
        dialog.show();
    }

    public static void showLoadingWithMessage(Context context, String message) {
        // A null or empty message falls back to the default tip text.
        if (TextUtils.isEmpty(message))
            message = "正在获取数据...";
        dialog = new AlertDialog.Builder(context, R.style.CustomProgressDialog).create();
        View progressView = LayoutInflater.from(context).inflate(R.layout.progress_dialog_view, null);
        dialog.setView(progressView, 0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true);
        TextView text = progressView.findViewById(R.id.tvTip);
        text.setText(message);
        dialog.show();
    }
}
