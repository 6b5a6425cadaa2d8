// Stand-in for XXPermissions 13.x (com.hjq.permissions, getActivity): not served by any registry here (JitPack only).
// Uses Android's own permission check and request; written from the app's callers.
package com.hjq.permissions;

public final class Permission {
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
