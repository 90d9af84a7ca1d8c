// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), which no registry here serves.
package com.scwang.smartrefresh.layout.api;

/**
 * Handed to headers and footers when they are attached.
 */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
