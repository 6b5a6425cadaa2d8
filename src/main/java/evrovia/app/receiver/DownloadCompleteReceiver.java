/*
 * Turns the system's download-complete broadcast into a prompt to install the downloaded APK.
 * onReceive reads the finished download's id from the intent and asks DownloadManager for the
 * file's content Uri. Below API 23 it hands that Uri straight to launchInstaller; otherwise it
 * goes through installApk. On API 26 and up, installApk first checks whether this app may request
 * package installs, and if not shows a dialog that can open the unknown-sources settings page for
 * this package. getDownloadedFile is a static helper that maps a successful download id to a local
 * File.
 */
package evrovia.app.receiver;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import java.io.File;

public class DownloadCompleteReceiver extends BroadcastReceiver
{
    /**
     * Builds the expected APK path in the public Downloads directory and converts it to a content
     * Uri through a FileProvider whose authority is the package name plus ".fileProvider".
     * FileProvider throws IllegalArgumentException when the file lies outside the provider's
     * configured paths.
     */
    private void installApk(final Context context) {
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app-release.apk");
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName()+".fileProvider", apkFile);
        installApk(context, fileUri);
    }

    private void installApk(final Context context, Uri fileUri) {
        Intent promptInstall = new Intent();
        // The installer runs in another process, so it needs this grant to read a content Uri.
        promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // canRequestPackageInstalls exists only from API 26, so older versions skip the check and
        // launch directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canRequestPackageInstalls = context.getPackageManager().canRequestPackageInstalls();
            if (canRequestPackageInstalls) {
                launchInstaller(context, promptInstall, fileUri);
            }
            else {
                // The negative button has no listener, so Cancel only dismisses the dialog and no
                // installer is started.
                new AlertDialog.Builder(context).setTitle("权限申请").setMessage("亲，没有权限我会崩溃，请把权限赐予我吧！")
                        .setPositiveButton("赏给你", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Repeats the version check inside the listener so the call to the
                                // API-26-only settings method is guarded where it is made.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                    openUnknownSourceSettings(context);
                            }
                        }).setNegativeButton("取消", null).show();
            }
        }
        else {
            launchInstaller(context, promptInstall, fileUri);
        }
    }

    private void launchInstaller(Context context, Intent promptInstall, Uri fileUri) {
        // NEW_TASK is required because the context here is not an activity. setDataAndType is used
        // because calling setData and setType separately would each clear the other.
        promptInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setAction(Intent.ACTION_VIEW).setDataAndType(fileUri, "application/vnd.android.package-archive");
        context.startActivity(promptInstall);
    }

    /**
     * Returns null when the id is -1, when the query cursor is null, when no row matches, or when
     * the local URI column is empty. Only STATUS_SUCCESSFUL rows match, so a pending or failed
     * download also gives null.
     */
    public static File getDownloadedFile(Context context, long downloadedId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        File desFile = null;

        if (-1 != downloadedId) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadedId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cursor = downloadManager.query(query);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        // The stored local URI uses the file scheme, so its path part is the
                        // file-system path.
                        desFile = new File(Uri.parse(uriString).getPath());

                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return desFile;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourceSettings(Context context) {
        // The "package:" data Uri opens the per-app "install unknown apps" screen for this
        // package, not the general list.
        context.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName())));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores null intents and any other broadcast action.
        if(intent!=null && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()))
        {
            //获取当前完成任务的ID
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // When the id extra is missing, the id defaults to -1.
            DownloadManager downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            //根据当前ID精确查询
            downloadmanager.getMimeTypeForDownloadedFile(id);
            //通过DownloadManger获取到apk文件的Uri
            Uri apkUri = downloadmanager.getUriForDownloadedFile(id);
            // getUriForDownloadedFile gives null for an unknown id or an unsuccessful download,
            // and nothing is launched then.
            if (apkUri == null) {
                return;
            }
            Intent promptInstall = new Intent();
            // Before API 23 the Uri goes straight to the installer, without the read grant and
            // permission check that installApk adds.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                launchInstaller(context, promptInstall, apkUri);
            }
            else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    File file = getDownloadedFile(context, id);
                    apkUri = Uri.fromFile(file);
                    launchInstaller(context, promptInstall, apkUri);
                }
                else {
                    // From API 23 the Uri goes through installApk, which adds the read grant and,
                    // on API 26 and up, the install-permission check.
                    installApk(context, apkUri);
                }
            }
        }
    }
}
