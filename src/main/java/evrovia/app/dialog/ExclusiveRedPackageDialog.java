/*
 * Shows a red-packet dialog in one of two modes chosen by dialog_type and reacts when the user
 * taps the packet image. In the exclusive mode the tap goes to the OpenClick callback. In the
 * share-success mode a one-second timer shows a CashRewardDialog with the model from
 * setGetRedPacketsModel and then closes this dialog. setGetRedPacketsModel also builds ShareSDK
 * share parameters from the model, and the model and callback must be set before the tap that
 * needs them.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import evrovia.app.R;
import evrovia.app.model.GetRedPacketsModel;
import evrovia.app.utils.Flip3dAnimation;

public class ExclusiveRedPackageDialog extends BaseDialog {

    public static final int TYPE_EXCLUSIVE = 1;
    public static final int TYPE_SHARE_SUCCESS = 2;

    @BindView(R.id.tv_exclusiveTitle)
    TextView tv_exclusiveTitle;

    @BindView(R.id.tv_shareSuccess1)
    TextView tv_shareSuccess1;

    @BindView(R.id.tv_shareSuccess2)
    TextView tv_shareSuccess2;

    @BindView(R.id.iv_open_exclusive)
    ImageView ivOpenExclusive;

    private Platform.ShareParams sp;

    private Disposable subscribe;
    private int waitTime;


    private GetRedPacketsModel getRedPacketsModel;

    int dialog_type;
    public OpenClick openClick;

    public ExclusiveRedPackageDialog(@NonNull Context context,
                                     int dialog_type) {
        super(context);
        this.dialog_type = dialog_type;

    }

    @Override
    protected void initView(View view) {

        // Any other dialog_type leaves every title view at its layout visibility.
        switch (dialog_type) {
            case TYPE_EXCLUSIVE:
                tv_exclusiveTitle.setVisibility(View.VISIBLE);
                tv_shareSuccess2.setVisibility(View.GONE);
                tv_shareSuccess1.setVisibility(View.GONE);
                tv_exclusiveTitle.setText("恭喜您，获得专属红包");
                break;
            case TYPE_SHARE_SUCCESS:
                tv_exclusiveTitle.setVisibility(View.GONE);
                tv_shareSuccess2.setVisibility(View.VISIBLE);
                tv_shareSuccess1.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.iv_open_exclusive)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_open_exclusive) {

            Animation an = new Flip3dAnimation();
            // A repeat count of 1000 plays the flip 1001 times in all, so it keeps going while the
            // dialog waits for the callback or the timer.
            an.setRepeatCount(1000);
            ivOpenExclusive.startAnimation(an);
            if (dialog_type == TYPE_EXCLUSIVE) {
                // openClick is called without a null check, so setOpenClick must have been called
                // first.
                openClick.open();

            } else if (dialog_type == TYPE_SHARE_SUCCESS) {
                // A second tap cancels the running timer and restarts the count at zero, so two
                // timers never run together; each tap restarts the one-second wait.
                if (subscribe != null && !subscribe.isDisposed()) {
                    subscribe.dispose();
                }
                waitTime = 0;
                // first tick shows the reward dialog, the next one closes this dialog
                subscribe = Observable.
                        interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    // Ticks arrive on the main thread, which the dialog calls need. With one tick
                    // per second, the reward dialog appears about one second after the tap and
                    // this dialog closes a second later.
                    ++waitTime;
                    if (waitTime == 1) {
                        CashRewardDialog cashRewardDialog = new CashRewardDialog(mContext, CashRewardDialog.TYPE_SHARE_SUCCESS_GETMONEY);
                        cashRewardDialog.setGetRedPacketsModel(getRedPacketsModel);
                        cashRewardDialog.show();
                    } else if (waitTime > 1) {
                        dismiss();
                        subscribe.dispose();
                    }
                });

            }

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_exclusive;
    }

    public interface OpenClick {
        void open();
    }

    public void setGetRedPacketsModel(GetRedPacketsModel getRedPacketsModel) {
        this.getRedPacketsModel = getRedPacketsModel;
        // A null model is stored and sp keeps its previous value.
        if (this.getRedPacketsModel == null) {
            return;
        }
        // The model's redpacket must be non-null, since its suourl fills both the URL and the
        // title URL.
        sp = new Platform.ShareParams();
        sp.setTitle(getRedPacketsModel.sharecopywriting);
        sp.setText(getRedPacketsModel.sharedetail);
        sp.setImageUrl(getRedPacketsModel.shareimg);
        sp.setUrl(getRedPacketsModel.redpacket.suourl);
        sp.setTitleUrl(getRedPacketsModel.redpacket.suourl);
        sp.setShareType(Platform.SHARE_WEBPAGE);

    }

    public void setOpenClick(OpenClick openClick) {
        this.openClick = openClick;
    }
}
