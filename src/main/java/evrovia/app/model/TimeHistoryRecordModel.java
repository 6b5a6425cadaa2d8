/*
 * Row for a multi-item list adapter, whose getItemType returns the int given to the constructor;
 * nothing checks that it equals TYPE_TIME (1) or TYPE_DATA (2).
 */
package evrovia.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TimeHistoryRecordModel implements MultiItemEntity {
    public static final int TYPE_TIME = 1;
    public static final int TYPE_DATA = 2;
    public int itemType;
    public String date;
    public HistoryRecordModel historyRecordModel;

    public TimeHistoryRecordModel(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
