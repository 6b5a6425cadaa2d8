/*
 * Shows two hot comments tied to one red packet and lets the user open the red packet attached to
 * each. onCreate reads the red packet from a JSON intent extra and calls loadHotComments. That
 * method posts the packet id to the server and, on code 0, refills hotCommentList; it paints both
 * slots only when exactly two entries come back. Tapping a slot whose state is false opens an
 * opening dialog, and that dialog's open button starts a one-second interval timer that first
 * shows a result dialog and then closes the opening dialog. Closing the result dialog reaches
 * onDismiss, which reloads the list so the received icon appears; countdownTimer and tickCount are
 * shared by both timer methods and disposed in onDestroy.
 */
package evrovia.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import evrovia.app.R;
import evrovia.app.base.BaseActivity;
import evrovia.app.dialog.RedPackageTongYongDialog;
import evrovia.app.model.GetRedPacketsModel;
import evrovia.app.model.HotCommentListModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalListModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.GlideImageLoader2;

public class HotCommentActivity extends BaseActivity implements DialogInterface.OnDismissListener {
    /**
     * Views of the first slot: avatar, name, comment text, and the red packet icon that also
     * serves as its tap target.
     */
    @BindView(R.id.iv_header_hotComment1)
    ImageView iv_header_hotComment1;
    @BindView(R.id.tv_title_hotComment1)
    TextView tvTitleHotComment1;
    @BindView(R.id.tv_des_hotComment1)
    TextView tvDesHotComment1;
    @BindView(R.id.iv_redPackage1)
    ImageView ivRedPackage1;
    /**
     * Views of the second slot, filled from entry 1 of the list exactly as the first slot is
     * filled from entry 0.
     */
    @BindView(R.id.iv_header_hotComment2)
    ImageView iv_header_hotComment2;
    @BindView(R.id.tv_title_hotComment2)
    TextView tvTitleHotComment2;
    @BindView(R.id.tv_des_hotComment2)
    TextView tvDesHotComment2;
    @BindView(R.id.iv_redPackage2)
    ImageView ivRedPackage2;

    /**
     * Red packet parsed from the intent in onCreate; its redpacket.id keys the list request, and
     * each result dialog receives the whole model.
     */
    private GetRedPacketsModel redPacketsModel;
    /**
     * Entries from the last successful load; click handling reads indexes 0 and 1 from it, so taps
     * do nothing until a load has succeeded.
     */
    private List<HotCommentListModel> hotCommentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_comment);
        ButterKnife.bind(this);
        setTitleText("热点评论圈");

        // Gson turns the "getRedPacketsModel" string extra into the model, and loadHotComments
        // dereferences it right away, so the starting intent must carry this extra.
        redPacketsModel = new Gson().fromJson(getIntent().getStringExtra("getRedPacketsModel"), new TypeToken<GetRedPacketsModel>() {
        }.getType());

        loadHotComments();
    }

    /**
     * 拆红包弹窗关闭后刷新数据
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the result dialogs created in the two timer methods register this listener, so
        // reloading here fetches the new state flag for the slot that was just opened.
        loadHotComments();
    }

    @Override
    protected void onDestroy() {
        // Stops a timer that is still running, so its pending ticks cannot show or dismiss dialogs
        // after the activity is gone.
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
        super.onDestroy();
    }

    /**
     * 热门评论红包列表
     */
    private void loadHotComments() {
        HttpParams params = new HttpParams();
        // The request is keyed only by the red packet id taken from the intent.
        params.put("redpacketid", redPacketsModel.redpacket.id);
        OkGo.<GlobalListModel<HotCommentListModel>>post(Contens.GETHOTCOMMENTSLIST)// 热点评论红包列表
                .params(params)
                .execute(new JsonCallback<GlobalListModel<HotCommentListModel>>() {
                    @Override
                    public void onSuccess(Response<GlobalListModel<HotCommentListModel>> response) {
                        // Only code 0 counts as success; any other code leaves both the list and
                        // the views as they were.
                        if (response.body().code == 0) {
                            // The list is cleared and refilled before the size check, so clicks
                            // use the new data even when the views below are not repainted.
                            hotCommentList.clear();
                            hotCommentList.addAll(response.body().data);
                            // Views are painted only for exactly two entries; with 0, 1 or 3
                            // entries both slots keep their previous text and icons.
                            if (response.body().data.size() == 2) {
                                tvTitleHotComment1.setText(response.body().data.get(0).name);
                                tvDesHotComment1.setText(response.body().data.get(0).text);
                                GlideImageLoader2.loadRoundedCorners(iv_header_hotComment1, response.body().data.get(0).photo, 5);
                                // A true state marks the packet as already received and shows the
                                // received icon; false shows the openable icon.
                                if (response.body().data.get(0).state)
                                    ivRedPackage1.setImageResource(R.mipmap.icon_redpackage_hotcomment_receive);
                                else
                                    ivRedPackage1.setImageResource(R.mipmap.icon_redpackage_hotcomment);

                                tvTitleHotComment2.setText(response.body().data.get(1).name);
                                tvDesHotComment2.setText(response.body().data.get(1).text);
                                GlideImageLoader2.loadRoundedCorners(iv_header_hotComment2, response.body().data.get(1).photo, 5);
                                if (response.body().data.get(1).state)
                                    ivRedPackage2.setImageResource(R.mipmap.icon_redpackage_hotcomment_receive);
                                else
                                    ivRedPackage2.setImageResource(R.mipmap.icon_redpackage_hotcomment);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.iv_redPackage1, R.id.iv_redPackage2})
    public void onViewClicked(View view) {
        // Before any successful load, or after an empty one, taps on either icon are ignored.
        if (hotCommentList.size() == 0) return;
        switch (view.getId()) {
            case R.id.iv_redPackage1:
                // Only an unreceived packet opens the dialog; the timer starts when the dialog's
                // open button is pressed, not on this tap.
                if (!hotCommentList.get(0).state) {
                    RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_HOT_COMMENT);
                    dialog.setHeaderAndName(hotCommentList.get(0).photo, hotCommentList.get(0).name);
                    dialog.show();
                    dialog.setOpenClick(() -> startCountdown34(dialog));
                }
                break;
            case R.id.iv_redPackage2:
                // The extra size check guards get(1) when the list holds one entry, because the
                // check above only rules out an empty list.
                if (hotCommentList.size() > 1 && !hotCommentList.get(1).state) {
                    RedPackageTongYongDialog dialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_HOT_COMMENT);
                    dialog.setHeaderAndName(hotCommentList.get(1).photo, hotCommentList.get(1).name);
                    dialog.show();
                    dialog.setOpenClick(() -> startCountdown35(dialog));
                }
                break;
        }
    }

    /**
     * Handle of the running interval; it is shared by both timer methods, so starting either one
     * disposes the other's timer.
     */
    private Disposable countdownTimer;
    /**
     * Ticks counted by the current timer; reset to zero each time a timer starts.
     */
    int tickCount;

    /**
     * Runs from the first slot's open button and shows the TYPE_HOT_COMMENT_GETMONEY_FIRST result
     * dialog.
     */
    private void startCountdown34(RedPackageTongYongDialog dialog) {
        //停掉上一次未结束的计时
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
        //每秒计一次：第一次弹出结果框，第二次关闭拆红包框并停止计时
        int time = 1;
        tickCount = 0;
        // interval(1, SECONDS) first emits after one second, so the result dialog appears at about
        // 1 s and the opening dialog closes at about 2 s; ticks are moved to the main thread
        // because the lambda touches dialogs.
        countdownTimer = Observable.interval(time, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(timeStamp -> {
                    tickCount++;
                    if (tickCount == 1) {
                        RedPackageTongYongDialog redPackageTongYongDialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_HOT_COMMENT_GETMONEY_FIRST);
                        redPackageTongYongDialog.setGetRedPacketsModel(redPacketsModel);
                        redPackageTongYongDialog.show();
                        // Registering the activity here means that closing this result dialog
                        // triggers loadHotComments through onDismiss.
                        redPackageTongYongDialog.setOnDismissListener(this);
                    } else if (tickCount > 1) {
                        dialog.dismiss();
                        // Disposing from inside the subscriber ends the interval, so a third tick
                        // never arrives.
                        countdownTimer.dispose();
                    }
                });
    }

    /**
     * Same two-tick sequence as startCountdown34, but for the second slot, showing the
     * TYPE_HOT_COMMENT_GETMONEY_SECOND result dialog.
     */
    private void startCountdown35(RedPackageTongYongDialog dialog) {
        //停掉上一次未结束的计时
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
        //每秒计一次：第一次弹出结果框，第二次关闭拆红包框并停止计时
        int time = 1;
        tickCount = 0;
        countdownTimer = Observable.interval(time, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(timeStamp -> {
                    tickCount++;
                    if (tickCount == 1) {
                        RedPackageTongYongDialog redPackageTongYongDialog = new RedPackageTongYongDialog(activity, RedPackageTongYongDialog.TYPE_HOT_COMMENT_GETMONEY_SECOND);
                        redPackageTongYongDialog.setOnDismissListener(this);
                        redPackageTongYongDialog.setGetRedPacketsModel(redPacketsModel);
                        redPackageTongYongDialog.show();
                    } else if (tickCount > 1) {
                        dialog.dismiss();
                        countdownTimer.dispose();
                    }
                });
    }
}
