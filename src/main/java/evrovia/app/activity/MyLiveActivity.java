/*
 * Lets a host review and edit one scheduled live room. onCreate parses the room JSON passed
 * through newIntent into room and fills in the title, orientation, appointment count, start time
 * and pay type. tv_start carries the mode in its label: 开始直播 (start live) within ten minutes
 * either side of the start time, and 确认修改 (confirm change) otherwise; it is shown once the time or
 * the title is edited. Its click saves the room with saveLiveRoom, then either loads the room
 * details and opens LectureLiveBroadcastActivity, or just finishes. Other actions copy the pass,
 * drop encryption, pick a new time, or cancel the whole live from the title bar.
 */
package evrovia.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.daltadex.ztlibrary.TimeWheelDialogBuilder;
import com.daltadex.ztlibrary.listener.OnTimeChangedListener;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.model.MyLiveRoomModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.SystemUtils;
import evrovia.app.utils.TimeUtil;

public class MyLiveActivity extends BaseActivity {

    @BindView(R.id.tv_copy_pass)
    TextView tv_copy_pass;
    @BindView(R.id.tv_cancel_pass)
    TextView tv_cancel_pass;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_live_type)
    TextView tv_live_type;
    @BindView(R.id.tv_live_screen_type)
    TextView tv_live_screen_type;
    @BindView(R.id.tv_subscribe_num)
    TextView tv_subscribe_num;
    @BindView(R.id.tv_live_date)
    TextView tv_live_date;
    @BindView(R.id.et_title)
    EditText et_title;

    /**
     * Parsed once in onCreate and then updated in place, so later window checks and requests see
     * the new pay type and start time.
     */
    MyLiveRoomModel room;

    /**
     * roomJson must be MyLiveRoomModel JSON. onCreate reads fields of room without any null check.
     */
    public static Intent newIntent(Context context, String roomJson) {
        return new Intent(context, MyLiveActivity.class).putExtra("json", roomJson);
    }

    @OnClick({R.id.tv_copy_pass, R.id.tv_cancel_pass, R.id.tv_start, R.id.ll_live_time})
    public void onClick(View view) {
        // Repeat taps that isFastClick flags are dropped before any request is sent.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_copy_pass://复制口令
                if (room != null) {
                    SystemUtils.copyToClipboard(activity, room.viewpass);
                }
                break;
            case R.id.tv_cancel_pass://取消加密
                if (room != null) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("paytype", 1);//1免费 2付费 3加密
                        object.put("roomid", room.id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // On success the room becomes free locally: paytype is set to 1 and both pass
                    // buttons are hidden, since a free room has no pass to copy or cancel. Nothing
                    // changes on error.
                    ApiRequests.saveLiveRoom(2, object.toString(), new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object o) {
                            ToastUtils.show("取消成功");
                            room.paytype = 1;
                            tv_live_type.setText("免费直播");
                            tv_copy_pass.setVisibility(View.GONE);
                            tv_cancel_pass.setVisibility(View.GONE);
                        }

                        @Override
                        public void erro(Object o) {

                        }
                    });
                }
                break;
            case R.id.tv_start://开始直播
                if (room != null) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("roomid", room.id);
                        // startTime is sent as the displayed text in yyyy-MM-dd HH:mm form, and
                        // the title is trimmed.
                        object.put("startTime", tv_live_date.getText().toString().trim());
                        object.put("title", et_title.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiRequests.saveLiveRoom(2, object.toString(), new ApiRequests.ResultCallback() {
                        @Override
                        public void sucess(Object o) {
                            // The label set by the time picker or the title watcher picks the
                            // follow-up. Start live loads the details and opens the broadcast
                            // screen, confirm change shows a toast and closes, and any other label
                            // does nothing further.
                            if (TextUtils.equals("开始直播", tv_start.getText().toString()))
                                ApiRequests.getLiveDetails("" + room.id, new ApiRequests.ResultCallback() {
                                    @Override
                                    public void sucess(Object o) {
                                        GlobalBeanModel model = (GlobalBeanModel) o;
                                        // screentype is passed as a string, and the response data
                                        // is serialised back to JSON for the broadcast screen to
                                        // parse.
                                        startActivity(LectureLiveBroadcastActivity.newIntent(activity, "" + room.screentype, new Gson().toJson(model.data)));
                                        // Finishing removes this screen, so going back from the
                                        // broadcast does not return here.
                                        finish();
                                    }

                                    @Override
                                    public void erro(Object o) {

                                    }
                                });
                            else if (TextUtils.equals("确认修改", tv_start.getText().toString())) {
                                ToastUtils.show("修改成功");
                                finish();
                            }
                        }

                        @Override
                        public void erro(Object o) {

                        }
                    });
                }
                break;
            case R.id.ll_live_time://选择时间
                TimeWheelDialogBuilder.create()
                        .setActivity(this)
                        .setTitle("选择时间")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setCancelTextColor(Color.parseColor("#3E3D3A"))
                        .setConfirmTextColor(Color.parseColor("#FF5E2E"))
                        .setCyclic(false)
                        .setShowBackground(false)
                        .setFiveMinuteStep(false)
                        .setVisibleWheels(new boolean[]{true, true, true, true})
                        .setListener(new OnTimeChangedListener() {
                            @Override
                            public void onTimeChanged(String date, long timestamp) {
                                // The current year and a dash are put in front of the picker's
                                // string before it is parsed with yyyy-MM-dd HH:mm, so the new
                                // start time always falls in the current calendar year.
                                tv_live_date.setText(Calendar.getInstance().get(Calendar.YEAR) + "-" + date);
                                room.estimatedstarttime = TimeUtil.parseToMillis(tv_live_date.getText().toString(), "yyyy-MM-dd HH:mm");
                                // Picking a time always reveals the button, in whichever mode the
                                // window check below chooses.
                                tv_start.setVisibility(View.VISIBLE);
                                // The window is open at both ends: for a start at 20:00 it covers
                                // 19:50 to 20:10, exclusive, since 10 * 60 * 1000 is 600000 ms.
                                if (System.currentTimeMillis() > room.estimatedstarttime - 10 * 60 * 1000 && System.currentTimeMillis() < room.estimatedstarttime + 10 * 60 * 1000) {
                                    tv_start.setText("开始直播");
                                } else {
                                    tv_start.setText("确认修改");
                                }
                            }
                        }).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_live);
        setTitleText("我的直播");
        Gson gson = new Gson();
        // Reads the "json" extra written by newIntent.
        room = gson.fromJson(getIntent().getStringExtra("json"), MyLiveRoomModel.class);
        // screentype 1 shows the landscape icon above the text and the label 横屏 (landscape); any
        // other value shows the portrait icon and 竖屏 (portrait).
        tv_live_screen_type.setCompoundDrawablesWithIntrinsicBounds(0, room.screentype == 1 ? R.mipmap.icon_live_screen_2 : R.mipmap.icon_live_screen_1, 0, 0);
        tv_live_screen_type.setText(room.screentype == 1 ? "横屏" : "竖屏");
        // Appointment count followed by 人 (people).
        tv_subscribe_num.setText(room.appointmentnum + "人");
        tv_live_date.setText(TimeUtil.formatTimestamp(room.estimatedstarttime, "yyyy-MM-dd HH:mm"));
        et_title.setText(room.title);
        // Uses the same ten-minute window as the picker and the title watcher, but on opening the
        // button is hidden outside the window instead of switching to confirm change.
        tv_start.setVisibility(System.currentTimeMillis() > room.estimatedstarttime - 10 * 60 * 1000 && System.currentTimeMillis() < room.estimatedstarttime + 10 * 60 * 1000 ? View.VISIBLE : View.GONE);
        // Pay types other than 1, 2 and 3 leave tv_live_type with the layout's text.
        switch (room.paytype) {//1免费 2付费 3加密
            case 1:
                tv_live_type.setText("免费直播");
                break;
            case 2:
                tv_live_type.setText("付费直播");
                break;
            case 3:
                // Only an encrypted room shows the copy button here; the cancel button is set
                // hidden.
                tv_copy_pass.setVisibility(View.VISIBLE);
                tv_cancel_pass.setVisibility(View.GONE);
                tv_live_type.setText("加密直播");
                break;
        }
        // Added after et_title.setText above, so filling in the stored title does not trigger it;
        // only later edits reveal the button.
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_start.setVisibility(View.VISIBLE);
                if (System.currentTimeMillis() > room.estimatedstarttime - 10 * 60 * 1000 && System.currentTimeMillis() < room.estimatedstarttime + 10 * 60 * 1000) {
                    tv_start.setText("开始直播");
                } else {
                    tv_start.setText("确认修改");
                }
            }
        });
        // The title bar's right text, 取消直播 (cancel live), asks for confirmation before ending the
        // live.
        setRightTextClick("取消直播", view -> {
            showCancelLiveDialog(view);
        });
    }

    private void showCancelLiveDialog(View v) {
        // Choosing 是 (yes) calls editLiveStatus with the room id and status "1" and closes the
        // screen on success; 否 (no) runs no code here.
        DialogUtils.showTitledTipDialog(activity, "温馨提示", "您确认要取消直播？", "否", "是", new DialogUtils.DualClickListener() {
            @Override
            public void onRightClick() {

                ApiRequests.editLiveStatus(room.id + "", "1", new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object o) {
                        ToastUtils.show("取消直播成功");
                        finish();
                    }

                    @Override
                    public void erro(Object o) {

                    }
                });
            }

            @Override
            public void onLeftClick() {

            }
        });
    }
}
