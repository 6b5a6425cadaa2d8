// Stand-in for EasyPhotos 3.x Setting (not served here): the album settings the in-tree ui.adapter adapters read.
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class Setting {
    public static ImageEngine imageEngine = null;
    public static boolean showGif = false;
    public static boolean showVideo = false;
}
