/*
 * A chainable options holder for TimeWheelDialog. Each setter stores one value and returns the
 * builder. show() creates a new dialog, copies every stored option into it and shows it, so
 * repeated show calls open separate dialogs. Defaults keep the blurred background and all four
 * listed wheels visible. Null texts and zero colors leave the layout's own text and colors.
 */
package com.daltadex.ztlibrary;

import android.app.Activity;

import com.daltadex.ztlibrary.listener.OnTimeChangedListener;

public class TimeWheelDialogBuilder {

    /**
     * Mirrors the dialog's own default, so the background is blurred unless turned off.
     */
    boolean showBackground = true;
    int cancelTextColor, confirmTextColor;
    String cancelText, confirmText;
    boolean cyclic, fiveMinuteStep;

    OnTimeChangedListener listener;

    String title;

    Activity activity;

    /**
     * Default matches the dialog's four controllable wheels: year, date, hour and minute.
     */
    boolean[] visibleWheels = new boolean[]{true, true, true, true};

    public static TimeWheelDialogBuilder create() {
        return new TimeWheelDialogBuilder();
    }

    /**
     * The activity becomes the dialog's context and the source of the background screenshot, so it
     * must be set before show.
     */
    public TimeWheelDialogBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public TimeWheelDialogBuilder setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
        return this;
    }

    public TimeWheelDialogBuilder setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public TimeWheelDialogBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimeWheelDialogBuilder setConfirmTextColor(int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
        return this;
    }

    public TimeWheelDialogBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public TimeWheelDialogBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimeWheelDialogBuilder setFiveMinuteStep(boolean fiveMinuteStep) {
        this.fiveMinuteStep = fiveMinuteStep;
        return this;
    }

    public TimeWheelDialogBuilder setListener(OnTimeChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public TimeWheelDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public TimeWheelDialogBuilder setVisibleWheels(boolean[] visibleWheels) {
        this.visibleWheels = visibleWheels;
        return this;
    }

    /**
     * Options must be copied before show, because the dialog reads them only in its onCreate.
     */
    public void show() {
        TimeWheelDialog timeWheelDialog = new TimeWheelDialog(activity, title, listener);
        timeWheelDialog.setShowBackground(showBackground);
        timeWheelDialog.setCancelTextColor(cancelTextColor);
        timeWheelDialog.setCancelText(cancelText);
        timeWheelDialog.setConfirmTextColor(confirmTextColor);
        timeWheelDialog.setConfirmText(confirmText);
        timeWheelDialog.setCyclic(cyclic);
        timeWheelDialog.setFiveMinuteStep(fiveMinuteStep);
        timeWheelDialog.setVisibleWheels(visibleWheels);
        timeWheelDialog.show();
    }

}
