/*
 * Pull-to-refresh container. While isTop is set, a downward drag is taken from the children and
 * the content scrolls down by the drag distance divided by 2.5, with progress sent to an
 * OnRefreshListener. On release the listener gets refresh() if the drag reached maxRefreshPull, or
 * cancel() if not. An OverScroller then animates the offset back to zero through computeScroll.
 * downY is set in onInterceptTouchEvent and read in onTouchEvent, so the two handlers share one
 * gesture's state.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.aldanor.ssyjutil.util.CZDensity;

/*
 * 下拉刷新容器: 在顶部下拉时拦截触摸事件并滚动内容,
 * 下拉距离超过阈值后松手触发刷新, 否则取消, 并回弹到原位
 */
public class GalleryRefreshViewBox extends RelativeLayout {

    private float downY;
    /**
     * Drag distance of the current gesture, always zero or negative, and reset to 0 on each down.
     */
    private float moveY;
    private OverScroller mOverScroller;
    private float maxRefreshPull;
    private OnRefreshListener mOnRefreshListener;
    private boolean isTop=true;

    public GalleryRefreshViewBox(Context context){
        super(context);
        init();
    }

    public GalleryRefreshViewBox(Context context, AttributeSet attrs){
        super(context,attrs);
        init();
    }

    public GalleryRefreshViewBox(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init();
    }

    private void init() {
        mOverScroller=new OverScroller(getContext(),new LinearInterpolator());
        // This threshold is compared with the raw finger drag, not with the smaller scrolled
        // offset.
        maxRefreshPull = CZDensity.dp2px(getContext(), 150);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY=event.getY();
                moveY=0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward pull while at the top is intercepted, and all other moves stay
                // with the children.
                if(isTop&&downY<event.getY()){
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if(isTop&&downY<event.getY()){
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if(!isTop){
                    break;
                }
                // Clamped to zero or below, so an upward drag never scrolls the content up.
                // Example: downY 100 and y 400 give moveY -300 and scrollTo(0, -120).
                moveY=Math.min(0f, downY-event.getY());
                scrollTo(0, (int) (moveY / 2.5f));
                // Progress stays in [0, 1), so with a 450 px threshold the example above reports
                // about 0.67.
                if(Math.abs(moveY)<maxRefreshPull){
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.updateProgress(Math.abs(moveY) / maxRefreshPull);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mOnRefreshListener!=null){
                    // A tap with no drag leaves moveY at 0 and still yields cancel().
                    if(Math.abs(moveY)>=maxRefreshPull){
                        mOnRefreshListener.refresh();
                    }else{
                        mOnRefreshListener.cancel();
                    }
                }

                if(!isTop||moveY>=0){
                    break;
                }

                // The scroll starts at the current offset and moves by its negation, so it ends at
                // 0. For example, moveY -301 gives a start of -120 and a delta of 120.
                mOverScroller.startScroll(0,(int)(moveY/2.5f),0,(int)(-moveY/2.5f));
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mOnRefreshListener!=null){
                    if(Math.abs(moveY)>=maxRefreshPull){
                        mOnRefreshListener.refresh();
                    }else{
                        mOnRefreshListener.cancel();
                    }
                }

                if(!isTop||moveY>=0){
                    break;
                }

                mOverScroller.startScroll(0,(int)(moveY/2.5f),0,(int)(-moveY/2.5f));
                invalidate();
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Each draw advances the animation one frame, and postInvalidate requests the next frame
        // until the scroller finishes.
        if(mOverScroller.computeScrollOffset()){
            scrollTo(mOverScroller.getCurrX(),mOverScroller.getCurrY());
            postInvalidate();
        }
    }

    public boolean isTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public OnRefreshListener getOnRefreshListener() {
        return mOnRefreshListener;
    }

    public void setOnRefreshListener(OnRefreshListener pOnRefreshListener) {
        mOnRefreshListener = pOnRefreshListener;
    }
}
