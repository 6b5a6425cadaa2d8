package com.daltadex.ztlibrary.listener;

import com.daltadex.ztlibrary.widget.WheelView;

/**
 * Paired callbacks that are told when a wheel starts and stops scrolling.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollFinished(WheelView wheel);
}
