/*
 * Shows a paged list of study card records, either cards given away (type 1) or cards received,
 * fetching each page through ApiRequests and feeding it to a BaseQuickAdapter. initLeftIcon must
 * run first: it reads the type argument, builds the adapter and wires load-more to loadMore, which
 * advances the page and calls loadData. Each response fills one shared records list that the
 * adapter displays, and page 1 replaces the earlier contents. refresh restarts from page 1.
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

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.TransferRecordModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;

public class AgentStudyCardRecordFragment extends BaseFragment {

    RecordAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * The adapter is built on this same list, so changes made here followed by
     * notifyDataSetChanged are what appears on screen.
     */
    List<TransferRecordModel> records = new ArrayList<>();
    /**
     * A value of 1 selects given-away records and any other value selects received records, both
     * for the request and for the row text.
     */
    int type;

    private void loadMore() {
        // The page is advanced before the request so loadData fetches the next page, and a failed
        // request steps it back.
        pageNum++;
        loadData();
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_agent_study_card_record,null);
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (type==1){//转赠记录
            ApiRequests.getTransferRecordList(pageNum, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object object) {
                    GlobalListModel model= (GlobalListModel) object;
                    adapter.setEmptyView(FileUtils.createSimpleEmptyView(activity, "暂无赠送记录", R.mipmap.icon_empty));
                    // A null data list ends paging without touching records, so the rows already
                    // shown stay.
                    if (model.data!=null){
                        // Page 1 replaces the list so that a refresh does not duplicate rows.
                        if (pageNum==1){
                            records.clear();
                        }
                        records.addAll(model.data);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                        // A short page means there is nothing further. With a page size of 10, a
                        // page of 7 items stops further load-more calls.
                        if (model.data.size()<pageSize){
                            adapter.loadMoreEnd();
                        }
                    }else{
                        adapter.loadMoreEnd();
                    }
                }

                @Override
                public void erro(Object object) {
                    // This undoes the increment from loadMore so that a retry asks for the same
                    // page. A failed page 3 sets pageNum back to 2, and the next load-more
                    // requests 3 again. Page 1 is left as it is.
                    if (pageNum>1){
                        pageNum--;
                    }
                    adapter.loadMoreFail();
                }
            });

        }else{
            ApiRequests.getReceiveCardRecords(pageNum, new ApiRequests.ResultCallback() {
                @Override
                public void sucess(Object object) {
                    GlobalListModel model= (GlobalListModel) object;
                    adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无接收记录", R.mipmap.icon_empty));
                    if (model.data!=null){
                        if (pageNum==1){
                            records.clear();
                        }
                        records.addAll(model.data);
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                        if (model.data.size()<pageSize){
                            adapter.loadMoreEnd();
                        }
                    }else{
                        adapter.loadMoreEnd();
                    }
                }

                @Override
                public void erro(Object object) {
                    if (pageNum>1){
                        pageNum--;
                    }
                    adapter.loadMoreFail();
                }
            });
        }
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // The type is read before the adapter is built because convert and loadData branch on it.
        // It defaults to 1 when the argument is absent.
        type=getArguments().getInt("type",1);
        setTitleText(type==1?"赠送记录":"学习卡记录");
        adapter=new RecordAdapter(records);
        adapter.setOnLoadMoreListener(()-> loadMore(),recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
    }

    public void refresh() {
        // The adapter exists only after initLeftIcon has run, so a refresh before then does
        // nothing.
        if (adapter==null){
            return;
        }
        pageNum=1;
        loadData();
    }

    class RecordAdapter extends BaseQuickAdapter<TransferRecordModel, BaseViewHolder> {
        public RecordAdapter(@Nullable List<TransferRecordModel> data) {
            super(R.layout.item_study_card_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TransferRecordModel item) {
            // Both row styles fill the same four views; only the title prefix and the date label
            // differ.
            if (type==1){
                helper.setText(R.id.tv_title,"转赠给好友 "+item.uname)
                .setText(R.id.tv_account,"账号："+item.ucode)
                .setText(R.id.tv_date,"赠送时间："+item.addtime)
                .setText(R.id.tv_num,item.number+"张");
            }else{
                helper.setText(R.id.tv_title,"收入-来自 "+item.uname)
                        .setText(R.id.tv_account,"账号："+item.ucode)
                        .setText(R.id.tv_date,"接收时间："+item.addtime)
                        .setText(R.id.tv_num,item.number+"张");
            }
        }
    }
}
