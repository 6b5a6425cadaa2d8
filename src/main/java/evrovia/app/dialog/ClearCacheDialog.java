/*
 * Measures the app's internal and external cache directories when the dialog is created. On the
 * sure button it frees Glide's memory cache and deletes everything under both directories. Either
 * button dismisses the dialog, and the size shown is measured once and never refreshed.
 */
package evrovia.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;

import java.io.File;

import evrovia.app.R;

/**
 * 清除缓存: shows the size of the app's cache folders (Glide's disk cache lives in the internal
 * one) and empties them, with Glide's memory cache, on 确定.
 */
public class ClearCacheDialog extends Dialog implements View.OnClickListener {

    Activity mContext;

    public ClearCacheDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_clear_cache);
        // getExternalCacheDir may return null when external storage is unavailable; sizeOf counts
        // that as 0.
        long size = sizeOf(mContext.getCacheDir()) + sizeOf(mContext.getExternalCacheDir());
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText("当前缓存" + Formatter.formatFileSize(mContext, size) + "，确定清除吗？");
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Glide requires clearMemory to run on the main thread, which onClick provides.
            Glide.get(mContext).clearMemory();
            deleteContents(mContext.getCacheDir());
            deleteContents(mContext.getExternalCacheDir());
            ToastUtils.show("清除成功");
        }
        dismiss();
    }

    /**
     * Sums recursively: listFiles is null for a plain file, so that file's length is returned, and
     * an empty directory sums to 0.
     */
    private static long sizeOf(File file) {
        if (file == null) return 0;
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Children are removed depth-first, so each directory is empty before its own delete. The top
     * directory stays, and failed deletes are ignored.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
