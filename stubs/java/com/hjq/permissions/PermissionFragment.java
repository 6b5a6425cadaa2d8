// Stand-in for XXPermissions 13.x (com.hjq.permissions, getActivity): not served by any registry here (JitPack only).
// Uses Android's own permission check and request; written from the app's callers.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/** Invisible fragment that runs one request through the system and removes itself before calling back. */
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x4C0;
    private List<String> permissions;
    private OnPermissionCallback callback;

    /**
     * No check is made here that the permissions are declared in the manifest; XXPermissions makes
     * that check in debug mode and throws when one is missing.
     */
    static void request(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Re-created by the system after the request's caller was gone.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        // Only all-files access is sent to a settings page in this stub; XXPermissions also sends
        // special permissions such as overlay and install-packages to their settings pages, while
        // here they go to the runtime request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                && !Environment.isExternalStorageManager()) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName())), REQUEST_CODE);
        } else {
            requestRuntimePermissions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            requestRuntimePermissions();
        }
    }

    private void requestRuntimePermissions() {
        List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                ask.add(permission);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                ask.add(Permission.READ_EXTERNAL_STORAGE);
                ask.add(Permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        List<String> denied = new ArrayList<>();
        for (String permission : ask) {
            if (!XXPermissions.isGranted(getActivity(), permission) && !denied.contains(permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            deliver();
        } else {
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            deliver();
        }
    }

    private void deliver() {
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                        && !activity.shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
        } else {
            callback.onDenied(denied, never);
            if (!granted.isEmpty()) {
                callback.onGranted(granted, false);
            }
        }
    }
}
