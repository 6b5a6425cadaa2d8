package com.daltadex.ztlibrary.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltadex.ztlibrary.R;

import java.util.ArrayList;

/**
 * Builds wheel item views, showing the item at currentItem with the selected size and color and
 * every other item with the normal ones.
 */
public abstract class AbstractWheelAdapter extends DataSetObservableAdapter {

    // Text view resource. Used as a default view for adapter.
    protected int textViewResourceId;
    // Empty items resource.
    protected int emptyItemResourceId;
    protected int itemResourceId; //布局Id，自己指定
    private int currentItem = 0;
    private static int textSizeSelected = 16;
    private static int textSizeNormal = 14;
    // Context.
    protected Context context;
    // Layout inflater.
    protected LayoutInflater inflater;
    private ArrayList<View> cachedViews = new ArrayList<>();

    /**
     * Subclasses pass 0 as textViewResourceId and set the real id afterwards through
     * setTextViewResourceId.
     */
    protected AbstractWheelAdapter(Context context, int itemResourceId, int textViewResourceId, int currentItem, int textSizeSelected, int textSizeNormal) {
        this.context = context;
        this.itemResourceId = itemResourceId;
        this.textViewResourceId = textViewResourceId;
        this.currentItem = currentItem;
        this.textSizeSelected = textSizeSelected;
        this.textSizeNormal = textSizeNormal;
        // The inflater comes from the given context, so item layouts inflate with that context's
        // theme.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Return wheel item text
     * @param index the item index
     * @return the item text
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * {@inheritDoc}
     */
    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        // A recycled view is reused as is; a new one is built only when none is supplied.
        if (convertView == null) {
            // Get empty item layout id
            convertView = createItemView(emptyItemResourceId, parent);
        }

        // Styling is applied only to plain TextViews created for id -1, never to inflated layouts.
        if (emptyItemResourceId == -1 && convertView instanceof TextView) {
            configureTextView((TextView) convertView);
        }

        return convertView;
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        // Indices outside 0..getItemsCount()-1 return null instead of reaching getItemText.
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                // Get item layout id
                convertView = createItemView(itemResourceId, parent);
            }
            // Get text view
            TextView textView = findTextView(convertView, textViewResourceId);

            // Each distinct TextView is recorded once, so recycled views don't grow the list.
            if(!cachedViews.contains(textView)){
                cachedViews.add(textView);
            }
            if (textView != null) {
                CharSequence text = getItemText(index);
                // A null item text is shown as an empty string.
                if (text == null) {
                    text = "";
                }
                textView.setText(text);

                // Both branches set size and color, because a recycled view may still carry the
                // other state.
                if(index==currentItem){
                    textView.setTextSize(textSizeSelected);
                    textView.setTextColor(context.getResources().getColor(R.color.black_353535));
                }else{
                    textView.setTextSize(textSizeNormal);
                    textView.setTextColor(context.getResources().getColor(R.color.gray_939393));
                }
                
                // Only plain TextViews get the default gravity, single line and bold typeface.
                if (itemResourceId == -1) {
                    configureTextView(textView);
                }
            }
            return convertView;
        }
        return null;
    }
    
    /**
     * Creates the item view: a plain TextView for -1, nothing for 0,
     * otherwise the inflated layout.
     * @param resourceId the layout resource id
     * @param parent the parent View to create the items views for
     * @return the item view
     */
    private View createItemView(int resourceId, ViewGroup parent) {
        // -1 gives a bare TextView, 0 gives no view, and any other value is inflated as a layout
        // id.
        switch (resourceId){
            case -1:
                return new TextView(context);
            case 0:
                return null;
            default:
                // attachToRoot is false, so the parent only supplies layout params and the wheel
                // adds the view itself.
                return inflater.inflate(resourceId, parent, false);
        }
    }

    /**
     * Configures text view. Is called for views created as plain TextViews.
     *
     * @param view the text view to be configured
     */
    protected void configureTextView(TextView view) {
        view.setGravity(Gravity.CENTER);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }


    /**
     * Tries to get an TextView's from the provided view.
     *
     * @param view the view to search for a text view
     * @return the TextView if the <code>view</code> is already a TextView, or
     *         the TextView retrieved from the layout with id
     *         <code>resourceId</code>
     */
    private TextView findTextView(View view, int resourceId) {
        TextView textView = null;
        try {
            // With id 0 the item view itself must be the TextView; otherwise null is returned.
            if (resourceId == 0) {
                // If no resource id is defined then 'view' should be a TextView
                if (view instanceof TextView) {
                    textView = (TextView) view;
                }
            } else {
                // If the id resolves to a view that is not a TextView, the cast fails and is
                // rethrown below.
                textView = (TextView) view.findViewById(resourceId);
            }
        } catch (ClassCastException e) {
            Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }
        return textView;
    }

    /**
     * Returns the live list, so callers see later additions.
     */
    public ArrayList<View> getItemViews(){
        return cachedViews;
    }

    /**
     * Tells layout manager the resource id of TextView to be inflated
     * @param resource layout identifier.
     */
    public void setTextViewResourceId(int resource){
        textViewResourceId = resource;
    }
}
