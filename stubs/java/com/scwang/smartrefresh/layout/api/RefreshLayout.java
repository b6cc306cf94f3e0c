// Stand-in for SmartRefreshLayout's RefreshLayout: what a refresh or load-more listener may call.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableOverScrollDrag(boolean enabled);
}
