/*
 * Receives the storage permission result for a pending download: a grant passes the url, file name
 * and MIME type kept in StoragePermissionCallback to JsBridge.startDownload, and a denial only
 * shows a toast.
 */
package evrovia.app.activity;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.toast.ToastUtils;

import java.util.List;

class StoragePermissionListener implements OnPermissionCallback {
    final StoragePermissionCallback storagePermissionCallback;

    StoragePermissionListener(StoragePermissionCallback storagePermissionCallback) {
        this.storagePermissionCallback = storagePermissionCallback;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        storagePermissionCallback.jsBridge.startDownload(storagePermissionCallback.url
                , storagePermissionCallback.fileName
                , storagePermissionCallback.mimeType);
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // No download is queued on this path.
        ToastUtils.show("被拒绝");
    }
}
