/*
 * Lecturer home screen. On every resume it reloads two independent things: the anchor profile from
 * getMyAnchor into the header and earnings texts, and the first page of live rooms from
 * getMyLiveRoomList into a LiveLandscapeAdapter list. Each request updates its part only on code 0
 * with data, and errors leave what is already shown. anchorInfo keeps the last loaded profile; a
 * header tap serializes it with Gson for EditLectureDataActivity and does nothing before it has
 * loaded. Other taps open the creation, subscription and assistant screens, and the title's right
 * text opens MyLiveBroadcastActivity.
 */
package evrovia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import evrovia.app.R;
import evrovia.app.adapter.LiveLandscapeAdapter;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.GetanchorinfoModel;
import evrovia.app.model.MyLiveRoomModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalListModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.GlideImageLoader2;

/**
 * 讲师中心: the lecturer's header and earnings (getMyAnchor), the first page of their live rooms of
 * every status (lstatus 0), and the ways to the lecturer screens.
 */
public class LecturerCenterActivity extends BaseActivity {

    /**
     * Not assigned here; they are filled by the ButterKnife bind in the base setContentView.
     */
    ImageView ivLectureHeader;
    TextView tvLectureName;
    TextView tvLectureId;
    RecyclerView recycler_view;
    TextView tvCreate;
    TextView tv_fancount;
    TextView tv_present_lecture;
    TextView tv_money;
    TextView tv_my_assistant;

    private final List<MyLiveRoomModel> rooms = new ArrayList<>();
    private LiveLandscapeAdapter adapter;
    /**
     * Null until the first successful getMyAnchor response.
     */
    private GetanchorinfoModel anchorInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecturer_center);
        setTitleText("讲师中心");
        // This has no effect if the layout has no right-text view, because the base helpers skip
        // null views.
        setRightTextClick("我的直播", v -> navigateTo(activity, MyLiveBroadcastActivity.class));
        requireLogin = true;
        adapter = new LiveLandscapeAdapter(rooms);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAnchorInfo();
        // The two requests run side by side, and neither depends on the other's result.
        loadRooms();
    }

    private void loadAnchorInfo() {
        ApiRequests.getMyAnchor(new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalBeanModel<GetanchorinfoModel> model = (GlobalBeanModel<GetanchorinfoModel>) result;
                if (model.code == 0 && model.data != null) {
                    anchorInfo = model.data;
                    GlideImageLoader2.loadBoyAvatar(ivLectureHeader, anchorInfo.photo);
                    tvLectureName.setText(anchorInfo.name);
                    tvLectureId.setText("房间号：" + anchorInfo.number);
                    tv_fancount.setText(anchorInfo.fansnum);
                    tv_present_lecture.setText(anchorInfo.sumpresentincome);
                    tv_money.setText(anchorInfo.sumcommission);
                }
            }

            @Override
            public void erro(Object result) {
            }
        });
    }

    private void loadRooms() {
        // Only page 1 is ever requested; this screen has no paging.
        ApiRequests.getMyLiveRoomList(0, 1, new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object result) {
                GlobalListModel<MyLiveRoomModel> model = (GlobalListModel<MyLiveRoomModel>) result;
                if (model != null && model.code == 0 && model.data != null) {
                    // Clearing before adding makes each resume replace the rooms instead of
                    // appending duplicates.
                    rooms.clear();
                    rooms.addAll(model.data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void erro(Object result) {
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_lectureHeader:
                // The profile travels as a JSON string under the key "GetanchorinfoModel", which
                // the edit screen has to read with that same key.
                if (anchorInfo != null) {
                    startActivity(new Intent(activity, EditLectureDataActivity.class)
                            .putExtra("GetanchorinfoModel", new Gson().toJson(anchorInfo)));
                }
                break;
            case R.id.tv_create:
                navigateTo(activity, CreatLiveBroadcastActivity.class);
                break;
            case R.id.tv_subscribe:
                startActivity(CreateLiveActivity.newIntent(activity));
                break;
            case R.id.tv_my_assistant:
                startActivity(MyAssistantActivity.createIntent(activity));
                break;
            case R.id.iv_lecturer_back:
                finish();
                break;
        }
    }
}
