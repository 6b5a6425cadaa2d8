/*
 * Lists the user's assistants page by page, with a toolbar icon for adding one and a toolbar text
 * that toggles an edit mode in which each row shows a delete button. pageNum, pageSize and
 * tv_right_text are inherited from BaseActivity. onResume resets pageNum to 1 and reloads,
 * load-more raises it, and every response is checked against the page it was requested for.
 * Revoking an assistant through a row's dialog reloads from page 1 on success.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.AssistantModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;

public class MyAssistantActivity extends BaseActivity {

    AssistantAdapter adapter;
    View emptyView;
    List<AssistantModel> assistantList = new ArrayList<>();

    private void loadAssistants() {
        // Captured so that a late response can be recognised: if page 2 is in flight when onResume
        // resets pageNum to 1, the page-2 result no longer matches and is dropped.
        final int requestedPage = pageNum;
        ApiRequests.getAssistantList(pageNum, new ApiRequests.ResultCallback<GlobalListModel<AssistantModel>>() {
            @Override
            public void sucess(GlobalListModel<AssistantModel> response) {
                if (requestedPage != pageNum)
                    return;
                List<AssistantModel> newList = response.data;
                if (newList != null) {
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNum == 1)
                        assistantList.clear();
                    assistantList.addAll(newList);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();

                    adapter.setEmptyView(emptyView);
                    // A short page marks the end: if pageSize were 10, a reply of 7 rows would
                    // stop further load-more calls.
                    if (newList.size() < pageSize)
                        adapter.loadMoreEnd();
                    // The edit toggle is hidden while there is nothing to edit.
                    tv_right_text.setVisibility(assistantList.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    // A null page leaves the list as it was and only installs the empty view.
                    adapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void erro(GlobalListModel<AssistantModel> response) {
                if (requestedPage != pageNum)
                    return;
                // A failed later page undoes the increment from loadMore, so the next load-more
                // asks for the same page again: page 3 fails, pageNum drops back to 2, and the
                // next scroll requests 3 again. A failed first page changes nothing.
                if (pageNum > 1) {
                    --pageNum;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyAssistantActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assistant);

        setTitleText("我的助教");
        setRightIcon(R.mipmap.icon_right_add, v -> openAddAssistant(v));
        setRightTextClick("编辑", v -> onEditToggle(v));
        emptyView = FileUtils.createEmptyViewWithRefresh(activity, "您没有助教哦，快去添加吧~",
                R.mipmap.icon_assistant, v -> onEmptyAddClick(v));

        adapter = new AssistantAdapter(assistantList);
        adapter.setOnLoadMoreListener(() -> loadMore(), recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
    }

    private void openAddAssistant(View v) {
        startActivity(AppendAssistantActivity.createIntent(activity));
    }

    private void onEditToggle(View v) {
        if (adapter != null) {
            // The current mode is read from the toolbar text itself, so the label compared here
            // must match the one set below.
            if (TextUtils.equals("编辑", tv_right_text.getText().toString())) {
                adapter.setEditMode(true);
                setRightText("取消");
            } else {
                adapter.setEditMode(false);
                setRightText("编辑");
            }
        }
    }

    private void onEmptyAddClick(View v) {
        startActivity(AppendAssistantActivity.createIntent(activity));
    }

    private void loadMore() {
        // Increments before the request; the error path in loadAssistants rolls it back.
        ++pageNum;
        loadAssistants();
    }

    class AssistantAdapter extends BaseQuickAdapter<AssistantModel, BaseViewHolder> {

        /**
         * Read only in convert, so a change takes effect through the full rebind in setEditMode.
         */
        private boolean editMode;

        public AssistantAdapter(@Nullable List<AssistantModel> data) {
            super(R.layout.item_assistant, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AssistantModel item) {
            helper.getView(R.id.ll_item_layout).setVisibility(View.VISIBLE);
            GlideImageLoader2.loadBoyAvatar(helper.getView(R.id.iv_avatar), item.facefileurl);
            helper.setText(R.id.tv_name, item.uname);

            TextView tv_opera = (TextView) helper.getView(R.id.tv_opera);
            tv_opera.setVisibility(editMode ? View.VISIBLE : View.GONE);
            tv_opera.setText("删除");
            tv_opera.setTextColor(ContextCompat.getColor(mContext, R.color.red_8));
            tv_opera.setBackgroundResource(R.drawable.bg_13dp_2f);
            // Set on every bind so that a recycled row revokes the assistant it now shows.
            tv_opera.setOnClickListener(v -> showRevokeDialog(item, v));
        }

        private void showRevokeDialog(AssistantModel item, View v) {
            DialogUtils.showTitledTipDialog(mContext, "撤销助教", "确定要取消“" +
                    item.uname + "”的助教权限吗？", "取消", "确定", new DialogUtils.DualClickListener() {
                @Override
                public void onRightClick() {
                    ApiRequests.updateStatus(item.id, 3, new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object response) {
                            // The list is fetched again from page 1 instead of dropping the row
                            // locally.
                            pageNum = 1;
                            loadAssistants();
                        }

                        @Override
                        public void erro(Object response) {

                        }
                    });
                }

                @Override
                public void onLeftClick() {

                }
            });
        }

        public void setEditMode(boolean editable) {
            this.editMode = editable;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here covers both the first load after onCreate and the return from the add
        // screen.
        pageNum = 1;
        loadAssistants();
    }
}
