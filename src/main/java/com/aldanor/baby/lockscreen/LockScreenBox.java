/*
 * Lets the user drag its content sideways and either snaps it back or flings it off screen.
 * onInterceptTouchEvent records the down x and returns true, so the whole gesture goes to
 * onTouchEvent, which scrolls with the finger and on release starts an OverScroller animation
 * chosen by speed and distance. computeScroll drives that animation frame by frame and, after a
 * closing swipe ends, calls the listener's left or right method once.
 */
package com.aldanor.baby.lockscreen;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

public class LockScreenBox extends RelativeLayout {

    /**
     * x of the last ACTION_DOWN, set in onInterceptTouchEvent; every drag offset is measured from
     * it.
     */
    private float mDownX;
    private OverScroller mOverScroller;
    /**
     * Set when a release passes the close threshold and cleared in computeScroll just before the
     * listener call, so the listener fires once per closing swipe.
     */
    private boolean mIsNeedClose = false;
    private VelocityTracker mVelocityTracker;
    private int mScreenWidth;
    private OnLockScreenListener mOnLockScreenListener;
    /**
     * LEFT or RIGHT from the last closing swipe; 0 before the first one, which matches neither
     * case.
     */
    private int mDirection;
    private final static int LEFT = 1;
    private final static int RIGHT = 2;

    public interface OnLockScreenListener{
        void onMoveLeft();
        void onMoveRight();
    }

    public LockScreenBox(Context context) {
        super(context);
        init();
    }

    public LockScreenBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LockScreenBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnLockScreenListener(OnLockScreenListener onLockScreenListener){
        mOnLockScreenListener = onLockScreenListener;
    }

    /**
     * Screen width is read once at construction; both the close threshold and the fling end point
     * depend on it.
     */
    private void init(){
        mOverScroller = new OverScroller(getContext(), new LinearInterpolator());

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        mScreenWidth = outMetrics.widthPixels;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // The tracker is created on the first touch and reused for later gestures.
        if(mVelocityTracker == null)
            mVelocityTracker = VelocityTracker.obtain();

        mVelocityTracker.addMovement(event);

        switch (event.getAction()){
            case MotionEvent.ACTION_MOVE:
                // scrollX = downX - x: dragging right by 100 px gives scrollX -100, which shows
                // the content shifted 100 px right.
                scrollTo((int) (mDownX - event.getX()), 0);
                break;
            case MotionEvent.ACTION_UP:
                VelocityTracker velocityTracker = mVelocityTracker;

                velocityTracker.computeCurrentVelocity(1, 0.01f);

                // Units of 500 make getXVelocity pixels per half second, so the 2000 threshold
                // below equals 4000 px/s.
                velocityTracker.computeCurrentVelocity(500);

                // Closes on a fast swipe or when the finger ends more than half the screen from
                // where it went down; on a 1080 px screen that is a drag over 540 px.
                if(Math.abs(velocityTracker.getXVelocity()) >= 2000 || mScreenWidth/2 < Math.abs(Math.abs(event.getX()) - mDownX)){

                    mIsNeedClose = true;

                    if(mDownX < event.getX()){
                        // left
                        mOverScroller.startScroll((int) (mDownX - event.getX()), 0, -mScreenWidth + (int) (event.getX() - mDownX), 0);
                        mDirection = LEFT;
                    }else{
                        // right
                        mOverScroller.startScroll((int) (mDownX - event.getX()), 0, mScreenWidth -(int) (mDownX - event.getX()), 0);
                        mDirection = RIGHT;
                    }
                }else{
                    // Below the threshold the content returns to offset 0, e.g. start -200 with dx
                    // +200.
                    mOverScroller.startScroll((int) (mDownX - event.getX()), 0, (int) (event.getX() - mDownX), 0);
                }

                // The redraw calls computeScroll, which starts the animation loop.
                invalidate();
                break;
        }

        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's position and schedules another frame until the
        // animation ends.
        if (mOverScroller.computeScrollOffset()){
            scrollTo(mOverScroller.getCurrX(), mOverScroller.getCurrY());
            postInvalidate();
        }else if(mIsNeedClose){
            mIsNeedClose = false;
            switch (mDirection){
                case LEFT:
                    if(mOnLockScreenListener != null)
                        mOnLockScreenListener.onMoveLeft();
                    break;
                case RIGHT:
                    if(mOnLockScreenListener != null)
                        mOnLockScreenListener.onMoveRight();
                    break;
            }

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event, ACTION_DOWN included, sends the whole gesture to this
        // view's onTouchEvent, so child views receive no touches.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                System.out.println(ev.getX());
                break;
        }


        return true;
    }
}
