// Stand-in for EasyPhotos 3.x SelectCallback (not served here).
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    /** Called with the picked photos; isOriginal is always false (no original-image switch here). */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);
}
