package com.daltadex.ztlibrary.listener;

/**
 * Single callback that receives the time text and its millis.
 */
public interface OnTimeChangedListener {
     void onTimeChanged(String timeText,long millis);
}
