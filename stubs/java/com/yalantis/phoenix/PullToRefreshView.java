// Stand-in for the Yalantis Phoenix PullToRefreshView: a frame around one scrolling child; a
// downward drag past a threshold while the child is at its top calls onRefresh
// (stubs/, not the vendor's code).
package com.yalantis.phoenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps one scrolling child and starts a refresh when the user drags down far enough while that
 * child is at its top. This stub only shifts the child down by half the drag and snaps it back on
 * release. Unlike the Phoenix library, which draws an animated refresh indicator above the
 * content, it draws nothing while refreshing.
 */
public class PullToRefreshView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float THRESHOLD_DP = 64f;

    private final int mTouchSlop;
    private final float mThreshold;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;

    public PullToRefreshView(Context pContext) {
        this(pContext, null);
    }

    public PullToRefreshView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        mTouchSlop = ViewConfiguration.get(pContext).getScaledTouchSlop();
        mThreshold = THRESHOLD_DP * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener pListener) {
        mListener = pListener;
    }

    /**
     * Shows or ends the refreshing state; does not call the listener.
     */
    public void setRefreshing(boolean pRefreshing) {
        mRefreshing = pRefreshing;
        if (!pRefreshing)
            moveChild(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent pEvent) {
        if (!isEnabled() || mRefreshing || childCanScrollUp())
            return false;
        switch (pEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = pEvent.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pEvent.getY() - mDownY > mTouchSlop)
                    mDragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        if (!isEnabled() || mRefreshing)
            return false;
        switch (pEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = pEvent.getY();
                return !childCanScrollUp();
            case MotionEvent.ACTION_MOVE:
                float pulled = pEvent.getY() - mDownY;
                if (pulled > mTouchSlop)
                    mDragging = true;
                if (mDragging)
                    moveChild(Math.max(0f, pulled / 2));
                return true;
            case MotionEvent.ACTION_UP:
                boolean refresh = mDragging && pEvent.getY() - mDownY >= mThreshold;
                mDragging = false;
                moveChild(0);
                if (refresh) {
                    mRefreshing = true;
                    if (mListener != null)
                        mListener.onRefresh();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                moveChild(0);
                return true;
        }
        return false;
    }

    private boolean childCanScrollUp() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(-1);
    }

    private void moveChild(float pOffset) {
        if (getChildCount() > 0)
            getChildAt(0).setTranslationY(pOffset);
    }
}
