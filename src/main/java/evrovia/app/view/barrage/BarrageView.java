/*
 * Scrolling-comment overlay: a Handler loop takes items from the list given to setData one at a
 * time. Each item becomes a row with avatar and text, placed at the right edge on a randomly
 * chosen lane and animated leftward until fully off-screen, then removed. start clears pending
 * messages and starts the loop, pause stops it but keeps the position in the list, and clear also
 * empties the list and removes every row. When an assistant taps another user's item, a
 * confirmation dialog can send a mute request.
 */
package evrovia.app.view.barrage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;

import java.util.List;

import evrovia.app.R;
import evrovia.app.dialog.ProhibitSpeakingDialog;
import evrovia.app.utils.ApiRequests;
import evrovia.app.utils.TwoButtonClickListener;
import evrovia.app.utils.UserManager;

public class BarrageView extends FrameLayout {

    /**
     * The caller's own list; clear() empties this same object.
     */
    private List<BarrageViewBean> data;
    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * 控件宽度
     */
    private int viewWidth;
    /**
     * 弹幕行数
     */
    private int rowCount = 3;
    /**
     * 上次一次访问行数
     */
    private int lastRow;
    /**
     * 控件高度
     */
    private int viewHeight;
    /**
     * 是否循环重复
     */
    private boolean repeat = false;

    /**
     * Time for one row to cross, in ms; the fixed delay between rows applies only when
     * randomInterval is false.
     */
    private long durationMs = 6000;
    private long intervalMs = 3000;
    private boolean randomInterval = true;

    /**
     * Keeps counting across pause, so start resumes with the next unshown item.
     */
    private int nextIndex;//下一个消息角标
    private boolean running;//是否执行中
    private boolean isAssistant;//是否助手

    private LinearInterpolator interpolator;

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Picks a 1-based lane different from the previous one and returns its top offset. Example:
     * viewHeight 300, rowCount 3, row 2 gives (300 / 3) * 1 = 100; integer division drops any
     * remainder.
     */
    private float getItemRamdomY() {
        int row = lastRow;
        while (row == lastRow) {
            row = (int) (Math.random() * rowCount + 1);
        }
        int y = (viewHeight / rowCount) * (row - 1);
        lastRow = row;
        return y;
    }

    private void addBarrage(BarrageViewBean content) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_barrageview, null);
        if (itemLayoutParams == null) {
            // Created once and shared by every row; each row is 27 dp tall.
            itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(getContext(), 27));
        }
        layout.setLayoutParams(itemLayoutParams);
        layout.setY(getItemRamdomY());
        layout.setOnClickListener(view -> onItemClick(content,view));

        // Starts the row at the right edge using the width cached in onLayout, which is 0 before
        // the first layout.
        layout.setX(viewWidth);

        TextView contentTv = layout.findViewById(R.id.tv_content);
        contentTv.setText(content.getContent());
        // Measured unconstrained before being attached, so its full width is known for the end of
        // the animation.
        layout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int width = layout.getMeasuredWidth();
        ImageView iv = layout.findViewById(R.id.iv_headview);
        Glide.with(getContext())
                .load(content.getHeadPictureUrl())
                .into(iv);

        addView(layout);

        if (interpolator == null) {
            interpolator = new LinearInterpolator();
        }

        // With a single value, ObjectAnimator starts from the current translationX set by setX
        // above and ends at -width, when the row's right edge reaches the left edge.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout, "translationX", -width);
        objectAnimator.setDuration(durationMs);
        objectAnimator.setInterpolator(interpolator);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                objectAnimator.cancel();
                layout.clearAnimation();
                // Removing the finished row keeps children from piling up over a long list.
                removeView(layout);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    private int dpToPx(Context ctx, float value) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 27 dp at density 2.75 is 74.25 + 0.5 = 74.75, cast to 74.
        return (int) (value * scale + 0.5f);
    }

    private void onItemClick(BarrageViewBean data, View view) {
        // Only assistants can act, and never on their own messages.
        if (!isAssistant) return;
        if (TextUtils.equals(data.getUserid(), UserManager.getInstance().getUserId())) return;
        new ProhibitSpeakingDialog(getContext(), "确定要将“" + data.getName() + "”禁言吗？", 1, new TwoButtonClickListener() {
            @Override
            public void onRightClick() {
                ApiRequests.setForbidSendMsg(data.getRoomId(), data.getUserid(), "1", "0", new ApiRequests.ResultCallback() {
                    @Override
                    public void sucess(Object result) {
                        ToastUtils.show("禁言成功");
                    }

                    @Override
                    public void erro(Object result) {

                    }
                });
            }

            @Override
            public void onLeftClick() {

            }
        }).show();
    }

    /**
     * Also drops any pending tick and removes rows still animating, so the display empties at
     * once.
     */
    public void clear() {
        running = false;
        nextIndex = 0;
        if (data != null) {
            data.clear();
        }
        removeAllViews();
        handler.removeMessages(tickWhat);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Caches the size used to position new rows.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * 移除弹幕控件
     **/
    public void release() {
        clear();
    }

    /**
     * Leaves nextIndex and data alone, so start continues with the next unshown item; rows already
     * on screen keep moving.
     */
    public void pause() {
        running = false;
        handler.removeMessages(tickWhat);
    }

    /**
     * Clearing all three message kinds first keeps a single tick chain running even if start is
     * called repeatedly.
     */
    public void start() {
        running = true;
        handler.removeMessages(startWhat);
        handler.removeMessages(tickWhat);
        handler.removeMessages(restartWhat);
        handler.sendEmptyMessage(startWhat);
    }

    private final int startWhat = 1000, tickWhat = 1001, restartWhat = 1002;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case startWhat: {
                    handler.sendEmptyMessage(tickWhat);
                    break;
                }
                case tickWhat: {
                    // Each tick shows one item and schedules the next; when stopped or out of
                    // items it hands over to restart.
                    if (running && !(data == null || nextIndex >= data.size())) {
                        BarrageViewBean content = data.get(nextIndex);
                        addBarrage(content);
                        nextIndex++;
                        long delayMs;
                        if (randomInterval) {
                            double rand = Math.random();
                            // The cast applies before multiplying, giving 600, 800, 1000, 1200 or
                            // 1400 ms: rand 0.5 gives 5.5, truncated to 5, times 200 = 1000.
                            delayMs = (long) (rand * 5.0 + 3) * 200;
                        } else {
                            delayMs = intervalMs;
                        }
                        handler.sendEmptyMessageDelayed(tickWhat, delayMs);
                    } else {
                        handler.sendEmptyMessage(restartWhat);
                    }
                    break;
                }
                case restartWhat: {
                    // Loops only when repeat is on and at least one item was shown; with an empty
                    // list nextIndex stays 0 and the loop ends.
                    if (repeat) {
                        if (nextIndex != 0) {
                            nextIndex = 0;
                            handler.sendEmptyMessage(tickWhat);
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Stored by reference, so items added to the list later are picked up by the following ticks.
     */
    public void setData(List<BarrageViewBean> data) {
        this.data = data;
    }

    public void setIsAssistant(boolean isAssistant) {
        this.isAssistant = isAssistant;
    }
}
