/*
 * Shows one kind of study card, chosen by the "type" argument, as a paged, pull-to-refresh list.
 * loadData requests the current pageNum, refreshList restarts at page 1, loadNextPage advances a
 * page, and replies from before the latest refresh are discarded by comparing listGeneration.
 * Cards with saleStatus 1 can be shared or swiped to reveal an action that calls
 * fetchStudyCardByCode. On success that action sets saleStatus to 2 and calls back into the host
 * AgentStudyCardOpenActivity.
 */
package evrovia.app.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.AgentStudyCardInfoActivity;
import evrovia.app.activity.AgentStudyCardOpenActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.dialog.AgentSendFriendCardDialog;
import evrovia.app.model.StudyCardPageListModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;

public class AgentStudyCardOpenListFragment extends BaseFragment {

    int type;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    List<StudyCardPageListModel.CardListBean> cards = new ArrayList<>();

    CardAdapter adapter;

    /**
     * Each refreshList bumps this value, and a callback whose captured value differs belongs to an
     * older list and returns without touching any state.
     */
    int listGeneration;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_agent_open_list, null);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Both values are captured at request time because they may change before the callback
        // runs. Suppose page 2 is in flight at generation 0 when the user pulls to refresh:
        // generation becomes 1 and pageNum 1, so the late page-2 reply is dropped instead of being
        // appended to the fresh list.
        final int generation = listGeneration;
        final int requestPage = pageNum;
        ApiRequests.getMyStudyCardPageList(type, pageNum, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                if (generation != listGeneration) {
                    return;
                }
                srl_refresh.finishRefresh();
                GlobalBeanModel model = (GlobalBeanModel) response;

                adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无数据", R.mipmap.icon_empty_study_card));

                if (model.data != null) {
                    // requestPage decides the clear, so it matches the page this reply actually
                    // answers.
                    if (requestPage == 1) {
                        cards.clear();
                    }

                    // Every card in the reply gets saleStatus 1 when type is 1 and 2 otherwise,
                    // and the adapter uses that to choose between the share action and a used or
                    // unused label.
                    for (StudyCardPageListModel.CardListBean cardListBean : ((StudyCardPageListModel) model.data).cardlist) {
                        cardListBean.saleStatus = type == 1 ? 1 : 2;
                    }

                    cards.addAll(((StudyCardPageListModel) model.data).cardlist);

                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();

                    if (((StudyCardPageListModel) model.data).cardlist.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(Object response) {
                if (generation != listGeneration) {
                    return;
                }
                srl_refresh.finishRefresh();
                // A failed page beyond the first puts pageNum one below that page, even if pageNum
                // moved meanwhile. A failure on page 3 leaves pageNum at 2, so the next load-more
                // asks for 3 again.
                if (requestPage > 1) {
                    pageNum = requestPage - 1;
                }
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        type = getArguments().getInt("type");
        adapter = new CardAdapter(cards);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);

        // The refresh layout only handles pull-to-refresh, and paging comes from the adapter's
        // load-more listener.
        srl_refresh.setEnableLoadMore(false);
        srl_refresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshList();
    }

    public void refreshList() {
        listGeneration++;
        pageNum = 1;
        loadData();
    }

    private void loadNextPage() {
        pageNum++;
        loadData();
    }

    private class CardAdapter extends BaseQuickAdapter<StudyCardPageListModel.CardListBean, BaseViewHolder> {

        public CardAdapter(@Nullable List<StudyCardPageListModel.CardListBean> data) {
            super(R.layout.item_open_list, data);
            // Child clicks arrive here for the ids registered in convert, and data is the
            // fragment's cards list, so position indexes the rows on screen.
            setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.ll_bg:
                        startActivity(AgentStudyCardInfoActivity.createIntent(activity, new Gson().toJson(data.get(position))));
                        break;
                    case R.id.tv_copy:
                        // Only saleStatus 1 cards open the share dialog with their code and
                        // password; others open the detail screen, just as a tap on the row does.
                        if (data.get(position).saleStatus == 1) {//可分享
                            AgentSendFriendCardDialog dialog = new AgentSendFriendCardDialog(mContext, data.get(position).code, data.get(position).password);
                            dialog.show();
                        } else {
                            startActivity(AgentStudyCardInfoActivity.createIntent(activity, new Gson().toJson(data.get(position))));
                        }
                        break;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, StudyCardPageListModel.CardListBean item) {
            // Registering both ids on every bind is what lets the item-child listener above
            // receive their clicks.
            helper.addOnClickListener(R.id.tv_copy, R.id.ll_bg);
            helper.setText(R.id.tv_account, "账号：" + item.code)
                    .setText(R.id.tv_pass, "密码：" + item.password)
                    .setGone(R.id.tv_pass, !TextUtils.isEmpty(item.password));
            TextView tv_copy = helper.getView(R.id.tv_copy);
            LinearLayout ll_bg = helper.getView(R.id.ll_bg);
            // Selected is true for any card whose saleStatus is not 1, which gives those rows
            // their selected-state appearance.
            ll_bg.setSelected(item.saleStatus != 1);
            tv_copy.setSelected(item.saleStatus != 1);

            if (item.saleStatus == 1) {
                tv_copy.setText("分享");
            } else {
                tv_copy.setText(item.status == 1 ? "未使用" : "已使用");
            }

            SwipeLayout swipeLayout = helper.getView(R.id.swipe_layout);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, helper.getView(R.id.bottom_wrapper));
            // Swiping is enabled only for saleStatus 1 cards, so only they can reach the
            // bottom_wrapper action.
            swipeLayout.setSwipeEnabled(item.saleStatus == 1);
            // The listener is replaced on every bind, so a recycled row acts on the item it
            // currently shows.
            helper.getView(R.id.bottom_wrapper).setOnClickListener(v -> {
                activateCard(item, helper, v);
            });
        }

        private void activateCard(StudyCardPageListModel.CardListBean item, BaseViewHolder helper, View v) {
            ApiRequests.fetchStudyCardByCode(item.code, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object response) {
                    // Setting saleStatus to 2 and redrawing the row turns off swipe and sharing
                    // for this card right away.
                    item.saleStatus = 2;
                    // The host is then cast to AgentStudyCardOpenActivity to call loadCardBalance
                    // and refreshFragments, so this adapter works only inside that activity.
                    CardAdapter.this.notifyItemChanged(helper.getAdapterPosition());
                    ((AgentStudyCardOpenActivity) activity).loadCardBalance();
                    ((AgentStudyCardOpenActivity) activity).refreshFragments();
                }

                @Override
                public void erro(Object response) {

                }
            });
        }
    }
}
