/*
 * Wraps a LiveChatListModel together with a view type, so a multi-type list adapter can pick a row
 * layout for each item.
 */
package evrovia.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommonMultiple implements MultiItemEntity {
    /**
     * The adapter chooses layouts from these four values. The constructor does not check that
     * itemType is one of them.
     */
    public static final int TYPE_MESSAGE = 1;
    public static final int TYPE_NOTIFY = 2;
    public static final int TYPE_PRESENT = 3;
    public static final int TYPE_FOLLOW = 4;

    private int itemType;
    private LiveChatListModel chatListModel;

    public CommonMultiple(int itemType, LiveChatListModel chatListModel) {
        this.itemType = itemType;
        this.chatListModel = chatListModel;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public LiveChatListModel getChatListModel() {
        return chatListModel;
    }
}
