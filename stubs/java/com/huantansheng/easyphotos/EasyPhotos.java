// Stand-in for EasyPhotos 3.x (com.huantansheng.easyphotos): not served by any registry here.
// It opens the system picker or camera instead of the library's own album screens.
package com.huantansheng.easyphotos;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.setting.Setting;

public class EasyPhotos {
    /** Intent extra holding the picked photos as an ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        Setting.imageEngine = imageEngine;
        return new AlbumBuilder(activity, null, false, isShowCamera);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, ImageEngine imageEngine) {
        Setting.imageEngine = imageEngine;
        return new AlbumBuilder(null, fragment, false, isShowCamera);
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, null, true, true);
    }
}
