// Stand-in for SmartRefreshLayout: a layout around one list. A drag down while the list is at its
// top, or up while it is at its end, longer than TRIGGER_DP calls the refresh or load-more
// listener; until finishRefresh/finishLoadmore has run no new pull starts.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int TRIGGER_DP = 50;

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private float downY;
    private boolean dragging;
    private boolean busy;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> busy = false, delayed);
    }

    @Override
    public void finishLoadmore(int delayed) {
        // Both finish calls clear the one busy flag, so either one ends whichever pull is running,
        // where the library tracks refreshing and loading as separate states.
        postDelayed(() -> busy = false, delayed);
    }

    /** True when a drag of dy (down is positive) may pull past the list's edge. */
    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (busy || content == null || Math.abs(dy) <= touchSlop) {
            return false;
        }
        return dy > 0 ? refreshListener != null && !content.canScrollVertically(-1)
                : loadmoreListener != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = canPull(event.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canPull(dy);
                }
                if (dragging) {
                    // Only the list moves, at half the finger distance; no header or footer view
                    // is drawn, unlike the library, which shows them while pulling.
                    getChildAt(0).setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = dragging && event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dy) >= triggerDistance && canPull(dy);
                dragging = false;
                if (getChildAt(0) != null) {
                    getChildAt(0).animate().translationY(0);
                }
                if (pulled) {
                    busy = true;
                    if (dy > 0) {
                        refreshListener.onRefresh(this);
                    } else {
                        loadmoreListener.onLoadmore(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
