/*
 * Lists browse-history records, lets the user tick them in an edit mode and deletes them through
 * ApiRequests.deleteBrowseHistory, either one row at a time or as a confirmed batch. The fragment
 * owns the records list and passes that same list to RichTextRecordAdapter, so loadRecords, the
 * select-all toggle and the adapter's click handler all change one list and then notify the
 * adapter. initLeftIcon creates the adapter, so loadRecords, showEditMode and hideEditMode must
 * run after it; only refreshAdapter checks for a null adapter. A confirmed batch delete does not
 * edit the list itself but asks the parent HomeStudyFragment to reset.
 */
package evrovia.app.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;
import evrovia.app.view.SpanBuilder;

public class StudyRecordRichTextFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_check_all)
    TextView tv_check_all;

    /**
     * This is the same list instance the adapter displays, so clearing or appending here changes
     * the rows once the adapter is notified.
     */
    List<HistoryRecordModel> records=new ArrayList<>();
    public RichTextRecordAdapter adapter;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_study_record_time,null);
    }

    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // The adapter stays null until this runs; every public method except refreshAdapter uses
        // it without a check.
        adapter=new RichTextRecordAdapter(records);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
    }
    @OnClick({R.id.tv_check_all,R.id.tv_delete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_check_all:
                // The label text itself holds the toggle state: if it reads "全选", every record is
                // checked and the label switches to "取消全选"; otherwise every record is unchecked
                // and the label switches back.
                String text=tv_check_all.getText().toString();
                boolean selectAll= TextUtils.equals(text,"全选");
                tv_check_all.setText(selectAll?"取消全选":"全选");
                for (HistoryRecordModel model:records){
                    model.isChecked=selectAll;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // Builds a comma-joined id list with a trailing comma. For example, records with
                // browserid 7 (checked), 9 (unchecked) and 12 (checked) give "7,12,".
                String ids="";
                for (HistoryRecordModel model:records){
                    ids+=model.isChecked?model.browserid+",":"";
                }
                // An empty string means no record was checked, so the user gets a toast and no
                // dialog opens.
                if (TextUtils.isEmpty(ids)){
                    ToastUtils.show("请选择要删除的课程");
                    return;
                }
                // The loop reassigns ids, so it is copied into a variable that is not reassigned,
                // which the anonymous listener can capture.
                String finalIds = ids;
                DialogUtils.showTipDialog(activity, "确定要删除以上学习记录吗？", "取消", "确定", new DialogUtils.DualClickListener() {
                    @Override
                    public void onRightClick() {
                        // The request is only sent from the dialog's right button; the left button
                        // just closes the dialog.
                        ApiRequests.deleteBrowseHistory(finalIds, new ApiRequests.ResultCallback<GlobalBeanModel>() {
                            @Override
                            public void sucess(GlobalBeanModel globalBeanModel) {
                                // The list is not changed here. Instead the parent's reset is
                                // called, and the cast throws if the parent fragment is not a
                                // HomeStudyFragment.
                                ToastUtils.show("删除成功");
                                ((HomeStudyFragment)getParentFragment()).reset();
                            }
                            // erro does nothing, so a failed delete leaves the list and its check
                            // marks as they were.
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

    /**
     * When init is true the list is replaced; otherwise the new page is appended. For example, 10
     * loaded records plus a page of 5 gives 15 rows. The empty view is set again on each call and
     * the adapter shows it only while the list is empty.
     */
    public void loadRecords(boolean init, List<HistoryRecordModel> list) {
        if (init){
            records.clear();
        }
        records.addAll(list);
        adapter.notifyDataSetChanged();
        adapter.setEmptyView(FileUtils.createEmptyView(activity,"暂无记录", R.mipmap.icon_empty));
    }


    /**
     * Shows the bottom bar holding select-all and delete; the adapter rebinds every row so the
     * checkboxes appear.
     */
    public void showEditMode() {
        ll_bottom.setVisibility(View.VISIBLE);
        adapter.setEditMode(true);
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Check flags are not reset here, so rows ticked earlier show as ticked when edit mode opens
     * again.
     */
    public void hideEditMode() {
        ll_bottom.setVisibility(View.GONE);
        adapter.setEditMode(false);
    }

    /**
     * Renders each record as a row and handles taps and single-row deletes. editMode decides
     * whether a tap toggles the row's check or opens a detail page.
     */
    class RichTextRecordAdapter extends BaseQuickAdapter<HistoryRecordModel, BaseViewHolder>{

        boolean editMode=false;
        public RichTextRecordAdapter(@Nullable List<HistoryRecordModel> list) {
            super(R.layout.item_rich_text_record, list);
            // list is the fragment's records list, so toggling isChecked here is what the
            // select-all and batch-delete loops read.
            setOnItemClickListener((adapter, view, position) -> {
                if(editMode){
                    //编辑模式
                    list.get(position).isChecked=!list.get(position).isChecked;
                    // Only the tapped row is rebound, which is enough because only its checkbox
                    // changed.
                    notifyItemChanged(position);
                }else {
                    // Open the detail page matching the record's product type
                    switch (list.get(position).ptype){
                        // ptype 1 and 2 open ClassDetailActivity, 3 RichNewsActivity, 4
                        // LiveDetailActivity, and 5 and 6 MiddleClassDetailActivity. Any other
                        // ptype matches no case, so the tap does nothing.
                        case 1:
                        case 2:
                            startActivity(ClassDetailActivity.createIntent(activity,"",""+list.get(position).pid));
                            break;
                        case 3:
                            startActivity(RichNewsActivity.newIntent(activity, ""+list.get(position).pid));
                            break;
                        case 4:
                            startActivity(LiveDetailActivity.newIntent(activity,list.get(position).pid));
                            break;
                        case 5:
                        case 6:
                            startActivity(MiddleClassDetailActivity.newIntent(activity,""+list.get(position).pid));
                            break;
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryRecordModel item) {
            // setGone shows the checkbox only while editMode is true and hides it otherwise, so it
            // takes no space in normal mode.
            helper.setGone(R.id.cb_checked,editMode)
                    .setChecked(R.id.cb_checked,item.isChecked)
                    .setText(R.id.tv_title,item.title);
            // The cover corner radius of 5dp is converted to pixels for the current screen
            // density.
            GlideImageLoader2.loadObjectRounded(activity, (ImageView) helper.getView(R.id.iv_img),
                    item.coverimgfileurl, ImageUtils.dpToPx(mContext,5.0F));

            // The listener is set again on every bind, so a recycled row view always deletes the
            // item it currently shows.
            helper.getView(R.id.iv_del).setOnClickListener((view)-> deleteRecord(item,helper,view));
            TextView tv_tag=helper.getView(R.id.tv_tag);
            TextView tv_time=helper.getView(R.id.tv_time);
            // The tag is shown only for ptype 6 rows.
            tv_tag.setVisibility(item.ptype==6?View.VISIBLE:View.GONE);

            // For ptype 6, a chapter row shows its browse time with a clock icon. A course-set row
            // shows a coloured summary instead: productcount 3 and learnerscount 120 give "共3套课程 |
            // 120人在学", with the two numbers in yellow.
            if (item.ptype==6){

                if (item.ischapter){
                    //章节
                    tv_tag.setText("章节");
                    tv_tag.setBackgroundResource(R.drawable.bg_6dp_ff_tag);
                    tv_time.setText(item.browsertime);
                    tv_time.setTextColor(ContextCompat.getColor(mContext,R.color.grey_19));
                    tv_time.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_record_time,0,0,0);

                }else {
                    //套课
                    tv_tag.setText("套课");
                    tv_tag.setBackgroundResource(R.drawable.bg_6dp_33_tag);
                    // The icon is cleared explicitly because a recycled view may still carry the
                    // clock icon from a chapter row.
                    tv_time.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    SpanBuilder.of("").setText("共").setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                            .setText(item.productcount + "").setForegroundColor(ContextCompat.getColor(mContext, R.color.yellow_3))
                            .setText("套课程 | ").setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                            .setText(item.learnerscount + "").setForegroundColor(ContextCompat.getColor(mContext, R.color.yellow_3))
                            .setText("人在学").setForegroundColor(ContextCompat.getColor(mContext, R.color.grey_19))
                            .into(tv_time);
                }
            }else {
                // Rows other than ptype 6 reset the text colour and icon on every bind, because a
                // recycled view may come from a course-set row.
                tv_time.setText(item.browsertime);
                tv_time.setTextColor(ContextCompat.getColor(mContext,R.color.grey_19));
                tv_time.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_record_time,0,0,0);
            }
        }

        /**
         * Deletes one record on the server with no confirmation dialog. On success it removes the
         * item from getData(), which is the same list as the fragment's records.
         */
        private void deleteRecord(HistoryRecordModel item,BaseViewHolder helper,View v) {
            ApiRequests.deleteBrowseHistory(item.browserid+"", new ApiRequests.ResultCallback<GlobalBeanModel>() {
                @Override
                public void sucess(GlobalBeanModel globalBeanModel) {
                    // The record itself is removed rather than an index, so rows that moved
                    // meanwhile do not change which entry is removed.
                    getData().remove(item);
                    // The whole list is refreshed, so positions after the removed row are rebound.
                    notifyDataSetChanged();
                }

                @Override
                public void erro(GlobalBeanModel globalBeanModel) {
                }
            });
        }

        /**
         * A full refresh makes every visible row run convert again, which shows or hides its
         * checkbox.
         */
        public void setEditMode(boolean editMode) {
            this.editMode=editMode;
            notifyDataSetChanged();
        }
    }
}
