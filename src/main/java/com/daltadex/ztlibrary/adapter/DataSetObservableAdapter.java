/*
 * Wheel adapter base that holds the DataSetObserver registrations; the list is created on first
 * registration, so unregistering before any registration does nothing.
 */
package com.daltadex.ztlibrary.adapter;

import android.database.DataSetObserver;

import com.daltadex.ztlibrary.widget.WheelAdapter;

import java.util.LinkedList;
import java.util.List;

public abstract class DataSetObservableAdapter implements WheelAdapter {

    // Observers
    private List<DataSetObserver> datasetObservers;

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<>();
        }
        // Duplicates are not filtered, so one observer registered twice is stored twice.
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }

}
