/*
 * A full-width popup that shows five distance filters, from 6 km to 50 km, in a four-column grid.
 * The constructor inflates the layout, builds the item list, marks the preselected index and
 * configures the popup to close on an outside tap. Tapping an item marks only that item, refreshes
 * the grid, reports its position and label through FilterCallBack and dismisses the popup.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.model.SelectorOilNumberModel;

public class SelectorDistancePop extends PopupWindow {
    private final View pop_selectorNum;
    /**
     * Order matters: the positions passed in and reported out are indexes into this list, 0 for
     * "6km内" through 4 for "50km内".
     */
    private List<SelectorOilNumberModel> list_distance = new ArrayList();
    /**
     * -1 means nothing preselected. Any other value must be 0 to 4, or the list lookup in
     * initDistance throws IndexOutOfBoundsException during construction.
     */
    int selectorPostion;
    private Context context;
    private FilterCallBack callBack;

    public SelectorDistancePop(Context context, int selectorPostion, FilterCallBack callBack) {
        this.selectorPostion = selectorPostion;
        this.context = context;
        this.callBack = callBack;
        // Inflated with no parent because the popup supplies its own width and height below.
        pop_selectorNum = LayoutInflater.from(context).inflate(R.layout.layout_distance_pop, null);
        initDistance();
        setContentView(pop_selectorNum);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background drawable set lets a tap outside close
        // the popup. The transparent colour keeps the popup's own background hidden.
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.transparent));
        setBackgroundDrawable(dw);
    }

    private void initDistance() {
        SelectorOilNumberModel model1 = new SelectorOilNumberModel();
        model1.name = "6km内";
        model1.isSelector = false;
        list_distance.add(model1);

        SelectorOilNumberModel model2 = new SelectorOilNumberModel();
        model2.name = "10km内";
        model2.isSelector = false;
        list_distance.add(model2);


        SelectorOilNumberModel model3 = new SelectorOilNumberModel();
        model3.name = "15km内";
        model3.isSelector = false;
        list_distance.add(model3);

        SelectorOilNumberModel model4 = new SelectorOilNumberModel();
        model4.name = "20km内";
        model4.isSelector = false;
        list_distance.add(model4);

        SelectorOilNumberModel model5 = new SelectorOilNumberModel();
        model5.name = "50km内";
        model5.isSelector = false;
        list_distance.add(model5);

        if (selectorPostion != -1) {
            list_distance.get(selectorPostion).isSelector = true;
        }
        DistanceAdapter adapter = new DistanceAdapter(list_distance);
        // Clears every flag before setting the tapped one, so exactly one item is highlighted
        // afterwards.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            for (int i = 0; i < list_distance.size(); i++) {
                list_distance.get(i).isSelector = false;
            }
            list_distance.get(position).isSelector = true;
            adapter.notifyDataSetChanged();
            // The callback runs before dismiss. For example, tapping the second cell reports
            // position 1 with "10km内", and passing 1 back as selectorPostion next time preselects
            // it.
            callBack.onFilter(position, list_distance.get(position).name);
            dismiss();
        });
        RecyclerView rv_distance = (RecyclerView) pop_selectorNum.findViewById(R.id.rv_distance);
        // With four columns the five items lay out as four in the first row and one in the second.
        rv_distance.setLayoutManager(new GridLayoutManager(context, 4));
        rv_distance.setAdapter(adapter);
    }

    public interface FilterCallBack {
        void onFilter(int position, String content);
    }

    /**
     * An inner, non-static class, so convert can use the popup's context to load drawables and
     * colours.
     */
    public class DistanceAdapter extends BaseQuickAdapter<SelectorOilNumberModel, BaseViewHolder> {

        public DistanceAdapter(@Nullable List<SelectorOilNumberModel> data) {
            super(R.layout.item_pop_oil, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectorOilNumberModel item) {
            TextView tv_content = (TextView) helper.getView(R.id.tv_content);
            tv_content.setText(item.name);
            // The isSelector flag alone chooses the style: a red text colour with the 2e outline
            // when set, and a grey text colour with the c5 outline otherwise.
            if (item.isSelector) {
                tv_content.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_25dp_2e_1dp));
                tv_content.setTextColor(ContextCompat.getColor(context, R.color.red_6));
            } else {
                tv_content.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_25dp_1dp_c5));
                tv_content.setTextColor(ContextCompat.getColor(context, R.color.grey_25));
            }
        }
    }
}
