package com.daltadex.ztlibrary.listener;

import com.daltadex.ztlibrary.widget.WheelView;

/**
 * Receives the wheel and the index passed when a selection is reported.
 */
public interface OnWheelSelectedListener {
    /**
     * 滞留标签时调用OnWheelSelectedListener.
     * @param wheel the wheel view whose state has changed.
     */
    void onSelected(WheelView wheel,int selectedIndex);


}
