/*
 * Pages through the user's learning cards for one status at a time, type 1 or type 2, which are
 * picked by two tabs, and shows the card balance from the same response. refresh resets the
 * inherited pageNum to 1 and loadNextPage increments it. loadCards then sends type and pageNum,
 * and its callbacks replace the list on page 1, append on later pages and undo the increment when
 * a later page fails. Pull-to-refresh, every onResume and every tab change restart from page 1,
 * while the adapter's load-more asks for the following pages.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.StudyCardPageListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;

/**
 * 学习卡: the card balance and the user's cards, opened but unsold (type 1) or sold (type 2), from
 * ApiRequests.getMyStudyCardPageList; give cards to a friend or open a learning card.
 */
public class LearnCardActivity extends BaseActivity {

    /**
     * Not assigned here; the base setContentView runs ButterKnife.bind, which must fill them
     * before tvTitle is used right after it.
     */
    TextView tvTitle;
    RelativeLayout rlGive;
    TextView tvUnSold;
    TextView tvSell;
    TextView tv_cardNumber;
    RecyclerView rvCardHistory;
    SmartRefreshLayout smRefresh;

    private final List<StudyCardPageListModel.CardListBean> cards = new ArrayList<>();
    private CardAdapter adapter;
    /**
     * Starts at 1 to match the tab marked selected in onCreate; it is sent as the list filter.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_card);
        tvTitle.setText("学习卡");
        // Set before the first onResume, so the base class closes the screen when nobody is logged
        // in.
        requireLogin = true;
        adapter = new CardAdapter(cards);
        adapter.setOnLoadMoreListener(this::loadNextPage, rvCardHistory);
        rvCardHistory.setLayoutManager(new LinearLayoutManager(this));
        rvCardHistory.setAdapter(adapter);
        // Paging is driven only by the adapter's load-more listener, not by the refresh layout.
        smRefresh.setEnableLoadMore(false);
        smRefresh.setOnRefreshListener(refreshLayout -> refresh());
        tvUnSold.setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No load happens in onCreate; this call fetches page 1 on first show and again on every
        // return.
        refresh();
    }

    private void refresh() {
        pageNum = 1;
        loadCards();
    }

    private void loadNextPage() {
        pageNum++;
        loadCards();
    }

    private void loadCards() {
        ApiRequests.getMyStudyCardPageList(type, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                // Runs for both refreshes and page loads, so the pull indicator never stays
                // spinning.
                smRefresh.finishRefresh();
                StudyCardPageListModel model = ((GlobalBeanModel<StudyCardPageListModel>) result).data;
                // With no data, page 1 empties the list and paging ends; the balance text keeps
                // its old value.
                if (model == null) {
                    if (pageNum == 1) {
                        cards.clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.loadMoreEnd();
                    return;
                }
                tv_cardNumber.setText("学习卡余额：" + model.cardbalance + "张");
                if (pageNum == 1) {
                    cards.clear();
                }
                // Assumes cardlist is non-null whenever data is.
                cards.addAll(model.cardlist);
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
                // With pageSize 20, a page of 20 keeps load-more on and a page of 7 ends it; if
                // the total is an exact multiple of 20, the next request returns fewer items or
                // null data and ends paging then.
                if (model.cardlist.size() < pageSize) {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(Object result) {
                smRefresh.finishRefresh();
                // A failed page 1 keeps the old list and pageNum 1. A failed later page steps
                // pageNum back, so a retry asks for the same page again: a failure at 3 sets it to
                // 2, and the retry increments it back to 3.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_give:
                startActivity(AgentStudyCardDonateActivity.createIntent(activity));
                break;
            case R.id.tv_unSold:
                selectType(1);
                break;
            case R.id.tv_sell:
                selectType(2);
                break;
            case R.id.rl_learnCar:
                startActivity(VipCardOpenActivity.createIntent(activity));
                break;
        }
    }

    /**
     * Exactly one tab ends up selected; refresh clears the old type's cards because it starts at
     * page 1.
     */
    private void selectType(int newType) {
        type = newType;
        tvUnSold.setSelected(type == 1);
        tvSell.setSelected(type == 2);
        refresh();
    }

    private class CardAdapter extends BaseQuickAdapter<StudyCardPageListModel.CardListBean, BaseViewHolder> {

        CardAdapter(List<StudyCardPageListModel.CardListBean> data) {
            super(R.layout.item_study_card_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StudyCardPageListModel.CardListBean item) {
            // Status 1 is shown as unused, and any other value is shown as used.
            helper.setText(R.id.tv_title, "学习卡 " + item.code)
                    .setText(R.id.tv_account, "密码：" + item.password)
                    .setText(R.id.tv_date, "时间：" + item.addtime)
                    .setText(R.id.tv_num, item.status == 1 ? "未使用" : "已使用");
        }
    }
}
