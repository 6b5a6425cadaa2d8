// Stand-in for EasyPhotos 3.x AlbumBuilder: not served by any registry here.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity activity;
    private final Fragment fragment;
    private final Intent intent;

    public AlbumBuilder(Activity activity, Fragment fragment, boolean onlyCamera, boolean isShowCamera) {
        this.activity = activity;
        this.fragment = fragment;
        intent = new Intent(activity != null ? activity : fragment.requireContext(), EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_ONLY_CAMERA, onlyCamera)
                .putExtra(EasyPhotosActivity.EXTRA_SHOW_CAMERA, isShowCamera);
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, selectorMaxCount);
        return this;
    }

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, fileProviderAuthority);
        return this;
    }

    public AlbumBuilder setMinFileSize(long minFileSize) {
        intent.putExtra(EasyPhotosActivity.EXTRA_MIN_FILE_SIZE, minFileSize);
        return this;
    }

    /** The picked photos arrive in onActivityResult(requestCode, RESULT_OK, data) under EasyPhotos.RESULT_PHOTOS. */
    public void start(int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /** The picked photos go to callback.onResult; the activity must be a FragmentActivity. */
    public void start(SelectCallback callback) {
        FragmentActivity host = activity != null ? (FragmentActivity) activity : fragment.requireActivity();
        ResultFragment.start(host, intent, callback);
    }
}
