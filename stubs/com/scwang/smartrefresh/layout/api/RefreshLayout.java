// Stand-in for SmartRefreshLayout's RefreshLayout interface: what the refresh and load-more
// listeners receive to end the gesture they started.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    void finishRefresh(int delayed);

    void finishLoadmore(int delayed);
}
