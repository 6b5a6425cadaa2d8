package evrovia.app.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import evrovia.app.model.GetRecordListModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.GlideImageLoader2;

public class MoneyRecordFragment extends BaseFragment {

    @BindView(R.id.rv_moneyRecord)
    RecyclerView rvMoneyRecord;
    private RecordAdapter adapter;
    private View emptyView;
    private View rootView;
    private List<GetRecordListModel> recordList = new ArrayList<>();

    private void loadNextPage() {
        pageNum++;
        loadData();
    }

    @Override
    protected View createContentView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_money_record, null);
        return rootView;
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        initStatusLayout(rootView, R.id.rv_moneyRecord);
        this.statusLayoutManager.showContent();
        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty, null);
        TextView tv_tip = emptyView.findViewById(R.id.tv_tip);
        tv_tip.setText("暂无数据");

        rvMoneyRecord.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecordAdapter(recordList);
        rvMoneyRecord.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), rvMoneyRecord);
    }

    @Override
    protected void loadData() {
        super.loadData();
        HttpParams params = new HttpParams();
        params.put("redpacketid", getArguments().getInt("packageid"));
        params.put("pageindex", pageNum);
        params.put("pagesize", pageSize);
        OkGo.<GlobalListModel<GetRecordListModel>>post(Contens.GETRECORDLIST)
                .params(params).execute(new JsonCallback<GlobalListModel<GetRecordListModel>>() {
            @Override
            public void onSuccess(Response<GlobalListModel<GetRecordListModel>> response) {
                if (statusLayoutManager != null) {
                    statusLayoutManager.showContent();
                    // 加载完成
                    adapter.loadMoreComplete();
                }
                if (pageNum == 1) {
                    recordList.clear();
                }
                recordList.addAll(response.body().data);
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
                if (pageNum * pageSize >= response.body().count) {
                    adapter.loadMoreEnd();
                }

            }
        });
    }

    private class RecordAdapter extends BaseQuickAdapter<GetRecordListModel, BaseViewHolder> {

        public RecordAdapter(@Nullable List<GetRecordListModel> data) {
            super(R.layout.item_rv_moneyrecord, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetRecordListModel item) {
            helper.setText(R.id.tv_title_recordMoney, item.taskname)
                    .setText(R.id.tv_des_recordMoney, item.tasktext)
                    .setText(R.id.tv_money, item.amount);
            GlideImageLoader2.loadBoyAvatar((ImageView) helper.getView(R.id.iv_header_moneyRecord), item.photo);
            TextView tv_money = helper.getView(R.id.tv_money);
            helper.setGone(R.id.tv_new_user, item.isnewuser);
            SpannableString spannableString = new SpannableString(item.amount);
            //前半部分
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_design));
            spannableString.setSpan(colorSpan, 0, item.amount.indexOf("得"),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // 后半部分
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_6));
            spannableString.setSpan(colorSpan2, item.amount.indexOf("得") + 1, item.amount.indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_money.setText(spannableString);
        }
    }
}
