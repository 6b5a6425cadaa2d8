/*
 * Shows exchange records as a list loaded by a POST request. initLeftIcon puts the loading state
 * over the RecyclerView, inflates an empty-state view and attaches an adapter that renders
 * mExchangeList. loadData then requests the record list and, on success, refills that same list,
 * attaches the empty view and refreshes the adapter. onSuccess uses mAdapter and mEmptyView, so
 * initLeftIcon has to have run before a response arrives.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.GetExchangeListModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.callback.JsonCallback;

/**
 * des:兑换记录Fragment
 */
public class HistoryExchangeFragment extends BaseFragment {
    @BindView(R.id.rv_hisExchange)
    RecyclerView rvHisExchange;
    private HistoryExchangeAdapter mAdapter;
    /**
     * The adapter keeps this exact list instance, so the list is refilled in place and never
     * reassigned.
     */
    private List<GetExchangeListModel> mExchangeList = new ArrayList<>();
    private View rootView;
    private View mEmptyView;

    @Override
    protected View createContentView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_history_exchange, null);
        return rootView;
    }

    @Override
    protected void loadData() {
        super.loadData();
        HttpParams params = new HttpParams();
        OkGo.<GlobalListModel<GetExchangeListModel>>post(Contens.GETEXCHANGELIST)
                .params(params)
                .execute(new JsonCallback<GlobalListModel<GetExchangeListModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<GetExchangeListModel>> response) {
                        if (statusLayoutManager != null) {
                            statusLayoutManager.showContent();
                        }
                        // Clearing and refilling in place keeps the adapter pointed at the list it
                        // was given; replacing the reference would leave the adapter showing the
                        // old records.
                        mExchangeList.clear();
                        mExchangeList.addAll(response.body().data);
                        // The empty view is attached only once data has arrived, so the
                        // placeholder appears for an empty result rather than while the request is
                        // pending.
                        mAdapter.setEmptyView(mEmptyView);
                        mAdapter.notifyDataSetChanged();
                    }

                });
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        initStatusLayout(rootView, R.id.rv_hisExchange);
        statusLayoutManager.showLoading();
        mEmptyView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_empty_small,null);
        rvHisExchange.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new HistoryExchangeAdapter(mExchangeList);
        rvHisExchange.setAdapter(mAdapter);
    }

    private class HistoryExchangeAdapter extends BaseQuickAdapter<GetExchangeListModel, BaseViewHolder> {

        public HistoryExchangeAdapter(@Nullable List<GetExchangeListModel> data) {
            super(R.layout.item_rv_hisexchange,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetExchangeListModel item) {
            // Each row shows the record's title, its exchange time as the description line and its
            // amount.
            helper.setText(R.id.tv_title_hisExchange,item.title)
                    .setText(R.id.tv_des_hisExchange,item.exchangetime)
                    .setText(R.id.tv_money_hisExchange,item.amount);
        }
    }
}
