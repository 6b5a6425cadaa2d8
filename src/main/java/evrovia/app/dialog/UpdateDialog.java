/*
 * Shows an app-update prompt with the new version and its change log, and starts a download
 * through UpdateAppManager when the user confirms. The bean's constraint flag makes the update
 * mandatory: the close icon is hidden, back cannot cancel, and the confirm button is replaced by a
 * progress bar. For an optional update, the dialog closes on the first progress callback while the
 * download continues. When the download finishes, installApk opens the system package installer
 * for the file, with the URI form chosen by SDK level.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import java.io.File;

import evrovia.app.R;
import evrovia.app.utils.Logger;

public class UpdateDialog extends BaseDialog {
    private Context context;
    private UpdateAppBean updateApp;
    private UpdateAppManager updateAppManager;
    /**
     * The highest whole percent shown so far, so the bar never moves backwards; an error resets it
     * to 0 so a retry starts from empty.
     */
    private int leftProgress = 0;
    private OnNoUpdateListener noUpdateListener;

    private static final String TAG = "UpdateDialog";

    public interface OnNoUpdateListener {
        void onNoUpdate();
    }

    public UpdateDialog(Context context, int themeResId, UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        super(context, themeResId);
        this.context = context;
        this.updateApp = updateApp;
        this.updateAppManager = updateAppManager;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_update;
    }

    @Override
    protected void initView(View view) {
        // true means a mandatory update; it controls close-icon visibility, back-key cancelling,
        // and what the first progress callback does.
        final boolean constraint = updateApp.isConstraint();
        TextView contenttxt = findViewById(R.id.tv_content);
        TextView verisontxt = findViewById(R.id.tv_version);
        ProgressBar pb_progress = findViewById(R.id.pb_progress);
        verisontxt.setText("V" + updateApp.getNewVersion());
        String content = updateApp.getUpdateLog();
        // Turns literal backslash-n pairs in the log text into real line breaks.
        content = content.replace("\\n", "\n");
        contenttxt.setText(content);
        TextView tv_yes = findViewById(R.id.tv_yes);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateAppManager.download(new DownloadService.DownloadCallback() {

                    @Override
                    public void setMax(long totalBytes) {

                    }

                    @Override
                    public void onProgress(float progress, long totalBytes) {
                        Logger.debug(TAG, "onProgress:ddd " + progress);
                        // Scales the 0–1 fraction to a percent; for example, 0.459 becomes 45.9,
                        // which exceeds 45, so leftProgress becomes 45 and the bar shows 45.
                        progress *= 100;
                        if (progress > leftProgress) {
                            leftProgress = (int) progress;
                            pb_progress.setProgress((int) progress);
                        }
                        // An optional update closes the dialog on the first progress callback, and
                        // the download continues outside it, as the start toast says.
                        if (!constraint) {
                            dismiss();
                        } else {
                            // A mandatory update swaps the confirm button for the progress bar so
                            // the user cannot start another download.
                            tv_yes.setVisibility(View.GONE);
                            pb_progress.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onStart() {
                        if (!constraint) {
                            ToastUtils.show("已切换至后台下载");
                        }
                    }

                    @Override
                    public boolean onFinish(File file) {
                        // Installs as soon as the download library reports the file.
                        installApk(context, file);
                        return true;
                    }

                    @Override
                    public void onError(String msg) {
                        Logger.debug(TAG, "onError: " + msg);
                        ToastUtils.show(msg);
                        // Resets the bar and shows the confirm button again so the user can retry.
                        leftProgress = 0;
                        pb_progress.setProgress(0);
                        pb_progress.setVisibility(View.GONE);
                        tv_yes.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public boolean onInstallAppAndAppOnForeground(File file) {
                        Logger.debug(TAG, "onInstallAppAndAppOnForeground: " + file);
                        return false;
                    }
                });
            }
        });
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        findViewById(R.id.iv_cancle).setVisibility(constraint ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            // The check inside the listener keeps a mandatory update open even if the hidden icon
            // receives a click.
            if (!constraint) {
                dismiss();
            }

        });
        // Also blocks back-key cancelling when the update is mandatory.
        setCancelable(!constraint);
    }

    public void setOnNoUpdateListener(OnNoUpdateListener listener) {
        this.noUpdateListener = listener;
    }

    // 安装apk
    public static void installApk(Context context, File file) {
        // A static method, so it can install a file without a dialog instance;
        // FLAG_ACTIVITY_NEW_TASK lets it start from a non-Activity context.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority string must match the FileProvider declared in the manifest, and the
            // file must sit under one of its configured paths.
            Uri contentUri =
                    FileProvider.getUriForFile(context, "evrovia.app.fileProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Below API 24, a plain file URI is accepted by the installer.
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
