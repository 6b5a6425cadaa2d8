/*
 * Lists order rows in a RecyclerView. onCreate inflates the layout, binds the list view, sets the
 * title and then fills the list. The adapter maps each string in items onto one row layout,
 * putting the string into that row's name view.
 */
package evrovia.app.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.rv_myOrder)
    RecyclerView rvMyOrder;
    private OrderAdapter adapter;
    private List<String> items = new ArrayList<>();

    private void initRecyclerView(){
        // Adds ten fixed strings, "0ddd" through "9ddd", each call appends to items, so a second
        // call would add ten more rows.
        for (int i = 0; i < 10; i++) {
            items.add(i + "ddd");
        }
        rvMyOrder.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list object, so rows reflect whatever items holds when it
        // binds.
        adapter = new OrderAdapter(items);
        rvMyOrder.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        setTitleText("我的订单");

        initRecyclerView();
    }

    /**
     * Each row inflates item_rv_myorder, and convert puts the row's string into tv_name_order.
     */
    private class OrderAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
        public OrderAdapter(@Nullable List<String> data) {
            super(R.layout.item_rv_myorder, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name_order,item);
        }
    }
}
