// Stand-in for SmartRefreshLayout's load-more listener: called when the list is pulled up at its end.
package com.scwang.smartrefresh.layout.api;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
