/*
 * Shows a camera preview before a lecturer goes live, then creates the room and opens the
 * broadcast screen. onCreate either starts a TXLivePusher preview at once or first asks for camera
 * and microphone access. The beauty dialog stores its parameters in beautyModel, and the settings
 * dialog replaces startInfo. Tapping start saves a room from startInfo, fetches that room's
 * details and passes them, the camera facing and any beauty settings to
 * LectureLiveBroadcastActivity. The preview is stopped before leaving and again in onDestroy.
 */
package evrovia.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.BeautyDialog;
import evrovia.app.dialog.LectureSetDialog;
import evrovia.app.model.BeautyModel;
import evrovia.app.model.GetRoomDetailsModel;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.DialogUtils;
import evrovia.app.utils.SpUtil;
import evrovia.app.utils.TimeUtil;
import evrovia.app.utils.UserManager;

/**
 * 讲师预览
 */

public class LecturePreviewActivity extends BaseActivity {
    @BindView(R.id.txCloudVidoView)
    TXCloudVideoView txCloudVidoView;
    /**
     * Stays null unless the preview was set up, so the beauty button checks before showing it.
     */
    BeautyDialog beautyDialog;
    /**
     * Created only after permission was already held or "同意" was tapped; after "再想想" it stays null
     * and its button does nothing.
     */
    LectureSetDialog setDialog;
    /**
     * Request body for saveLiveRoom; null until the settings dialog supplies one or the start
     * button builds a default.
     */
    JSONObject startInfo;
    /**
     * Null until the beauty dialog reports values; it decides which broadcast intent is built.
     */
    BeautyModel beautyModel;
    private TXLivePusher pusher;
    /**
     * Starts true and flips with each camera switch so the broadcast screen opens the same camera.
     */
    boolean frontCamera = true;

    public static Intent createIntent(Context context) {
        return new Intent(context, LecturePreviewActivity.class);
    }

    private void setBeautyParams(int beautyStyle, int whiteSpots, int beauty, int ruddy) {
        beautyModel = new BeautyModel(beautyStyle, whiteSpots, beauty, ruddy);
    }

    @OnClick({R.id.iv_beauty, R.id.iv_user, R.id.tv_start, R.id.iv_set, R.id.iv_switch})
    public void onClick(View view) {
        // Repeated taps inside the base class's fast-click window are dropped, which keeps the
        // start button from creating rooms twice.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_user://讲师中心
                startActivity(new Intent(activity, LecturerCenterActivity.class));
                break;
            case R.id.tv_start://开始直播
                // Dismissed when either request fails or when the details arrive.
                loadingDialog.show();
                // A body from the settings dialog keeps its own fields; only startTime is
                // overwritten.
                if (startInfo != null) {
                    try {
                        // The start time is set 600000 ms (ten minutes) from now in "yyyy-MM-dd
                        // HH:mm" form, e.g. at 14:03:40 it ends in "14:13" and the seconds are
                        // dropped.
                        startInfo.put("startTime", TimeUtil.formatTimestamp(System.currentTimeMillis() + 600000, "yyyy-MM-dd HH:mm"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no settings chosen, a default body is built from the author name,
                    // paytype 1, the stored anchorid (empty when absent) and screentype 2.
                    startInfo = new JSONObject();
                    try {
                        startInfo.put("startTime", TimeUtil.formatTimestamp(System.currentTimeMillis() + 600000, "yyyy-MM-dd HH:mm"));
                        startInfo.put("title", UserManager.getInstance().getUserCenterModel().liveauthorname + "的直播课");
                        startInfo.put("paytype", 1);
                        startInfo.put("anchorid", SpUtil.getValue("anchorid", ""));
                        startInfo.put("screentype", 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ApiRequests.saveLiveRoom(1, startInfo.toString(), new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object response) {
                        GlobalBeanModel model = (GlobalBeanModel) response;
                        // The save response's data, turned into a string, is used as the id of the
                        // room whose details are fetched.
                        ApiRequests.getLiveDetails(model.data + "", new ApiRequests.ResultCallback() {
                            @Override
                            public void sucess(Object response) {
                                // The preview is stopped before this activity finishes and the
                                // broadcast screen takes over.
                                if (pusher != null) {
                                    pusher.stopCameraPreview(true);
                                }
                                loadingDialog.dismiss();
                                finish();
                                GlobalBeanModel model = (GlobalBeanModel) response;
                                // The beauty JSON is passed only if the beauty dialog was used;
                                // otherwise the camera-only intent is sent.
                                if (beautyModel != null) {
                                    startActivity(LectureLiveBroadcastActivity.newIntentWithBeauty(activity, ((GetRoomDetailsModel) model.data).screenype + "", new Gson().toJson(model.data), frontCamera, new Gson().toJson(beautyModel)));
                                } else {
                                    startActivity(LectureLiveBroadcastActivity.newIntentWithCamera(activity, ((GetRoomDetailsModel) model.data).screenype + "", new Gson().toJson(model.data), frontCamera));
                                }
                            }

                            @Override
                            public void erro(Object response) {
                                loadingDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void erro(Object response) {
                        loadingDialog.dismiss();
                    }
                });

                break;
            case R.id.iv_beauty://美颜
                if (beautyDialog != null) {
                    beautyDialog.show();
                }
                break;
            case R.id.iv_set://设置
                if (setDialog != null) {
                    setDialog.show();
                }
                break;
            case R.id.iv_switch:// 切换前后摄像头
                // The flag is flipped only when a pusher exists, so it stays in step with the
                // actual camera.
                if (pusher != null) {
                    pusher.switchCamera();
                    frontCamera = !frontCamera;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_preview);
        setStatusBarTransparent();
        // Without both permissions, an explanation dialog appears first; "再想想" does nothing and
        // leaves the screen without a preview.
        if (!XXPermissions.isGranted(activity, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            DialogUtils.showTitledTipDialog(activity, "温馨提示", "相机、录音权限使用说明：用于开启直播，同意后方可使用~",
                    "再想想", "同意", new DialogUtils.DualClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            XXPermissions.with(activity)
                                    .permission(Manifest.permission.CAMERA)
                                    .permission(Manifest.permission.RECORD_AUDIO)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                            pusher = new TXLivePusher(LecturePreviewActivity.this);
                                            pusher.startCameraPreview(txCloudVidoView);
                                            //美颜
                                            beautyDialog = new BeautyDialog(
                                                    activity,
                                                    pusher,
                                                    false,
                                                    R.style.dialog_style);
                                            beautyDialog.setOnBeautyListener((beautyStyle, whiteSpots, beauty, ruddy) -> {
                                                setBeautyParams(beautyStyle, whiteSpots, beauty, ruddy);
                                            });
                                        }

                                        @Override
                                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                            ToastUtils.show("请赋予相机和麦克风权限");
                                            finish();
                                        }
                                    });
                            // Created as soon as the request is issued, without waiting for its
                            // result.
                            setDialog = new LectureSetDialog(activity,
                                    info -> startInfo = info);
                        }
                    });
        } else {
            // The same setup as the granted path above, for when both permissions are already
            // held.
            pusher = new TXLivePusher(LecturePreviewActivity.this);
            pusher.startCameraPreview(txCloudVidoView);
            //美颜
            beautyDialog = new BeautyDialog(
                    activity,
                    pusher,
                    false,
                    R.style.dialog_style);
            beautyDialog.setOnBeautyListener((beautyStyle, whiteSpots, beauty, ruddy) -> {
                setBeautyParams(beautyStyle, whiteSpots, beauty, ruddy);
            });
            setDialog = new LectureSetDialog(activity,
                    info -> startInfo = info);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the camera preview before the base class tears down.
        if (pusher != null) {
            pusher.stopCameraPreview(true);
        }
        super.onDestroy();
    }
}
