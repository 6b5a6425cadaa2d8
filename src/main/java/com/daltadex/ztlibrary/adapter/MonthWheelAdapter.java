/*
 * Wheel adapter over DateItem values, inflating the month item layout and showing each item's
 * getText() in the core_wv_temp_value text view.
 */
package com.daltadex.ztlibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltadex.ztlibrary.R;
import com.daltadex.ztlibrary.model.DateItem;

import java.util.ArrayList;

public class MonthWheelAdapter extends AbstractWheelAdapter {

    ArrayList<DateItem> items;


    public MonthWheelAdapter(Context context, ArrayList<DateItem> items, int currentItem, int textSizeSelected, int textSizeNormal) {
        super(context, R.layout.item_wheel_view_month, 0,currentItem,textSizeSelected,textSizeNormal);
        this.items = items;
        // Set after super so the base finds the text view by id inside the layout rather than
        // expecting the row itself to be a TextView.
        setTextViewResourceId(R.id.core_wv_temp_value);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        return super.getView(index, convertView, parent);
    }

    @Override
    public CharSequence getItemText(int index) {
        return items.get(index).getText();
    }
}
