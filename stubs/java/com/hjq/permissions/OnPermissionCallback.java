// Stand-in for XXPermissions 13.x (com.hjq.permissions, getActivity): not served by any registry here (JitPack only).
// Uses Android's own permission check and request; written from the app's callers.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {
    /** {@code all} is false when only some of the requested permissions were granted. */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /** {@code never}: a denied permission may no longer be asked for ("don't ask again"). */
    default void onDenied(@NonNull List<String> permissions, boolean never) {
    }
}
