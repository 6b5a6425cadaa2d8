/*
 * A drop-down list. The constructor inflates a layout holding a RecyclerView, fills it from the
 * given PairModel list through FilterAdapter, and reports a tapped row to FilterCallBack. The
 * window wraps its content, takes focus and closes on an outside touch. Rows show each model's
 * text and mark it selected from its isSelected flag. A tap here neither changes that flag nor
 * closes the window.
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

import java.util.List;

import evrovia.app.R;
import evrovia.app.model.PairModel;

public class FilterPop extends PopupWindow {

    public FilterPop(Context mContext, List<PairModel> dataList, FilterCallBack filterCallBack) {

      // 存放弹框的View
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_common, null,false);

        FilterAdapter adapter = new FilterAdapter(dataList);
        adapter.setOnItemClickListener((adapter1, view1, pos) -> {

            // Looks the tapped row up in dataList by position. The adapter was built on the same
            // list, so the two stay in step while neither is replaced.
            filterCallBack.onFilter(pos, dataList.get(pos).id, dataList.get(pos).text);
        });

        RecyclerView rv_filter  = view.findViewById(R.id.rv_filter);
        rv_filter.setLayoutManager(new LinearLayoutManager(mContext));
        rv_filter.setAdapter(adapter);


        // 设置弹框的布局
        setContentView(view);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


         // PopupWindow默认外部是不可点击的 设置为true点击外部区域就能取消
        setOutsideTouchable(true);

        // 设置背景透明
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));


    }

    public class FilterAdapter extends BaseQuickAdapter<PairModel, BaseViewHolder> {
        public FilterAdapter(@Nullable List<PairModel> data) {
            super(R.layout.item_filter, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PairModel item) {
            helper.setText(R.id.tv_text, item.text);
            (helper.getView(R.id.tv_text)).setSelected(item.isSelected);

        }
    }

    public interface FilterCallBack {
        void onFilter(int pos, String id, String text);
    }
}
