/*
 * Answers the storage-permission explanation dialog for a web download. Agreeing asks for write
 * and read storage access and gives the saved url, file name and MIME type to
 * StoragePermissionListener, which starts the download once access is granted.
 */
package evrovia.app.activity;

import android.Manifest;

import com.hjq.permissions.XXPermissions;

import evrovia.app.utils.DialogUtils;

class StoragePermissionCallback implements DialogUtils.DualClickListener {
    final WebActivity.JsBridge jsBridge;
    final String url;
    final String fileName;
    final String mimeType;

    StoragePermissionCallback(WebActivity.JsBridge jsBridge, String url, String fileName, String mimeType) {
        this.jsBridge = jsBridge;
        this.url = url;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    @Override
    public void onRightClick() {
        XXPermissions.with(jsBridge.webActivity.activity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new StoragePermissionListener(this));
    }

    /**
     * Declining takes no action here, so no download starts.
     */
    @Override
    public void onLeftClick() {

    }
}
