// Stand-in for EasyPhotos 3.x TextStickerData (not served here).
package com.huantansheng.easyphotos.models.sticker.entity;

public class TextStickerData {
    public String stickerName;
    public String stickerValue;

    public TextStickerData(String stickerName, String stickerValue) {
        this.stickerName = stickerName;
        this.stickerValue = stickerValue;
    }
}
