/*
 * Lists the users this account invited. The list is loaded once in onCreate through
 * ApiRequests.getInviteList into a list that is shared with an adapter, which fills one row per
 * entry. The empty view is set only when the request returns, with one text on success and another
 * on failure, so no empty message shows while the request is pending.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.InviteModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;

/**
 * 邀请记录: the friends the user invited (ApiRequests.getInviteList), with avatar, name, id and
 * registration time.
 */
public class InviteRecordActivity extends BaseActivity {

    /**
     * Owned by the activity and handed to the adapter; rows appear by appending here and then
     * notifying.
     */
    private final List<InviteModel> invites = new ArrayList<>();
    private InviteAdapter adapter;

    public static Intent createIntent(AppCompatActivity activity) {
        return new Intent(activity, InviteRecordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record);
        setTitleText("邀请记录");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new InviteAdapter(invites);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ApiRequests.getInviteList(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                // The callback delivers an untyped Object, and this cast assumes the list model.
                GlobalListModel<InviteModel> model = (GlobalListModel<InviteModel>) result;
                // Set before the data is added; the adapter shows it only if the list stays empty,
                // for example when model.data is null.
                adapter.setEmptyView(FileUtils.createEmptyView(activity, "暂无邀请记录", R.mipmap.icon_empty));
                if (model.data != null) {
                    invites.addAll(model.data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void erro(Object result) {
                // On failure the list stays empty, so the failure text is what the user sees.
                adapter.setEmptyView(FileUtils.createEmptyView(activity, "加载失败", R.mipmap.icon_empty));
            }
        });
    }

    private class InviteAdapter extends BaseQuickAdapter<InviteModel, BaseViewHolder> {

        InviteAdapter(List<InviteModel> data) {
            // Reuses the item_channel row layout; convert fills its avatar, name, number and date
            // views.
            super(R.layout.item_channel, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InviteModel item) {
            GlideImageLoader2.loadBoyAvatar((ImageView) helper.getView(R.id.iv_img), item.headurl);
            helper.setText(R.id.tv_name, item.nickname)
                    .setText(R.id.tv_number, "ID：" + item.id)
                    .setText(R.id.tv_date, item.regtime);
        }
    }
}
