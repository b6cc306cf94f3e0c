// Stand-in for SmartRefreshLayout: hosts its content child and runs the refresh and load-more
// listeners: a pull down at the content's top refreshes, a pull up at its end loads more, and
// autoRefresh() refreshes as the pull would. The content does not move while it is pulled.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** How far a pull must go, in dp, to start a refresh or load-more when released. */
    private static final int PULL_DP = 60;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * Takes the touches from the content once a drag goes down while the content is at its top,
     * or up while it is at its end; other drags scroll the content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pulls(ev.getY() - downY, ViewConfiguration.get(getContext()).getScaledTouchSlop());
        }
        return false;
    }

    /** Follows a pull; releasing it past PULL_DP starts a refresh (down) or a load-more (up). */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (pulls(dy, PULL_DP * getResources().getDisplayMetrics().density)) {
                if (dy > 0) {
                    autoRefresh();
                } else {
                    loadMore();
                }
            }
        }
        return true;
    }

    /** Whether a drag of dy (down positive) beyond distance pulls the content past an end. */
    private boolean pulls(float dy, float distance) {
        if (getChildCount() == 0) {
            return false;
        }
        if (dy > distance) {
            return !getChildAt(0).canScrollVertically(-1);
        }
        return dy < -distance && enableLoadMore && !getChildAt(0).canScrollVertically(1);
    }

    /**
     * Starts a refresh: the refresh listener runs on the main looper's next turn. Returns false
     * while a refresh or load-more is still unfinished.
     */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /**
     * Starts a load-more: the load-more listener runs on the main looper's next turn. Does
     * nothing when load-more is off or a refresh or load-more is still unfinished.
     */
    private void loadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /**
     * The content never moves while pulled here, so an over-scroll drag shows nothing: nothing
     * changes.
     */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }
}
