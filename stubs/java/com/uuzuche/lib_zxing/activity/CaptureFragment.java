// Stand-in for zxing-library 2.2 (com.uuzuche.lib_zxing) CaptureFragment: not served by any
// registry here. There is no camera here, so it only shows the layout given through
// CodeUtils.setFragmentArgs and never scans; pictures are read with CodeUtils.analyzeBitmap.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    /** Without a camera nothing is scanned, so the callback is never called. */
    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }
}
