/*
 * Pairs a Tencent IM message with a view type so a multi-item list adapter can pick a layout for
 * each row from getItemType; the type is fixed at construction.
 */
package evrovia.app.utils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;

public class ChatMessageItem implements MultiItemEntity {
    private int itemType;
    private TIMMessage message;
    private TIMUserProfile profile;

    public ChatMessageItem(int itemType,TIMMessage message){
        this.itemType = itemType;
        this.message = message;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public TIMUserProfile getProfile() {
        return profile;
    }
}
