// Stand-in for EasyPhotos 3.x StickerModel (not served here): the shared text sticker list the in-tree ui.adapter.TextStickerAdapter reads.
package com.huantansheng.easyphotos.models.sticker;

import com.huantansheng.easyphotos.models.sticker.entity.TextStickerData;

import java.util.ArrayList;
import java.util.List;

public class StickerModel {
    public static List<TextStickerData> textDataList = new ArrayList<>();
}
