/*
 * Shows the user's prize records as one scrolling list: a header holding a nested list of prize
 * types with counts, then a title header, then paged history rows. onCreate builds the adapters
 * and headers first and then starts two independent OkGo posts, one for a history page and one for
 * the type list. Each callback writes into a list that an adapter already wraps. Scrolling to the
 * end raises pageNum and fetches the next history page, and the server's total count decides when
 * paging stops.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetPrizeModel;
import evrovia.app.model.GetPrizeTypeModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.ImageUtils;

/**
 * 获奖记录
 */

public class PrizeRecordActivity extends BaseActivity {

    @BindView(R.id.rv_history)
    RecyclerView rv_history;

    List<GetPrizeTypeModel> prizeTypes = new ArrayList<>();
    List<GetPrizeModel> prizeHistory = new ArrayList<>();

    PrizeTypeAdapter prizeTypeAdapter;
    PrizeHistoryAdapter prizeHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_record);
        setTitleText("获奖记录");
        // initHistoryList must run before the two requests, because their callbacks use
        // prizeHistoryAdapter and prizeTypeAdapter, which it creates.
        initHistoryList();
        loadData();
        refreshData();
    }

    /**
     * The prize types with the user's count of each, into the first header's list.
     */
    private void refreshData(){
        OkGo.<GlobalListModel<GetPrizeTypeModel>>post(Contens.GETPRIZETYPELIST).execute(new JsonCallback<GlobalListModel<GetPrizeTypeModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<GetPrizeTypeModel>> response) {
                // Clearing first makes the type list a replacement rather than an append if this
                // runs again.
                prizeTypes.clear();
                prizeTypes.addAll(response.body().data);
                prizeTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Page pageNum of the user's prize history, appended to the list.
     */
    private void loadData(){
        HttpParams params = new HttpParams();
        params.put("pageindex", pageNum);
        params.put("pagesize", pageSize);
        OkGo.<GlobalListModel<GetPrizeModel>>post(Contens.GETAWARDSLIST).params(params).execute(new JsonCallback<GlobalListModel<GetPrizeModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<GetPrizeModel>> response) {
                // Rows are appended without a clear, so each page adds to the ones already shown.
                prizeHistory.addAll(response.body().data);
                prizeHistoryAdapter.notifyDataSetChanged();
                // Paging stops once the pages fetched cover the server count. With pageSize 10 and
                // count 25, page 3 gives 30 >= 25, so loadMoreEnd; page 2 gives 20 < 25, so
                // load-more stays on.
                if (pageNum * pageSize >= response.body().count) {
                    prizeHistoryAdapter.loadMoreEnd();
                } else {
                    prizeHistoryAdapter.loadMoreComplete();
                }
            }
        });
    }

    class PrizeHistoryAdapter extends BaseQuickAdapter<GetPrizeModel,BaseViewHolder>{

        public PrizeHistoryAdapter(@Nullable List<GetPrizeModel> data) {
            super(R.layout.item_prize_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetPrizeModel item) {
            helper.setText(R.id.tv_title,item.prize_name)
                    .setText(R.id.tv_num,"+" + item.prizeSum)
                    .setText(R.id.tv_date,item.raffle_time);
        }
    }
    private void loadMore(){
        pageNum ++;
        loadData();
    }
    private void initHistoryList(){

        prizeHistoryAdapter = new PrizeHistoryAdapter(prizeHistory);
        // Bound to rv_history, so reaching its end calls loadMore.
        prizeHistoryAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        },rv_history);

        addHeaderViews();

        // The history list is always empty at this point because this runs before loadData, so the
        // empty tip is always installed. setHeaderAndEmpty(true) keeps both headers visible while
        // the tip shows.
        if(prizeHistory.isEmpty()){
            View v = LayoutInflater.from(activity).inflate(R.layout.layout_empty,null);
            TextView tv_t = v.findViewById(R.id.tv_tip);
            tv_t.setText("暂无记录，快去试试运气吧");
            prizeHistoryAdapter.setEmptyView(v);
            prizeHistoryAdapter.setHeaderAndEmpty(true);
        }

        rv_history.setLayoutManager(new LinearLayoutManager(activity));
        rv_history.setNestedScrollingEnabled(false);
        rv_history.setAdapter(prizeHistoryAdapter);
    }

    class PrizeTypeAdapter extends BaseQuickAdapter<GetPrizeTypeModel,BaseViewHolder>{
        public PrizeTypeAdapter(@Nullable List<GetPrizeTypeModel> data) {
            super(R.layout.item_prize_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetPrizeTypeModel item) {
            // setGone shows tv_desc only when counts is non-zero and hides it otherwise.
            helper.setGone(R.id.tv_desc,item.counts != 0)
                    .setText(R.id.tv_count,item.PrizeCount)
                    .setText(R.id.tv_title,item.name);
            Glide.with(activity).load(item.Img).into((ImageView) helper.getView(R.id.iv_img));
        }
    }

    private void addHeaderViews(){
        // The type list is a whole RecyclerView used as the first header of the history adapter,
        // so both lists scroll as one; its own nested scrolling is off.
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(activity).inflate(R.layout.layout_recyclerview,null);
        prizeTypeAdapter = new PrizeTypeAdapter(prizeTypes);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(prizeTypeAdapter);

        prizeHistoryAdapter.addHeaderView(recyclerView);

        View header = LayoutInflater.from(activity).inflate(R.layout.header_title,null);
        TextView tv_t = header.findViewById(R.id.tv_header_title);
        tv_t.setText("历史记录");

        // LinearLayout params with a 25 dp top margin separate the history title from the type
        // list above it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = ImageUtils.dpToPx(activity,25.0F);
        header.setLayoutParams(params);
        prizeHistoryAdapter.addHeaderView(header);
    }

}
