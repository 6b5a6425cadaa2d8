/*
 * Lists the users muted in one live room, identified by the "roomid" argument, and lets each of
 * them be unmuted. initLeftIcon sets up the list, loads it with loadProhibitList and separately
 * fetches the room's live status into isMuted. Tapping a row's unmute button calls
 * relieveProhibit. On success, that reloads the whole list from the server instead of removing the
 * row locally.
 */
package evrovia.app.fragment;

import android.view.LayoutInflater;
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
import evrovia.app.base.BaseFragment;
import evrovia.app.model.GetShutteduinListModel;
import evrovia.app.model.LiveStatusModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.GlideImageLoader2;

//直播空间禁言列表
public class LiveProhibitFragment extends BaseFragment {
    @BindView(R.id.rv_prohibit_list)
    RecyclerView rv_prohibit_list;
    private ProhibitAdapter prohibitAdapter;
    private List<GetShutteduinListModel> prohibitedUsers=new ArrayList<>();
    String roomId;
    boolean isMuted;
    @Override
    protected View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_live_prohibit, null);
    }
    @Override
    protected void initLeftIcon() {
        super.initLeftIcon();
        // getArguments() must carry the room id; every request below uses it.
        roomId = getArguments().getString("roomid");
        rv_prohibit_list.setLayoutManager(new LinearLayoutManager(activity));
        prohibitAdapter = new ProhibitAdapter(prohibitedUsers);
        // The empty view is attached before loading, so the placeholder text shows until the first
        // response arrives and again after an empty one.
        prohibitAdapter.setEmptyView(FileUtils.createSimpleEmptyView(activity, "当前没有禁言用户", 0));
        rv_prohibit_list.setAdapter(prohibitAdapter);
        loadProhibitList();
        ApiRequests.getLiveStatus(roomId, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalBeanModel<LiveStatusModel> model = (GlobalBeanModel<LiveStatusModel>) data;
                // If this request fails, isMuted keeps its previous value, false at first.
                isMuted = model.data.ismuted;
            }

            @Override
            public void erro(Object data) {

            }
        });
    }

    private void loadProhibitList() {
        ApiRequests.getShutteredUserList(roomId, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                GlobalListModel<GetShutteduinListModel> model = (GlobalListModel<GetShutteduinListModel>) data;
                // A null model leaves the current rows in place; otherwise the list is replaced
                // wholesale with the server's data.
                if (model != null) {
                    prohibitedUsers.clear();
                    prohibitedUsers.addAll(model.data);
                    prohibitAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void erro(Object data) {

            }
        });
    }

    private void relieveProhibit(String uid){
        // Sends the room, the user and two "0" arguments. On failure nothing changes and the row
        // stays.
        ApiRequests.setForbidSendMsg(roomId, uid, "0", "0", new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object data) {
                loadProhibitList();
            }

            @Override
            public void erro(Object data) {
            }
        });
    }

    private class ProhibitAdapter extends BaseQuickAdapter<GetShutteduinListModel, BaseViewHolder> {
        public ProhibitAdapter(@Nullable List<GetShutteduinListModel> data) {
            super(R.layout.item_prohibit_list, data);
            // Child clicks arrive only from views registered with addOnClickListener in convert;
            // the id switch picks out the unmute button.
            setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_relieve_prohibit:
                        relieveProhibit(data.get(position).userid);
                        break;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, GetShutteduinListModel item) {
            TextView tv_relieve_prohibit = helper.getView(R.id.tv_relieve_prohibit);
            helper.setText(R.id.tv_name_prohibit,item.username);
            tv_relieve_prohibit.setBackground(ContextCompat.getDrawable(activity,R.drawable.bg_25dp_2e_1dp));
            GlideImageLoader2.loadBoyAvatar(helper.getView(R.id.iv_header_prohibit),item.photo);
            // Registering the child view here is what routes its taps to the listener set in the
            // constructor.
            helper.addOnClickListener(R.id.tv_relieve_prohibit);
        }
    }
}
