package com.daltadex.ztlibrary.listener;

import com.daltadex.ztlibrary.widget.WheelView;

/**
 * Implement to receive old and new values for a wheel.
 */
public interface OnWheelChangedListener {

    /**
     * 滚轮改变时调用
     * @param wheel
     * @param oldValue
     * @param newValue
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
