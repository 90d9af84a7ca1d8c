// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), which no registry here serves.
package com.scwang.smartrefresh.layout.api;

/**
 * The view shown above the content while it is pulled down and refreshing.
 */
public interface RefreshHeader extends RefreshInternal {
}
