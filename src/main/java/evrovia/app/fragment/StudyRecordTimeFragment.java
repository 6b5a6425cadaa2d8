/*
 * Shows browse history grouped by day. loadRecords wraps each HistoryRecordModel in a TYPE_DATA
 * row and inserts a TYPE_TIME header row whenever the formatted day changes, all in the items list
 * that TimeRecordAdapter shares. Select-all, batch delete and tap handling touch only data rows;
 * header rows carry just a date. lastDate carries the last header's day across appended pages, so
 * a page that continues the same day adds no second header. initLeftIcon creates the adapter and
 * must run before loadRecords, showEditMode and hideEditMode.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.activity.ClassDetailActivity;
import evrovia.app.activity.LiveDetailActivity;
import evrovia.app.activity.MiddleClassDetailActivity;
import evrovia.app.activity.RichNewsActivity;
import evrovia.app.base.BaseFragment;
import evrovia.app.model.HistoryRecordModel;
import evrovia.app.model.TimeHistoryRecordModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.TimeUtil;

public class StudyRecordTimeFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_check_all)
    TextView tv_check_all;
    public TimeRecordAdapter adapter;
    /**
     * Day label of the last header added; an empty value means no header yet, so the first record
     * of a fresh load gets one.
     */
    String lastDate="";
    List<TimeHistoryRecordModel> items=new ArrayList<>();

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_study_record_time,null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        adapter=new TimeRecordAdapter(items);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        // getViewByPosition in the click listener finds row views through the RecyclerView
        // registered here.
        adapter.bindToRecyclerView(recycler_view);
     }


    @OnClick({R.id.tv_check_all,R.id.tv_delete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_check_all:
                String text=tv_check_all.getText().toString();
                boolean selectAll= TextUtils.equals(text,"全选");
                tv_check_all.setText(selectAll?"取消全选":"全选");
                for (TimeHistoryRecordModel model:items){
                    // Header rows have no record to tick, so only TYPE_DATA rows change.
                    if (model.getItemType()==TimeHistoryRecordModel.TYPE_DATA){
                        model.historyRecordModel.isChecked=selectAll;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // Collects checked browserids as a comma-joined list with a trailing comma; an
                // empty result means nothing was checked.
                String ids="";
                for (TimeHistoryRecordModel model:items){
                    if (model.getItemType()==TimeHistoryRecordModel.TYPE_DATA){
                        ids+=model.historyRecordModel.isChecked?model.historyRecordModel.browserid+",":"";
                    }
                }
                if (TextUtils.isEmpty(ids)){
                    ToastUtils.show("请选择要删除的课程");
                    return;
                }
                String finalIds = ids;
                DialogUtils.showTipDialog(activity, "确定要删除以上学习记录吗？", "取消", "确定", new DialogUtils.DualClickListener() {
                    @Override
                    public void onRightClick() {
                        ApiRequests.deleteBrowseHistory(finalIds, new ApiRequests.ResultCallback<GlobalBeanModel>() {
                            @Override
                            public void sucess(GlobalBeanModel globalBeanModel) {
                                // The list is not changed here; the parent's reset is called, and
                                // the cast throws if the parent is not a HomeStudyFragment.
                                ToastUtils.show("删除成功");
                               ((HomeStudyFragment)getParentFragment()).reset();
                            }
                            @Override
                            public void erro(GlobalBeanModel globalBeanModel) {

                            }
                        });
                    }
                    @Override
                    public void onLeftClick() {
                    }
                });
                break;
        }
    }

    public void loadRecords(boolean init, List<HistoryRecordModel> list) {
        if (init){
            items.clear();
            // Clearing lastDate along with the rows makes the first record of the new load start
            // with a header.
            lastDate = "";
        }
        // On an append, the day is recomputed from the last row's record; the loop below adds each
        // header before its data row, so the row it leaves last is a data row.
        if (!items.isEmpty()){
            lastDate = TimeUtil.formatTimestamp(Long.parseLong(items.get(items.size()-1).historyRecordModel.browserdate), "MM月dd日");
        }
        // Example: with lastDate empty and records on days A, A, B, the loop produces header A,
        // row, row, header B, row.
        for (int i = 0; i < list.size(); i++) {
            HistoryRecordModel model = list.get(i);
            TimeHistoryRecordModel dataModel = new TimeHistoryRecordModel(TimeHistoryRecordModel.TYPE_DATA);
            dataModel.historyRecordModel=model;
            String st = TimeUtil.formatTimestamp(Long.parseLong(model.browserdate), "MM月dd日");
            // Insert a date header whenever the day changes
            if (!TextUtils.equals(lastDate,st)){
                lastDate=st;
                TimeHistoryRecordModel timeModel = new TimeHistoryRecordModel(TimeHistoryRecordModel.TYPE_TIME);
                timeModel.date=st;
                items.add(timeModel);
            }
            items.add(dataModel);
        }
        adapter.notifyDataSetChanged();
        adapter.setEmptyView(FileUtils.createEmptyView(activity,"暂无记录", R.mipmap.icon_empty));
    }

    public void showEditMode() {
        ll_bottom.setVisibility(View.VISIBLE);
        adapter.setEditMode(true);
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    public void hideEditMode() {
        ll_bottom.setVisibility(View.GONE);
        adapter.setEditMode(false);
    }



    class TimeRecordAdapter extends BaseMultiItemQuickAdapter<TimeHistoryRecordModel, BaseViewHolder>{

        boolean editMode=false;
        public TimeRecordAdapter(@Nullable List<TimeHistoryRecordModel> list) {
            super(list);
            addItemType(TimeHistoryRecordModel.TYPE_TIME,R.layout.item_record_time);
            addItemType(TimeHistoryRecordModel.TYPE_DATA,R.layout.item_record_data);
            setOnItemClickListener((adapter, view, position) -> {
                // Header rows ignore taps.
                if (list.get(position).getItemType()==TimeHistoryRecordModel.TYPE_TIME){
                    return;
                }
                // A tap on a row that is swiped open is ignored, so it neither toggles the check
                // nor opens a page.
                SwipeLayout layout = (SwipeLayout) getViewByPosition(position, R.id.swipe_layout);
                if(layout.getOpenStatus()== SwipeLayout.Status.Open){
                    return;
                }
                // In edit mode a tap toggles the row's check; otherwise it opens a page by ptype:
                // 1 and 2 ClassDetailActivity, 3 RichNewsActivity, 4 LiveDetailActivity, 5 and 6
                // MiddleClassDetailActivity, and any other value does nothing.
                if(editMode){
                    //编辑模式
                    list.get(position).historyRecordModel.isChecked=!list.get(position).historyRecordModel.isChecked;
                    notifyItemChanged(position);
                }else {
                    // Open the detail page matching the record's product type
                    switch (list.get(position).historyRecordModel.ptype){
                        case 1:
                        case 2:
                            startActivity(ClassDetailActivity.createIntent(activity,"",""+list.get(position).historyRecordModel.pid));
                            break;
                        case 3:
                            startActivity(RichNewsActivity.newIntent(activity, ""+list.get(position).historyRecordModel.pid));
                            break;
                        case 4:
                            startActivity(LiveDetailActivity.newIntent(activity,list.get(position).historyRecordModel.pid));
                            break;
                        case 5:
                        case 6:
                            startActivity(MiddleClassDetailActivity.newIntent(activity,""+list.get(position).historyRecordModel.pid));
                            break;
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, TimeHistoryRecordModel item) {
            switch (helper.getItemViewType()){
                case TimeHistoryRecordModel.TYPE_TIME:
                    helper.setText(R.id.tv_date,item.date);
                    break;
                case TimeHistoryRecordModel.TYPE_DATA:
                    // The checkbox is visible only in edit mode, and the date line shows the
                    // record's browsertime followed by "学了".
                    helper.setGone(R.id.cb_checked,editMode)
                            .setChecked(R.id.cb_checked,item.historyRecordModel.isChecked)
                            .setText(R.id.tv_date,item.historyRecordModel.browsertime+"学了")
                            .setText(R.id.tv_title,item.historyRecordModel.title);
                    SwipeLayout swipeLayout= helper.getView(R.id.swipe_layout);
                    // Swiping is turned off each time a data row is bound.
                    swipeLayout.setSwipeEnabled(false);
                    // The bottom_wrapper behind the swipe layout deletes this row's record, with
                    // no confirmation.
                    helper.getView(R.id.bottom_wrapper).setOnClickListener((view)-> deleteRecord(item,helper,view));
                    break;
            }
        }

        /**
         * Removes the wrapper item by identity from getData(), which is the fragment's items list,
         * only after the server reports success; a failure changes nothing.
         */
        private void deleteRecord(TimeHistoryRecordModel item,BaseViewHolder helper,View v) {
            ApiRequests.deleteBrowseHistory(item.historyRecordModel.browserid+"", new ApiRequests.ResultCallback<GlobalBeanModel>() {
                @Override
                public void sucess(GlobalBeanModel globalBeanModel) {
                    getData().remove(item);
                    notifyDataSetChanged();
                }

                @Override
                public void erro(GlobalBeanModel globalBeanModel) {

                }
            });
        }

        /**
         * A full refresh rebinds every visible data row so its checkbox shows or hides.
         */
        public void setEditMode(boolean editMode) {
            this.editMode=editMode;
            notifyDataSetChanged();
        }
    }
}
