// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): no registry here serves 2.x, and the served 3.x/4.x
// have another API. Written from the app's callers.
package com.chad.library.adapter.base.entity;

/** An item whose type picks its layout in a BaseMultiItemQuickAdapter. */
public interface MultiItemEntity {
    int getItemType();
}
