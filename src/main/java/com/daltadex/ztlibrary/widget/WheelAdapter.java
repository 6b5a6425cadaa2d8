package com.daltadex.ztlibrary.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the rows of a WheelView.
 */
public interface WheelAdapter {

    int getItemsCount();

    /**
     * Returns the row view for index, reusing convertView when it is not null.
     */
    View getView(int index, View convertView, ViewGroup parent);

    /**
     * Returns a view for a position with no item.
     */
    View getEmptyView(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
