/*
 * Runs a lottery spin inside a dialog. A horizontal list of 105 prize tiles, cycling through five
 * kinds, is scrolled by a computed distance on each draw. When scrolling stops, the drawn prize
 * index picks which RedPackageTongYongDialog to show, and a lottery request is posted. The
 * remaining draw count comes from the model passed to setGRedPacketsModel, drops by one as each
 * spin starts, and is shown again when the list goes idle. The draw button is disabled from the
 * start of a spin until the idle callback re-enables it, so only one spin runs at a time.
 */
package evrovia.app.dialog;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import evrovia.app.R;
import evrovia.app.model.GetRedPacketsModel;
import evrovia.app.model.LuckDrawModel;
import evrovia.app.net.Contens;
import evrovia.app.net.GlobalBeanModel;
import evrovia.app.net.callback.JsonCallback;
import evrovia.app.utils.ImageUtils;

public class LuckDrawDialog extends BaseDialog {

    @BindView(R.id.rv_luckDraw)
    RecyclerView rvLuckDraw;
    @BindView(R.id.tv_luckDraw)
    TextView tvLuckDraw;
    @BindView(R.id.tv_luckNum)
    TextView tv_luckNum;
    /**
     * Prize tiles; index i holds kind i % 5, so the kind under a given scroll step repeats every
     * five tiles.
     */
    private List<LuckDrawModel> list_data = new ArrayList<>();
    /**
     * Index 0 to 4 of the latest draw; it stays -1 until the first draw, and -1 matches no case in
     * the idle handler.
     */
    private int luckPosition = -1;
    /**
     * Prize index of the previous draw, so later spins scroll only by the difference between the
     * old and new prize.
     */
    private int lastPostion;
    /**
     * Draws left; set from the red-packet model and lowered by one at the start of each spin.
     */
    private int luckNum;
    int positon;
    /**
     * isFirst picks the first-spin distance formula and is cleared after that spin, so later spins
     * scroll relative to lastPostion.
     */
    private boolean isFirst = true,isFirstScroll = true;
    /**
     * Supplies the red packet id sent with each lottery request and is handed to every prize
     * dialog.
     */
    private GetRedPacketsModel getRedPacketsModel;
    public LuckDrawDialog(@NonNull Context context) {
        super(context);

    }

    /**
     * Returns a prize index from 0 to 4, one per tile kind, using a fresh Random on each call.
     */
    public static int getNum() {
        return new Random().nextInt(5);
    }
    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_luckdraw;
    }

    /**
     * Posts the current red packet id as redpacketid to the lottery endpoint; getRedPacketsModel
     * must be set first, or reading its redpacket field throws.
     */
    private void refreshLuck(){
        HttpParams params = new HttpParams();
        params.put("redpacketid", getRedPacketsModel.redpacket.id);
        OkGo.<GlobalBeanModel<Integer>>post(Contens.TASKLOTTERY).params(params)
                .execute(new JsonCallback<GlobalBeanModel<Integer>>() {
                    @Override
                    public void onSuccess(Response<GlobalBeanModel<Integer>> response) {

                    }
                });
    }
    /**
     * Clicks on the draw button are turned off here and turned back on only by the idle callback.
     * The distance is converted with ImageUtils.dpToPx; 1950 dp is 15 steps of 130 dp, three full
     * rounds of the five kinds, plus the prize offset.
     */
    private void startAnimation() {
        tvLuckDraw.setClickable(false);
        // Decremented before the scroll, and the count text is not updated until the scroll stops.
        luckNum--;
        if (isFirst){
            // The first spin is measured from kind 0: luckPosition 3 gives 1950 + 2×130 = 2210 dp.
            // After k spins the total is 15k + latest luckPosition − 1 steps of 130 dp.
            rvLuckDraw.smoothScrollBy(ImageUtils.dpToPx(mContext,1950 + (luckPosition-1)*130) , 0, new AccelerateDecelerateInterpolator());//AccelerateDecelerateInterpolator表示开始和结束的时候动画较慢，中间较快
            isFirst = false;

        }else {
            // Later spins add the change of prize, for example 3 to 1 gives 1950 − 2×130 = 1690
            // dp, and 1 to 4 gives 2340 dp.
            rvLuckDraw.smoothScrollBy(ImageUtils.dpToPx(mContext,1950 + (luckPosition-lastPostion)*130) , 0, new AccelerateDecelerateInterpolator());//AccelerateDecelerateInterpolator表示开始和结束的时候动画较慢，中间较快

        }

    }

    @Override
    protected void initView(View view) {
        // Builds 21 rounds of the five kinds in a fixed order, so the kind under each scroll step
        // depends only on i % 5.
        for (int i = 0;i<105;i++){
            switch (i % 5){
                case 0:
                    LuckDrawModel luckDrawModel0 = new LuckDrawModel();
                    luckDrawModel0.drawable = R.mipmap.icon_red_withdrawl;
                    luckDrawModel0.name = "加速提现";
                    list_data.add(luckDrawModel0);
                    break;
                case 1:
                    LuckDrawModel luckDrawModel1 = new LuckDrawModel();
                    luckDrawModel1.drawable = R.mipmap.icon_learn_redpackage;
                    luckDrawModel1.name = "学习送红包";
                    list_data.add(luckDrawModel1);
                    break;
                case 2:
                    LuckDrawModel luckDrawModel2 = new LuckDrawModel();
                    luckDrawModel2.drawable = R.mipmap.icon_red_thehour;
                    luckDrawModel2.name = "整点福利";
                    list_data.add(luckDrawModel2);
                    break;
                case 3:
                    LuckDrawModel luckDrawModel3 = new LuckDrawModel();
                    luckDrawModel3.drawable = R.mipmap.icon_red_surprise;
                    luckDrawModel3.name = "额外惊喜";
                    list_data.add(luckDrawModel3);
                    break;
                case 4:
                    LuckDrawModel luckDrawModel4 = new LuckDrawModel();
                    luckDrawModel4.drawable = R.mipmap.icon_red_money;
                    luckDrawModel4.name = "现金红包";
                    list_data.add(luckDrawModel4);
                    break;
            }
        }
        // Shows the draws left when the dialog opens; later updates happen only when scrolling
        // stops.
        tv_luckNum.setText("剩余"+luckNum+"次机会");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation makes the dx of smoothScrollBy move along the prize row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLuckDraw.setLayoutManager(linearLayoutManager);
        LuckDrawAdapter adapter = new LuckDrawAdapter(list_data);
        rvLuckDraw.setAdapter(adapter);
        // The list only moves by a draw; touches are consumed so it cannot be dragged or flung.
        rvLuckDraw.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true;
            }
        });
        rvLuckDraw.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // It runs for every stop, including ones not caused by a draw.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    // Opens the dialog type matching the drawn index and posts the lottery
                    // request; before any draw, luckPosition −1 skips every case.
                    switch (luckPosition){
                        case 0:
                            RedPackageTongYongDialog dialog0 = new RedPackageTongYongDialog(mContext,RedPackageTongYongDialog.TYPE_INVATE_FRIEND);
                            dialog0.setGetRedPacketsModel(getRedPacketsModel);
                            dialog0.show();
                            refreshLuck();
                            break;
                        case 1:
                            RedPackageTongYongDialog dialog1 = new RedPackageTongYongDialog(mContext,RedPackageTongYongDialog.TYPE_LEARN_GETMONEY_LUCKDRAW);
                            dialog1.setGetRedPacketsModel(getRedPacketsModel);
                            dialog1.show();
                            refreshLuck();
                            break;
                        case 2:
                            RedPackageTongYongDialog tongYongDialog_onTheHour = new RedPackageTongYongDialog(mContext,RedPackageTongYongDialog.TYPE_THEHOUR_WELFARE);
                            tongYongDialog_onTheHour.setGetRedPacketsModel(getRedPacketsModel);
                            tongYongDialog_onTheHour.show();
                            // For the on-the-hour prize, its open action shows a second dialog of
                            // another type and then dismisses the first.
                            tongYongDialog_onTheHour.setOpenClick(new RedPackageTongYongDialog.OpenClick() {
                                @Override
                                public void open() {
                                    RedPackageTongYongDialog dialog2 = new RedPackageTongYongDialog(mContext,RedPackageTongYongDialog.TYPE_THEHOUR_GETMONEY_LUCKDRAW);
                                    dialog2.setGetRedPacketsModel(getRedPacketsModel);
                                    dialog2.show();
                                    tongYongDialog_onTheHour.dismiss();
                                }
                            });
                            refreshLuck();
                            break;
                        case 3:
                            RedPackageTongYongDialog dialog3 = new RedPackageTongYongDialog(mContext,RedPackageTongYongDialog.TYPE_EXTRA_SURPRISE);
                            dialog3.setGetRedPacketsModel(getRedPacketsModel);
                            dialog3.show();
                            refreshLuck();
                            break;
                        case 4:
                            RedPackageTongYongDialog dialog4 = new RedPackageTongYongDialog(mContext,RedPackageTongYongDialog.TYPE_RED_MONEY);
                            dialog4.setGetRedPacketsModel(getRedPacketsModel);
                            dialog4.show();
                            refreshLuck();
                            break;
                    }
                    // Shows the count lowered at the start of the spin, then re-enables the draw
                    // button.
                    tv_luckNum.setText("剩余"+luckNum+"次机会");
                    tvLuckDraw.setClickable(true);
                }


            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Both the close icon and the draw button are routed here by the view binder.
     */
    @OnClick({R.id.iv_luckDraw_dismis, R.id.tv_luckDraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_luckDraw_dismis:
                dismiss();
                break;
            case R.id.tv_luckDraw:
                // With luckNum 0 or less, a toast appears and no spin starts. lastPostion is saved
                // before the new index is drawn so that startAnimation can use the difference.
                if (luckNum > 0) {
                    lastPostion = luckPosition;
                    luckPosition = getNum();
                    startAnimation();
                } else {
                    ToastUtils.show("抽奖次数已用完");
                }
                break;
        }
    }

    public void setGRedPacketsModel(GetRedPacketsModel getRedPacketsModel) {
        this.getRedPacketsModel = getRedPacketsModel;
        // Draws left is five minus the draws already used, so drawnumber 2 gives 3; a drawnumber
        // above five gives a negative count, which the click check treats as none left.
        luckNum = 5 - getRedPacketsModel.redpacket.drawnumber;
    }

    /**
     * Binds each tile's name text and loads its drawable resource into the item image with Glide.
     */
    private class LuckDrawAdapter extends BaseQuickAdapter<LuckDrawModel, BaseViewHolder> {
        public LuckDrawAdapter(@Nullable List<LuckDrawModel> data) {
            super(R.layout.item_rv_luckdraw, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LuckDrawModel item) {
            helper.setText(R.id.tv_drawType, item.name);
            ImageView iv_type = helper.getView(R.id.iv_type);
            Glide.with(mContext).load(item.drawable).into(iv_type);
        }
    }
}
