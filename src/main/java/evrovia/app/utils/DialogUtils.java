/*
 * Builds and shows the app's modal dialogs. Each method inflates a layout into a plain Dialog,
 * fills its text views, and wires its buttons. Most buttons dismiss the dialog and then call the
 * caller's DualClickListener or InviteCallback, so the caller only decides what each choice does.
 * The two toast-style methods instead close themselves after three seconds through an RxJava
 * timer, and disposeOnDetach ties that timer to the dialog's window. Only showClockInDialog and
 * showNotifyDialog return the Dialog, so that callers can close it themselves.
 */
package evrovia.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import evrovia.app.R;
import evrovia.app.dialog.CustomTipToastDialog;
import evrovia.app.dialog.CustomToastDialog;
import evrovia.app.view.SpanBuilder;

/**
 * 弹出框工具类
 */

public class DialogUtils {

    /**
     * Callback for the two buttons of a dialog; what left and right mean depends on the dialog
     * that calls it.
     */
    public interface DualClickListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * Returns without showing anything when context is null. listener must be non-null, because
     * both button handlers call it with no check.
     */
    public static void showConfirmDialog(Context context, String msg, String leftBtn, String rightBtn, boolean isCanceledOnTouchOutside, final DualClickListener listener) {
        if (context == null) return;
        final Dialog dialog = new Dialog(context);
        View promptView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_quit, null);
        TextView tv = promptView.findViewById(R.id.tv_tip_message);
        tv.setText(msg);
        TextView leftPrompt = promptView.findViewById(R.id.tv_left_text);
        leftPrompt.setText(leftBtn);
        // Dismisses before calling the listener, so the dialog is already closed when the listener
        // runs, even if it opens another dialog.
        leftPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onLeftClick();
        });
        TextView rightPrompt = promptView.findViewById(R.id.tv_right_text);
        rightPrompt.setText(rightBtn);
        rightPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onRightClick();
        });
        // This only controls taps outside the dialog. A Dialog is cancelable by default, so the
        // back key can still close it, and neither listener method runs in that case.
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        dialog.setContentView(promptView);
        dialog.show();
    }

    /**
     * Has two modes chosen by haveRef. With a referrer already bound, only the acknowledge button
     * shows and it just closes. Without one, the bind block with cancel and confirm shows, and
     * asks whether to bind userName as referrer.
     */
    public static void showScanSuccessDialog(Context context, String inviteCode, String userName, String userIcon, boolean haveRef, final DualClickListener listener) {
        Dialog dialog = new Dialog(context);
        View promptView = LayoutInflater.from(context).inflate(R.layout.dialog_scan_success, null);
        TextView tvSure = promptView.findViewById(R.id.tv_sure);
        TextView tvCancel = promptView.findViewById(R.id.tv_cancel);
        TextView tvName = promptView.findViewById(R.id.tv_name);
        TextView tvKnow = promptView.findViewById(R.id.tv_know);
        TextView tvDes = promptView.findViewById(R.id.tv_des);
        TextView tvInviteCode = promptView.findViewById(R.id.tv_invate_code);
        ImageView ivHeader = promptView.findViewById(R.id.iv_header);
        LinearLayout llBindSuccess = promptView.findViewById(R.id.ll_bind_success);

        tvInviteCode.setText("邀请码：" + inviteCode);
        GlideImageLoader2.loadBoyAvatar(ivHeader, userIcon);
        tvName.setText(userName);

        // Example: haveRef false and userName "Ann" gives a message asking whether to bind "Ann"
        // as referrer. haveRef true gives a fixed message that no other referrer can be bound.
        String des = haveRef ? "您已有推荐人，无法再次绑定其他推荐人" : "是否需要绑定“" + userName + "”为推荐人";
        tvDes.setText(des);

        llBindSuccess.setVisibility(haveRef ? View.GONE : View.VISIBLE);
        tvKnow.setVisibility(haveRef ? View.VISIBLE : View.GONE);

        // The acknowledge button only closes the dialog and never reaches the listener.
        tvKnow.setOnClickListener(v -> dialog.dismiss());
        // Here the listener runs before dismiss, the reverse of the other dialogs in this class.
        tvCancel.setOnClickListener(v -> {
            listener.onLeftClick();
            dialog.dismiss();
        });

        tvSure.setOnClickListener(v -> {
            listener.onRightClick();
            dialog.dismiss();
        });

        // Outside taps are disabled, so the user must press a button or use the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(promptView);
        dialog.show();
    }

    /**
     * listener may be null, since both handlers check it. When isClock is false, the message and
     * both buttons are hidden and a placeholder view is shown, so only an outside tap or the back
     * key can close it.
     */
    public static Dialog showClockInDialog(Context context, boolean isClock, DualClickListener listener) {
        final Dialog dialog = new Dialog(context);
        View promptView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_clock_in, null);
        Button btConfirm = promptView.findViewById(R.id.bt_confirm);
        Button btNoTip = promptView.findViewById(R.id.bt_no_tip);
        btConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onLeftClick();
        });
        btNoTip.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onRightClick();
        });
        TextView tvMessage = promptView.findViewById(R.id.tv_message);
        View holderView = promptView.findViewById(R.id.view_holder);
        if (!isClock) {
            tvMessage.setVisibility(View.GONE);
            btConfirm.setVisibility(View.GONE);
            btNoTip.setVisibility(View.GONE);
            holderView.setVisibility(View.VISIBLE);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(promptView);
        dialog.show();

        return dialog;
    }

    /**
     * Shows the custom toast dialog and dismisses it after three seconds. The timer waits on the
     * io scheduler but delivers on the main thread, because dismiss touches views.
     */
    public static void showTimedToast(Context context, String title, String content) {
        CustomToastDialog customToastDialog = new CustomToastDialog(context, title, content);
        customToastDialog.show();
        final Disposable timer = Observable.timer(3L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(t -> customToastDialog.dismiss());
        // Must run after show(), because the decor view and its window are what the listener
        // watches.
        disposeOnDetach(customToastDialog, timer);
    }

    /** The timer ends with the dialog's window, so a closed screen is not dismissed later. */
    private static void disposeOnDetach(Dialog dialog, Disposable timer) {
        // getWindow() is used without a null check, so the dialog must already have a window. If
        // the dialog leaves the screen first, the pending dismiss is cancelled. If the timer
        // itself dismisses it, the later dispose of the finished timer does nothing.
        dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                timer.dispose();
            }
        });
    }

    /**
     * onInputConfirm gets the trimmed input, which may be empty. onLeftClick is for the other
     * button.
     */
    public interface InviteCallback {
        void onInputConfirm(String inviteCode);

        void onLeftClick();
    }

    /**
     * Outside taps keep the Dialog default. callback must be non-null, because both buttons call
     * it directly.
     */
    public static void showNewUserInviteDialog(Context context, final InviteCallback callback) {
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_new_user_invite, null);
        EditText input = inflate.findViewById(R.id.et_input);
        TextView tvLeft = inflate.findViewById(R.id.tv_left_text);
        tvLeft.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onLeftClick();
        });
        TextView tvRight = inflate.findViewById(R.id.tv_right_text);
        tvRight.setOnClickListener(v -> {
            dialog.dismiss();
            // The text is trimmed at click time: "  AB12 " arrives as "AB12", and blank input
            // arrives as "".
            callback.onInputConfirm(input.getText().toString().trim());
        });

        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Wired the same way as showNewUserInviteDialog, but with its own layout.
     */
    public static void showPromoteUserDialog(Context context, final InviteCallback callback) {
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_new_promote_user, null);
        EditText input = inflate.findViewById(R.id.et_input);
        TextView tvLeft = inflate.findViewById(R.id.tv_left_text);
        tvLeft.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onLeftClick();
        });
        TextView tvRight = inflate.findViewById(R.id.tv_right_text);
        tvRight.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onInputConfirm(input.getText().toString().trim());
        });

        dialog.setContentView(inflate);
        dialog.show();
    }


    /**
     * A single acknowledge button closes it. Outside taps are disabled and no callback exists.
     */
    public static void showScanFailDialog(Context context) {
        Dialog dialog = new Dialog(context);
        View promptView = LayoutInflater.from(context).inflate(R.layout.activity_scan_false, null);
        promptView.findViewById(R.id.tv_know).setOnClickListener(v -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(promptView);
        dialog.show();
    }

    /**
     * The message is built from five text pieces, each paired with a color. name and the
     * price-plus-points piece use red_6, and the rest use black_design. Example: name "Coupon" and
     * price "50" read as use Coupon, deduct 50 points, then the confirm question.
     */
    public static void showDeductPointsDialog(Context context, String price, String name, String leftBtn, String rightBtn, final DualClickListener listener) {
        Dialog dialog = new Dialog(context);
        View promptView = LayoutInflater.from(context).inflate(R.layout.dialog_tip_2, null);
        TextView tvTitle = promptView.findViewById(R.id.tv_title);
        // Only the visibility is set here, so the title shows whatever text the layout gives it.
        tvTitle.setVisibility(View.VISIBLE);
        TextView tvMessage = promptView.findViewById(R.id.tv_tip_message);
        SpanBuilder.of("")
                .setText("使用")
                .setForegroundColor(ContextCompat.getColor(context, R.color.black_design))
                .setText(name)
                .setForegroundColor(ContextCompat.getColor(context, R.color.red_6))
                .setText("将扣除")
                .setForegroundColor(ContextCompat.getColor(context, R.color.black_design))
                .setText(price + "积分")
                .setForegroundColor(ContextCompat.getColor(context, R.color.red_6))
                .setText("，\r\n确认要使用？")
                .setForegroundColor(ContextCompat.getColor(context, R.color.black_design))
                .into(tvMessage);
        // Both buttons dismiss first and then call the listener, which must be non-null.
        TextView leftPrompt = promptView.findViewById(R.id.tv_left_text);
        leftPrompt.setText(leftBtn);
        leftPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onLeftClick();
        });
        TextView rightPrompt = promptView.findViewById(R.id.tv_right_text);
        rightPrompt.setText(rightBtn);
        rightPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onRightClick();
        });
        dialog.setContentView(promptView);
        dialog.show();
    }

    /**
     * Single-button notice. The listener is optional and gets the confirm button as the clicked
     * view. Returns the shown dialog so the caller can close it.
     */
    public static Dialog showNotifyDialog(Context context, String title, String message, String btn, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        View promptView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_notify, null);
        TextView tvTitle = promptView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvMessage = promptView.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        Button btConfirm = promptView.findViewById(R.id.bt_confirm);
        btConfirm.setText(btn);
        btConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick(btConfirm);
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(promptView);
        dialog.show();
        return dialog;
    }

    /**
     * Two-button prompt without a title, on the dialog_tip layout. Outside taps keep the Dialog
     * default.
     */
    public static void showTipDialog(Context context, String msg, String leftBtn, String rightBtn, final DualClickListener listener) {
        Dialog dialog = new Dialog(context);
        View promptView = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        TextView tvMessage = promptView.findViewById(R.id.tv_tip_message);
        tvMessage.setText(msg);
        TextView leftPrompt = promptView.findViewById(R.id.tv_left_text);
        leftPrompt.setText(leftBtn);
        leftPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onLeftClick();
        });
        TextView rightPrompt = promptView.findViewById(R.id.tv_right_text);
        rightPrompt.setText(rightBtn);
        rightPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onRightClick();
        });
        dialog.setContentView(promptView);
        dialog.show();
    }

    /**
     * 显示带标题的提示
     */
    public static void showTitledTipDialog(Context context, String title, String msg, String leftBtn, String rightBtn, final DualClickListener listener) {
        Dialog dialog = new Dialog(context);
        View promptView = LayoutInflater.from(context).inflate(R.layout.dialog_tip_2, null);
        TextView tvTitle = promptView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // The title is hidden when it is null or "", and is otherwise forced visible.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView tvMessage = promptView.findViewById(R.id.tv_tip_message);
        tvMessage.setText(msg);
        TextView leftPrompt = promptView.findViewById(R.id.tv_left_text);
        leftPrompt.setText(leftBtn);
        leftPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onLeftClick();
        });
        TextView rightPrompt = promptView.findViewById(R.id.tv_right_text);
        rightPrompt.setText(rightBtn);
        rightPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onRightClick();
        });
        dialog.setContentView(promptView);
        dialog.show();
    }

    /**
     * The title is set but its visibility is left to the layout, so an empty title keeps its space
     * if the layout shows it.
     */
    public static void showCancelableTipDialog(Context context, String title, String msg, String leftBtn, String rightBtn, boolean cancelable, final DualClickListener listener) {
        Dialog dialog = new Dialog(context);
        View promptView = LayoutInflater.from(context).inflate(R.layout.dialog_tip_2, null);
        TextView tvTitle = promptView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvMessage = promptView.findViewById(R.id.tv_tip_message);
        tvMessage.setText(msg);
        TextView leftPrompt = promptView.findViewById(R.id.tv_left_text);
        leftPrompt.setText(leftBtn);
        leftPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onLeftClick();
        });
        TextView rightPrompt = promptView.findViewById(R.id.tv_right_text);
        rightPrompt.setText(rightBtn);
        rightPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onRightClick();
        });
        // cancelable affects only outside taps, not the back key.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(promptView);
        dialog.show();
    }


    /**
     * Builds the message from three pieces: the cardLevel piece uses yellow_19 and the text around
     * it uses grey_23. Example: cardLevel "Gold" reads as you will open the Gold card.
     */
    public static void showOpenCardDialog(Context context, String title, String cardLevel, String leftBtn, String rightBtn, final DualClickListener listener) {
        Dialog dialog = new Dialog(context);
        View promptView = LayoutInflater.from(context).inflate(R.layout.dialog_tip_3, null);
        TextView tvTitle = promptView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvMessage = promptView.findViewById(R.id.tv_tip_message);
        SpanBuilder.of("")
                .setText("您将开通")
                .setForegroundColor(ContextCompat.getColor(context, R.color.grey_23))
                .setText(cardLevel)
                .setForegroundColor(ContextCompat.getColor(context, R.color.yellow_19))
                .setText("卡")
                .setForegroundColor(ContextCompat.getColor(context, R.color.grey_23))
                .into(tvMessage);
        TextView leftPrompt = promptView.findViewById(R.id.tv_left_text);
        leftPrompt.setText(leftBtn);
        leftPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onLeftClick();
        });
        TextView rightPrompt = promptView.findViewById(R.id.tv_right_text);
        rightPrompt.setText(rightBtn);
        rightPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onRightClick();
        });
        dialog.setContentView(promptView);
        dialog.show();
    }

    /**
     * 带关闭按钮的提示，title 不显示
     */
    public static void showOptionalTitleDialog(Context context, String title, String msg, String leftBtn, String rightBtn, final DualClickListener listener) {
        Dialog dialog = new Dialog(context);
        View promptView = LayoutInflater.from(context).inflate(R.layout.dialog_tip_4, null);
        // The close icon dismisses without calling either listener method.
        promptView.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        TextView tvMessage = promptView.findViewById(R.id.tv_tip_message);
        tvMessage.setText(msg);
        TextView leftPrompt = promptView.findViewById(R.id.tv_left_text);
        leftPrompt.setText(leftBtn);
        leftPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onLeftClick();
        });
        TextView rightPrompt = promptView.findViewById(R.id.tv_right_text);
        rightPrompt.setText(rightBtn);
        rightPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onRightClick();
        });
        dialog.setContentView(promptView);
        dialog.show();
    }

    /**
     * 带标题的提示，标题为空时隐藏
     */
    public static void showTitledNoticeDialog(Context context, String title, String msg, String leftBtn, String rightBtn, final DualClickListener listener) {
        Dialog dialog = new Dialog(context);
        View promptView = LayoutInflater.from(context).inflate(R.layout.dialog_tip_5, null);
        TextView tvTitle = promptView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // Unlike showTitledTipDialog, a non-empty title keeps the visibility that dialog_tip_5
        // gives it, and is not forced visible.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        }
        TextView tvMessage = promptView.findViewById(R.id.tv_tip_message);
        tvMessage.setText(msg);
        TextView leftPrompt = promptView.findViewById(R.id.tv_left_text);
        leftPrompt.setText(leftBtn);
        leftPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onLeftClick();
        });
        TextView rightPrompt = promptView.findViewById(R.id.tv_right_text);
        rightPrompt.setText(rightBtn);
        rightPrompt.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onRightClick();
        });
        dialog.setContentView(promptView);
        dialog.show();
    }

    /**
     * Same three-second self-dismiss as showTimedToast, for the icon variant. resId is passed
     * through to CustomTipToastDialog.
     */
    public static void showCustomTipToast(Context context, String msg, @DrawableRes int resId) {
        CustomTipToastDialog customTipToastDialog = new CustomTipToastDialog(context, msg, resId);
        customTipToastDialog.show();
        final Disposable timer = Observable.timer(3L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(t -> customTipToastDialog.dismiss());
        disposeOnDetach(customTipToastDialog, timer);
    }


}
