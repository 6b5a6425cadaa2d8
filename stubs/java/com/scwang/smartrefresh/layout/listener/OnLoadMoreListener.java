// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): no registry here serves 1.x (2.x, served, moved to
// another package). Written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
