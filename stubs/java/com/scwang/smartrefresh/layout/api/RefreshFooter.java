// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), which no registry here serves.
package com.scwang.smartrefresh.layout.api;

/**
 * The view shown below the content while it is pulled up and loading.
 */
public interface RefreshFooter extends RefreshInternal {
    /** Told whether all data is loaded; returns whether the footer shows that. */
    boolean setNoMoreData(boolean noMoreData);
}
