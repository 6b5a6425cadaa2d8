package com.daltadex.ztlibrary.listener;

/**
 * Single callback that receives a string and a long date.
 */
public interface OnTimeChangedListener {
     void onTimeChanged(String temperature,long date);
}
