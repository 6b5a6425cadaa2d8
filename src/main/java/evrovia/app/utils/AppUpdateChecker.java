/*
 * Checks a server for a newer app build and shows the matching prompt. requestUpdate posts the
 * installed version name and fixed request fields through UpdateAppManager, whose parseJson hook
 * turns the server's UpGradeModel JSON into an UpdateAppBean. hasNewApp then shows UpdateDialog
 * itself for a forced update, and passes an optional one to the caller through onUpdateFound and
 * then onOptionalUpdate. noNewApp reports onAlreadyLatest. checkUpdate is a ready-made caller that
 * shows the same dialog for optional updates and a toast when nothing is newer.
 */
package evrovia.app.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;

import java.util.HashMap;
import java.util.Map;

import evrovia.app.R;
import evrovia.app.base.MyApplication;
import evrovia.app.dialog.UpdateDialog;
import evrovia.app.model.UpGradeModel;
import evrovia.app.net.Contens;

public class AppUpdateChecker {

    /**
     * Download link from the most recent parseJson call, written before the bean is filled.
     */
    private static String apkUrl;
    /**
     * Version string from the most recent parsed response, visible package-wide; it is null until
     * parseJson has run on a response with data.
     */
    static String latestVersion;
    /**
     * Hooks through which requestUpdate reports its outcome. requestUpdate also accepts a null
     * callback, and then only the forced-update dialog is shown.
     */
    public interface UpdateCallback {
        void onUpdateFound(UpdateAppBean updateAppBean, UpdateAppManager updateAppManager);

        void onOptionalUpdate(UpdateAppBean updateAppBean, UpdateAppManager updateAppManager);

        void onAlreadyLatest();

        void onDismiss(); // 更新 Dialog 被关闭时回调
    }


    /**
     * Runs requestUpdate with a callback that shows UpdateDialog for an optional update and a
     * toast when already current, and ignores onOptionalUpdate and dismissal.
     */
    public static void checkUpdate(Activity activity) {
        requestUpdate(activity, new UpdateCallback() {
            @Override
            public void onUpdateFound(UpdateAppBean updateAppBean, UpdateAppManager updateAppManager) {
                // 用自定义 Dialog 替代默认界面
                UpdateDialog dialog = new UpdateDialog(activity, R.style.dialog_style,updateAppBean, updateAppManager);

                dialog.show();
                // Dismissal goes to this callback's own onDismiss, which is empty here.
                dialog.setOnDismissListener(di -> onDismiss());
            }

            @Override
            public void onOptionalUpdate(UpdateAppBean updateAppBean, UpdateAppManager updateAppManager) {
            }

            @Override
            public void onAlreadyLatest() {
                ToastUtils.show("当前已是最新版本");
            }

            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * Builds a new UpdateAppManager for each call and starts the check. Results reach callback
     * only through the hooks below, never as a return value.
     */
    public static void requestUpdate(Activity activity, UpdateCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Sends the version name with each dot replaced by an underscore, e.g. "2.1.0" becomes
        // "2_1_0".
        params.put("versioncode", AppVersionUtils.getVersionName(MyApplication.context).replace(".", "_"));
        params.put("applicationtype", "1");
        params.put("systemtype", "2");
        params.put("clienttype", "1");
        params.put("apktype", "5");

        // Posts params to Contens.GETUPGRADELOG through OkGoUpdateHttpUtil; exceptions passed to
        // handleException are only printed.
        new UpdateAppManager.Builder()
                .setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(Contens.GETUPGRADELOG)
                .handleException(e -> e.printStackTrace())
                .setPost(true)
                .setParams(params)
                .setTopPic(R.mipmap.top_8)
                .setThemeColor(-21411)
                .setUpdateDialogFragmentListener(new com.vector.update_app.listener.IUpdateDialogFragmentListener() {
                })
                .build()
                .checkNewApp(new com.vector.update_app.UpdateCallback() {
                    @Override
                    protected void hasNewApp(UpdateAppBean updateAppBean, UpdateAppManager updateAppManager) {
                        Logger.debug("hasNewApp", "hasNewApp");
                        if (callback != null && !updateAppBean.isConstraint()) {
                            callback.onUpdateFound(updateAppBean, updateAppManager);
                        }
                        // onUpdateFound has already run for every optional update. isConstraint then
                        // chooses between showing the dialog here and calling onOptionalUpdate.
                        if (updateAppBean.isConstraint()){
                            // A forced update gets its dialog here whether or not a callback was
                            // given, and onUpdateFound is not called for it.
                            UpdateDialog dialog = new UpdateDialog(
                                    activity,
                                    R.style.dialog_style,
                                    updateAppBean,
                                    updateAppManager);
                            dialog.show();
                            if (callback != null) {
                                dialog.setOnDismissListener(d -> callback.onDismiss());
                            }
                        }else {
                            if (callback != null) {
                                callback.onOptionalUpdate(updateAppBean, updateAppManager);
                            }
                        }
                    }

                    @Override
                    public void noNewApp(String msg) {
                        Logger.debug("noNewApp", msg);
                        if (callback != null) {
                            callback.onAlreadyLatest();
                        }
                    }

                    @Override
                    public void onBefore() {
                        Logger.debug("onBefore", "onBefore");
                    }

                    @Override
                    public void onAfter() {
                        Logger.debug("onAfter", "onAfter");
                    }

                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        Logger.debug("parseJson", "json" + json);
                        UpdateAppBean update = new UpdateAppBean();
                        try {
                            UpGradeModel upGradeModel = GsonUtils.fromJson(json, UpGradeModel.class);
                            UpGradeModel.UpGradeData data = upGradeModel.data;
                            // update is "Yes" or "No" from isupgrade. Forcing needs both flags, so
                            // isupgrade false with isforce true gives "No" and no forced update.
                            String updateStatus = data.isupgrade ? "Yes" : "No";
                            boolean isForce = data.isupgrade && data.isforce;

                            apkUrl = data.apkurl;
                            Logger.debug("CheckUpdate", "downloadUrl: " + data.apkurl+"OPPO");
                            latestVersion = data.version;

                            update.setUpdate(updateStatus)
                                    .setNewVersion(latestVersion)
                                    .setApkFileUrl(data.apkurl)
                                    .setUpdateLog(TextUtils.isEmpty(data.introduction) ? "" : data.introduction.replace("\\n", "\n"))
                                    .setConstraint(isForce);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return update;
                    }
                });
    }

}
