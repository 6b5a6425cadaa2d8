/*
 * Lists the user's health records page by page and lets the user act on each one. onResume sets
 * pageNum back to 1 and reloads, so returning to the screen shows fresh first-page data; the
 * adapter's load-more hook moves to the next page and appends it. Rows with producttype "13" open
 * a confirm screen or a web report, depending on airdocstatus. Other rows ask for confirmation,
 * then call nlcLaunch, and the list reloads from page 1. pageNum and pageSize are inherited from
 * the base class and shared by every load path.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.DocReportModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;

//健康记录
public class HealthyRecordActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, HealthyRecordActivity.class);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Backing list handed to recordAdapter; each load changes it in place.
     */
    List<DocReportModel> records = new ArrayList<>();
    RecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_record);
        setTitleText("健康记录");
        recordAdapter = new RecordAdapter(records);
        // The adapter calls loadNextPage when the user scrolls to the end of the list.
        recordAdapter.setOnLoadMoreListener(this::loadNextPage, recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(recordAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back to the first page, so the success callback clears the old rows before adding new
        // ones.
        pageNum = 1;
        loadRecords();
    }

    private void loadNextPage() {
        // Incremented before the request. erro lowers it again, so the failed page is asked for
        // with the same number on retry.
        pageNum++;
        loadRecords();
    }

    private void useRecord(DocReportModel data) {
        ApiRequests.nlcLaunch(data.orderdetailid, data.ordercode, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                ToastUtils.show("使用成功");
                // Reloads from page 1 so the used record's new status replaces the whole list.
                pageNum=1;
                loadRecords();
            }

            @Override
            public void erro(Object result) {

            }
        });
    }

    private void loadRecords() {
        ApiRequests.getDocReportList(pageNum, new ApiRequests.ResultCallback<GlobalListModel<DocReportModel>>() {
            @Override
            public void sucess(GlobalListModel<DocReportModel> result) {
                // Only a first-page response clears the list; later pages append.
                if (pageNum == 1) {
                    records.clear();
                }
                // A null data list is treated as empty, so addAll and size below still work and
                // the empty view can appear.
                if (result.data == null) {
                    result.data = new ArrayList<>();
                }
                records.addAll(result.data);
                recordAdapter.loadMoreComplete();
                recordAdapter.notifyDataSetChanged();
                recordAdapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无健康记录数据", R.mipmap.icon_empty));
                // A short page means there is nothing more. With pageSize 10, a response of 7 rows
                // calls loadMoreEnd and stops further load-more calls; exactly 10 rows leaves
                // load-more on.
                if (result.data.size() < pageSize) {
                    recordAdapter.loadMoreEnd();
                }
            }

            @Override
            public void erro(GlobalListModel<DocReportModel> result) {
                // Undoes the increment from loadNextPage. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Puts the load-more footer into its failed state so the user can retry.
                recordAdapter.loadMoreFail();
            }
        });
    }

    class RecordAdapter extends BaseQuickAdapter<DocReportModel, BaseViewHolder> {

        public RecordAdapter(@Nullable List<DocReportModel> data) {
            super(R.layout.item_healthy_record, data);
            // Only taps on tv_opera act; convert registers it as a child click target on every
            // row.
            setOnItemChildClickListener(((adapter, view, position) -> {
                if (view.getId() == R.id.tv_opera) {
                    // For producttype "13", status "2" opens HealthyConfirmActivity with the
                    // record as JSON and status "4" opens airdoch5 in WebActivity; any other
                    // status does nothing.
                    if (TextUtils.equals(data.get(position).producttype, "13")) {
                        if (TextUtils.equals(data.get(position).airdocstatus, "2")) {
                            startActivity(HealthyConfirmActivity.createJsonIntent(activity, new Gson().toJson(data.get(position))));
                        } else if (TextUtils.equals(data.get(position).airdocstatus, "4")) {
                            //查看报告
                            startActivity(new Intent(activity, WebActivity.class).putExtra("url", data.get(position).airdoch5).putExtra("title", "评估报告"));
                        }
                    } else {
                        // Other product types need an explicit confirmation because using one
                        // cannot be undone. Only the right button calls useRecord.
                        DialogUtils.showTipDialog(activity, "您确定要使用“健康能量舱”吗？使用后将不可撤销！", "再考虑一下", "确认使用", new DialogUtils.DualClickListener() {
                            @Override
                            public void onRightClick() {
                                useRecord(data.get(position));
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                    }
                }
            }));
        }

        @Override
        protected void convert(BaseViewHolder helper, DocReportModel item) {
            // tv_sn is visible only for producttype "13". It shows "SN" plus airdocsn, or stays
            // blank when airdocsn is empty.
            helper.setText(R.id.tv_title, item.productname)
                    .setText(R.id.tv_date, "下单日期：" + item.addtime)
                    .setGone(R.id.tv_sn, TextUtils.equals(item.producttype, "13"))
                    .setText(R.id.tv_sn, !TextUtils.isEmpty(item.airdocsn) ? "设备SN：" + item.airdocsn : "");
            //先隐藏按钮和状态文字，再根据状态显示其一
            helper.setGone(R.id.tv_opera, false).setGone(R.id.tv_status, false)
                    .addOnClickListener(R.id.tv_opera);

            // Maps airdocstatus to a display case: "2" to 0, "3" to 1, "4" to 2, "5" to 3.
            // Anything else gives -1, which matches no case below, so both tv_opera and tv_status
            // stay hidden.
            int pos = 0;
            switch (item.airdocstatus) {
                case "2":
                    pos = 0;
                    break;
                case "3":
                    pos = 1;
                    break;
                case "4":
                    pos = 2;
                    break;
                case "5":
                    pos = 3;
                    break;
                default:
                    pos = -1;
                    break;
            }

            // Exactly one of the button or the status text is shown. Case 0 shows the button,
            // worded for detection or for use. Case 1 shows the pending-report status. Case 2
            // shows a report button for producttype "13" and a used status otherwise. Case 3 shows
            // the cancelled status.
            switch (pos) {
                case 0:
                    helper.setGone(R.id.tv_opera, true);
                    if (TextUtils.equals(item.producttype, "13")) {
                        helper.setText(R.id.tv_opera, "开始检测");
                    } else {
                        helper.setText(R.id.tv_opera, "开始使用");
                    }
                    break;
                case 1:
                    helper.setGone(R.id.tv_status, true).setText(R.id.tv_status, "出报告中");
                    break;
                case 2:
                    if (TextUtils.equals(item.producttype, "13")) {
                        helper.setGone(R.id.tv_opera, true);
                        helper.setText(R.id.tv_opera, "查看报告");
                    } else {
                        helper.setGone(R.id.tv_status, true).setText(R.id.tv_status, "已使用");
                    }
                    break;
                case 3:
                    helper.setGone(R.id.tv_status, true).setText(R.id.tv_status, "已取消");
                    break;
            }
        }
    }
}
