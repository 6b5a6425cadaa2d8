/*
 * Shows a scheduled live room to its lecturer and lets them start, share, manage or close it.
 * onCreate sets up the share action and the detail list, then loadRoomDetails fetches the room
 * named by the "roomid" intent extra. That request fills the header, the rich-text list and
 * roomDetails, roomStartTime and roomId, which the share button, the click handlers and closeRoom
 * read afterwards. Until the request succeeds, sharing and starting do nothing. EventBus events
 * with code 56 close the room through the API, and code 57 simply finishes the screen.
 */
package evrovia.app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.LiveManagerDialog;
import evrovia.app.dialog.LiveShareDialog;
import evrovia.app.dialog.NotInTimeDialog;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.model.RichTextModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.GlobalModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.CodedValue;
import evrovia.app.utils.FileUtils;
import evrovia.app.utils.TimeUtil;
import evrovia.app.utils.GlideImageLoader2;
import evrovia.app.utils.ImageUtils;

public class LectureLiveDetailActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_lectureHeader)
    ImageView ivLectureHeader;
    @BindView(R.id.tv_begainOrCutdown)
    TextView tvBegainOrCutdown;
    /**
     * Stays null until the details request succeeds; the share button and the manager dialog read
     * it.
     */
    private GetRoomDetailsModel roomDetails;
    @BindView(R.id.tv_lectureName)
    TextView tvLectureName;
    @BindView(R.id.tv_romeId)
    TextView tvRomeId;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_liveManager)
    ImageView ivLiveManager;
    @BindView(R.id.rv_detail)
    RecyclerView rv_detail;
    /**
     * Copied from estimatedstarttime; while it is null, tapping the start button returns at once.
     */
    private String roomStartTime;
    /**
     * Created only for status 2 with a start time still ahead; onDestroy cancels it so onTick
     * stops writing to the view.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays 0 until details load; closeRoom sends it as a string.
     */
    private int roomId;
    private LiveDetailAdapter liveDetailAdapter;
    /**
     * The adapter holds this same list, so loadRoomDetails clears and refills it in place rather
     * than replacing it.
     */
    private List<RichTextModel> liveDetailList = new ArrayList<>();

    /**
     * futureTime is the number of milliseconds left before the start; onTick runs about once a
     * second until it reaches zero.
     */
    private void startCountdown(Long futureTime) {
        countDownTimer = new CountDownTimer(futureTime, 1000) {
            @Override

            public void onTick(long millisUntilFinished) {
                // Each unit is divided off the remainder in turn, e.g. 90061000 ms gives 1 day, 1
                // hour, 1 minute and 1 second, shown as "开播倒计时01天01:01:01".
                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                millisUntilFinished -= (days * (1000 * 60 * 60 * 24));

                long hours = millisUntilFinished / (1000 * 60 * 60);
                millisUntilFinished -= (hours * (1000 * 60 * 60));

                long minutes = millisUntilFinished / (1000 * 60);
                millisUntilFinished -= (minutes * (1000 * 60));

                long seconds = millisUntilFinished / 1000;

                String format_days = "";
                String format_hours = "";
                String format_minutes = "";
                String format_seconds = "";
                // Values under 10 get a leading zero; days of 100 or more print all their digits.
                if (days >= 10) {
                    format_days = "" + days;
                } else {
                    format_days = "0" + days;
                }
                if (hours >= 10) {
                    format_hours = "" + hours;
                } else {
                    format_hours = "0" + hours;
                }
                if (minutes >= 10) {
                    format_minutes = "" + minutes;
                } else {
                    format_minutes = "0" + minutes;
                }
                if (seconds >= 10) {
                    format_seconds = "" + seconds;
                } else {
                    format_seconds = "0" + seconds;
                }

                // Under one day the day part is left out, e.g. 3725000 ms shows "开播倒计时01:02:05".
                if (days == 0) {
                    tvBegainOrCutdown.setText("开播倒计时" + format_hours + ":" + format_minutes + ":" + format_seconds);
                } else {
                    tvBegainOrCutdown.setText("开播倒计时" + format_days + "天" + format_hours + ":" + format_minutes + ":" + format_seconds);
                }
            }

            @Override
            public void onFinish() {
                // 当倒计时结束时调用
                tvBegainOrCutdown.setText("立即开播");
            }
        }.start();
    }

    /**
     * Sends status "1" for the current roomId and toasts the server message whatever its code. The
     * screen finishes only when the code is 0, and request failures are ignored.
     */
    private void closeRoom() {
        ApiRequests.editLiveStatus("" + roomId, "1", new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalModel model = (GlobalBeanModel) response;
                ToastUtils.show(model.msg);
                if (model.code == 0) {
                    finish();
                }
            }

            @Override
            public void erro(Object response) {

            }
        });
    }

    /**
     * Runs once from onCreate and must follow initViews, because the callback notifies
     * liveDetailAdapter.
     */
    private void loadRoomDetails() {
        ApiRequests.getLiveDetails(getIntent().getStringExtra("roomid"), new ApiRequests.ResultCallback() {
            @Override
            public void sucess(Object response) {
                GlobalBeanModel model = (GlobalBeanModel) response;
                // With no data the method returns before touching the list or any view.
                if (model.data == null) return;
                try {
                    if (model.code == 0) {
                        // Only non-null entries are copied, so the adapter's convert never gets a
                        // null item.
                        liveDetailList.clear();
                        if (((GetRoomDetailsModel) model.data) != null && ((GetRoomDetailsModel) model.data).livedetail != null) {
                            for (int i = 0; i < ((GetRoomDetailsModel) model.data).livedetail.size(); i++) {
                                if (((GetRoomDetailsModel) model.data).livedetail.get(i) != null) {
                                    liveDetailList.add(((GetRoomDetailsModel) model.data).livedetail.get(i));
                                }
                            }
                        }
                        liveDetailAdapter.notifyDataSetChanged();
                        roomDetails = (GetRoomDetailsModel) model.data;
                        roomId = (((GetRoomDetailsModel) model.data).roomid);
                        // The list and the room fields are already updated when this check stops
                        // view updates because the base class's activity reference is null.
                        if (activity == null) return;
                        GlideImageLoader2.loadPlain16x9Image(ivCover, ((GetRoomDetailsModel) model.data).warmimg);
                        GlideImageLoader2.loadBoyAvatar(ivLectureHeader, ((GetRoomDetailsModel) model.data).photo);
                        tvLectureName.setText(((GetRoomDetailsModel) model.data).username);
                        tvRomeId.setText("房间号：" + ((GetRoomDetailsModel) model.data).number);
                        tv_title.setText(((GetRoomDetailsModel) model.data).title);
                        tvIntroduce.setText(((GetRoomDetailsModel) model.data).introduction);
                        roomStartTime = ((GetRoomDetailsModel) model.data).estimatedstarttime;
                        // Status 2 shows the manager icon and either counts down to the start or
                        // offers to start now. Statuses 1 and 3 hide the icon, and any other
                        // status leaves the icon and button text as they were.
                        if (((GetRoomDetailsModel) model.data).status == 2) {
                            ivLiveManager.setVisibility(View.VISIBLE);
                            // When isTimeGreaterThan with a zero margin reports the start after
                            // now, the countdown runs for the millisecond gap returned by
                            // getTimeDifference.
                            if (FileUtils.isTimeGreaterThan(roomStartTime, TimeUtil.getNowTime(), 0)) {
                                startCountdown(TimeUtil.getTimeDifference(TimeUtil.getNowTime(), roomStartTime));
                            } else {
                                tvBegainOrCutdown.setText("立即开播");
                            }
                        } else if (((GetRoomDetailsModel) model.data).status == 1) {
                            ivLiveManager.setVisibility(View.GONE);
                            tvBegainOrCutdown.setText("立即开播");
                        } else if (((GetRoomDetailsModel) model.data).status == 3) {
                            ivLiveManager.setVisibility(View.GONE);
                            tvBegainOrCutdown.setText("立即开播");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, and roomStartTime stays null, so the start button stays inert.
            @Override
            public void erro(Object response) {

            }
        });
    }

    /**
     * Must run before loadRoomDetails, which relies on liveDetailAdapter already existing.
     */
    private void initViews() {
        setRightIcon(R.mipmap.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is possible only after the details have loaded.
                if (roomDetails != null) {
                    LiveShareDialog liveShareDialog = new LiveShareDialog(activity, 1);
                    liveShareDialog.show();
                    liveShareDialog.setData(roomDetails.title, roomDetails.warmimg, roomDetails.roomid + "", roomDetails.introduction);
                }
            }
        });
        rv_detail.setLayoutManager(new LinearLayoutManager(activity));
        liveDetailAdapter = new LiveDetailAdapter(liveDetailList);
        rv_detail.setAdapter(liveDetailAdapter);
    }

    /**
     * The EventBus registration here is paired with the unregistration in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_live_detail);
        EventBus.getDefault().register(this);
        setStatusBarTransparent();
        initViews();
        loadRoomDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; codes other than 56 and 57 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue data) {
        switch (data.code) {
            case 56:
                closeRoom();
                break;
            case 57:
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_liveManager, R.id.tv_begainOrCutdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_liveManager://直播管理
                // Passes roomDetails as currently held; the icon is made visible only after
                // details load with status 2.
                LiveManagerDialog managerDialog = new LiveManagerDialog(activity, R.style.dialog_style, roomDetails);
                managerDialog.show();
                break;
            case R.id.tv_begainOrCutdown://开始直播、倒计时
                if (roomStartTime == null) return;
                // When the start is reported as more than 300000 ms (five minutes) after now, a
                // not-in-time dialog appears. Otherwise the broadcast screen opens with type "2"
                // and the room serialized to JSON, e.g. a 10:00 start tapped at 9:57 opens the
                // broadcast.
                if (FileUtils.isTimeGreaterThan(roomStartTime, TimeUtil.getNowTime(), 300000)) {
                    new NotInTimeDialog(activity, R.style.dialog_style, 1).show();
                } else {
                    startActivity(LectureLiveBroadcastActivity.newIntent(activity, "2", new Gson().toJson(roomDetails)));
                }
                break;
        }
    }

    /**
     * Inner rather than static so that it can use the activity to convert 5 dp to pixels.
     */
    public class LiveDetailAdapter extends BaseQuickAdapter<RichTextModel, BaseViewHolder> {

        public LiveDetailAdapter(@Nullable List<RichTextModel> data) {
            super(R.layout.item_live_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RichTextModel item) {
            // In this adapter library's view holder, setGone(id, true) makes the view visible and
            // false hides it. Both branches set visibility, so a recycled row never keeps the
            // visibility of its previous item.
            if (!TextUtils.isEmpty(item.text)) {
                helper.setText(R.id.tv_live_detial, item.text);
                helper.setGone(R.id.tv_live_detial, true);
            } else {
                helper.setGone(R.id.tv_live_detial, false);
            }
            if (!TextUtils.isEmpty(item.img)) {
                GlideImageLoader2.loadRoundedCorners((ImageView) helper.getView(R.id.iv_live_detail), item.img, ImageUtils.dpToPx(activity, 5.0F));
                helper.setGone(R.id.iv_live_detail, true);
            } else {
                helper.setGone(R.id.iv_live_detail, false);
            }
        }
    }
}
