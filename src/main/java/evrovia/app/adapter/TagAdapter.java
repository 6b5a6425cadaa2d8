/*
 * Turns a growing list of items into tag views for a flow-tag layout, with every position
 * selectable. getView shows strings as they are and, for the two spec value model types, their
 * title field. Items of any other type keep whatever text the tag layout already holds.
 */
package evrovia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.model.LiveGoodsDetailModel;
import evrovia.app.model.SelectGoodsDetailModel;
import evrovia.app.view.flowtag.FlowTagSelectable;

public class TagAdapter<T> extends BaseAdapter implements FlowTagSelectable {
    private final Context context;
    private final List<T> items;

    public TagAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public boolean isSelectable(int position) {
        return true;
    }

    /**
     * Appends without clearing, so duplicates stay, then notifies the attached view to redraw.
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates its own row rather than taking convertView.
        View v = LayoutInflater.from(context).inflate(R.layout.tag_item, null);
        TextView tagView = (TextView) v.findViewById(R.id.tv_tag);
        T item = items.get(position);
        // The checks run in order, and only the first matching type sets the text.
        if(item instanceof String){
            tagView.setText((String) item);
        }else if(item instanceof LiveGoodsDetailModel.Speclist.Specvallist){
            tagView.setText(((LiveGoodsDetailModel.Speclist.Specvallist) item).title);
        } else if (item instanceof SelectGoodsDetailModel.Speclist.Specvallist) {
            tagView.setText(((SelectGoodsDetailModel.Speclist.Specvallist) item).title);
        }
        return v;
    }

}
