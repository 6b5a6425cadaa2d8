/*
 * Builds a full-width popup with two 4-column grids of fuel grades, one for gasoline and one for
 * diesel, each backed by its own list of SelectorOilNumberModel items. The constructor inflates
 * the layout, then initGas and initDiselOil fill their lists, mark at most one preselected item
 * from type and selectorPostion, and attach adapters and click listeners. A tap clears the flags
 * in that list, marks the tapped item, redraws, reports the grid type, index and name through
 * FilterCallBack, and dismisses the popup.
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

public class SelectorOilNumberPop extends PopupWindow {
    /**
     * Root of the inflated layout; both init methods find their RecyclerViews inside it, so it is
     * assigned before they run.
     */
    private final View pop_selectorNum;
    private FilterCallBack callBack;
    private Context context;
    private List<SelectorOilNumberModel> list_gas, list_oil;
    /**
     * type picks which grid shows an initial highlight, 1 for gasoline and 2 for diesel, and
     * selectorPostion is the index in that grid; any other type leaves both grids unhighlighted.
     */
    int type, selectorPostion;

    public SelectorOilNumberPop(Context context, int type, int selectorPostion, FilterCallBack callBack) {
        this.type = type;
        this.selectorPostion = selectorPostion;
        list_gas = new ArrayList<>();
        list_oil = new ArrayList<>();
        this.context = context;
        this.callBack = callBack;
        pop_selectorNum = LayoutInflater.from(context).inflate(R.layout.layout_pop_oil, null);
        // Both init methods read type, selectorPostion, context and callBack, so the assignments
        // above must come first.
        initGas();
        initDiselOil();
        setContentView(pop_selectorNum);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.transparent));
        setBackgroundDrawable(dw);
    }

    /**
     * Fills list_oil with six diesel grades, all unselected, then applies the preselection and
     * wires the diesel grid.
     */
    private void initDiselOil() {
        SelectorOilNumberModel selectorOilModel = new SelectorOilNumberModel();
        selectorOilModel.name = "-40#";
        selectorOilModel.isSelector = false;
        list_oil.add(selectorOilModel);
        SelectorOilNumberModel selectorOilModel1 = new SelectorOilNumberModel();
        selectorOilModel1.name = "-35#";
        selectorOilModel1.isSelector = false;
        list_oil.add(selectorOilModel1);
        SelectorOilNumberModel selectorOilModel2 = new SelectorOilNumberModel();
        selectorOilModel2.name = "-30#";
        selectorOilModel2.isSelector = false;
        list_oil.add(selectorOilModel2);
        SelectorOilNumberModel selectorOilModel3 = new SelectorOilNumberModel();
        selectorOilModel3.name = "-20#";
        selectorOilModel3.isSelector = false;
        list_oil.add(selectorOilModel3);
        SelectorOilNumberModel selectorOilModel4 = new SelectorOilNumberModel();
        selectorOilModel4.name = "-10#";
        selectorOilModel4.isSelector = false;
        list_oil.add(selectorOilModel4);
        SelectorOilNumberModel selectorOilModel5 = new SelectorOilNumberModel();
        selectorOilModel5.name = "0#";
        selectorOilModel5.isSelector = false;
        list_oil.add(selectorOilModel5);
        // For type 2, selectorPostion must be 0 to 5; a larger or negative index throws from
        // List.get.
        if (type == 2){
            list_oil.get(selectorPostion).isSelector = true;
        }
        DieselOilAdapter dieselOilAdapter = new DieselOilAdapter(list_oil);
        // Only list_oil flags are reset here, so the gasoline grid keeps its highlight. For
        // example, tapping the fourth diesel cell reports onFilter(2, 3, "-20#").
        dieselOilAdapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int position) -> {
            for (int i = 0; i < list_oil.size(); i++) {
                list_oil.get(i).isSelector = false;
            }
            list_oil.get(position).isSelector = true;
            dieselOilAdapter.notifyDataSetChanged();
            callBack.onFilter(2, position, list_oil.get(position).name);
            dismiss();
        });

        RecyclerView rv_diesel_oil = pop_selectorNum.findViewById(R.id.rv_diesel_oil);
        // Four columns, so the six diesel cells fill one full row and a second row of two.
        rv_diesel_oil.setLayoutManager(new GridLayoutManager(context, 4));
        rv_diesel_oil.setAdapter(dieselOilAdapter);
    }


    /**
     * Fills list_gas with five gasoline grades, all unselected, then applies the preselection and
     * wires the gasoline grid.
     */
    private void initGas() {
        SelectorOilNumberModel selectorOilModel = new SelectorOilNumberModel();
        selectorOilModel.isSelector = false;
        selectorOilModel.name = "90#";
        list_gas.add(selectorOilModel);
        SelectorOilNumberModel selectorOilModel1 = new SelectorOilNumberModel();
        selectorOilModel1.isSelector = false;
        selectorOilModel1.name = "92#";
        list_gas.add(selectorOilModel1);
        SelectorOilNumberModel selectorOilModel2 = new SelectorOilNumberModel();
        selectorOilModel2.isSelector = false;
        selectorOilModel2.name = "95#";
        list_gas.add(selectorOilModel2);
        SelectorOilNumberModel selectorOilModel3 = new SelectorOilNumberModel();
        selectorOilModel3.isSelector = false;
        selectorOilModel3.name = "98#";
        list_gas.add(selectorOilModel3);
        SelectorOilNumberModel selectorOilModel4 = new SelectorOilNumberModel();
        selectorOilModel4.isSelector = false;
        selectorOilModel4.name = "101#";
        list_gas.add(selectorOilModel4);

        // For type 1, selectorPostion must be 0 to 4, since list_gas holds five items.
        if (type == 1){
            list_gas.get(selectorPostion).isSelector = true;
        }
        GasolineAdapter gasolineAdapter = new GasolineAdapter(list_gas);
        // Same flow as the diesel listener but reports filterType 1; tapping the second cell gives
        // onFilter(1, 1, "92#"). The diesel list's flags are not touched.
        gasolineAdapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int position) -> {
            for (int i = 0; i < list_gas.size(); i++) {
                list_gas.get(i).isSelector = false;
            }
            list_gas.get(position).isSelector = true;
            gasolineAdapter.notifyDataSetChanged();
            callBack.onFilter(1, position, list_gas.get(position).name);
            dismiss();
        });
        RecyclerView rv_gasoline = pop_selectorNum.findViewById(R.id.rv_gasoline);
        // The five gasoline cells lay out as a row of four and a row of one.
        rv_gasoline.setLayoutManager(new GridLayoutManager(context, 4));
        rv_gasoline.setAdapter(gasolineAdapter);
    }

    public interface FilterCallBack {
        /**
         * filterType is 1 for gasoline and 2 for diesel. subIndex is the index within that list, so
         * both can be passed back as type and selectorPostion to restore the highlight.
         */
        void onFilter(int filterType,int subIndex, String content);
    }


    /**
     * Non-static inner class so convert can use the popup's context for drawables and colours. A
     * selected item gets the bg_25dp_2e_1dp background and red_6 text, any other gets
     * bg_25dp_1dp_c5 and grey_25; both branches set both values because recycled views keep
     * earlier styling.
     */
    public class GasolineAdapter extends BaseQuickAdapter<SelectorOilNumberModel, BaseViewHolder> {

        public GasolineAdapter(@Nullable List<SelectorOilNumberModel> data) {
            super(R.layout.item_pop_oil, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectorOilNumberModel item) {
            TextView tv_content = helper.getView(R.id.tv_content);
            tv_content.setText(item.name);
            if (item.isSelector) {
                tv_content.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_25dp_2e_1dp));
                tv_content.setTextColor(ContextCompat.getColor(context, R.color.red_6));
            } else {
                tv_content.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_25dp_1dp_c5));
                tv_content.setTextColor(ContextCompat.getColor(context, R.color.grey_25));
            }
        }
    }

    /**
     * Renders diesel cells exactly as GasolineAdapter renders gasoline cells, reading the same
     * isSelector flag that the click listener updates before notifyDataSetChanged.
     */
    public class DieselOilAdapter extends BaseQuickAdapter<SelectorOilNumberModel, BaseViewHolder> {

        public DieselOilAdapter(@Nullable List<SelectorOilNumberModel> data) {
            super(R.layout.item_pop_oil, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectorOilNumberModel item) {
            TextView tv_content = helper.getView(R.id.tv_content);
            tv_content.setText(item.name);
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
