/*
 * Builds a popup that lists count choices in a vertical RecyclerView: a text entry first, then 50,
 * 20, 5 and 1. A tap dismisses the popup and passes the tapped index and its string to the
 * FilterCallBack given at construction.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;

public class SelectorNumPop extends PopupWindow {
    /**
     * Backing data for the adapter; the click listener reads it back by position, so index 0 is
     * always the non-numeric first entry.
     */
    private List<String> list_num;

    public SelectorNumPop(Context context, FilterCallBack callBack) {
        list_num = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_selectornum, null);
        list_num.add("自定义");
        list_num.add("50");
        list_num.add("20");
        list_num.add("5");
        list_num.add("1");

        FilterAdapter filterAdapter = new FilterAdapter(list_num);
        // Dismisses before calling back, so the callback runs with the popup already closed; e.g.
        // tapping the third row reports position 2 and "20".
        filterAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view1, int position) -> {
            dismiss();
            callBack.onFilter(position, list_num.get(position));
        });
        RecyclerView rv_selectorNum = view.findViewById(R.id.rv_selectorNum);
        rv_selectorNum.setLayoutManager(new LinearLayoutManager(context));
        rv_selectorNum.setAdapter(filterAdapter);

        setContentView(view);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With focus, outside touches allowed and a background drawable set below, a tap outside
        // the popup closes it; the drawable is transparent so only the layout's own look shows.
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.transparent));
        setBackgroundDrawable(dw);
    }

    public interface FilterCallBack {
        void onFilter(int position, String name);
    }

    public class FilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public FilterAdapter(@Nullable List<String> data) {
            super(R.layout.item_rv_selectornum, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_num, item);
        }
    }
}
