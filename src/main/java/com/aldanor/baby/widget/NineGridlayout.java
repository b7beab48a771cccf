/*
 * Lays out up to nine remote photos as a grid of square cells, three per row. setImagesData trims
 * or appends child views to match the list, sets each one's image URI and requests layout.
 * onMeasure then sizes every child as one cell, or a lone child as a square two cells and a gap
 * wide. onLayout places children by index, using the measured width as both the cell edge and the
 * row and column step. Clicks report the cell index together with the list last passed in, which
 * the grid keeps in mMBeans.
 */
package com.aldanor.baby.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.network.bean.PicInfoBean;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.ssyjutil.util.CZDensity;

import java.util.List;

/**
 * 九宫格图片布局：最多显示 9 张，每行 3 张；只有 1 张时显示为较大的方图（两格宽）
 */
public class NineGridlayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMN_COUNT = 3;

    /**
     * Space between cells, in pixels.
     */
    private int mGap;

    private List<PicInfoBean> mPicInfoBeans;

    private OnPhotoClickListener mOnPhotoClickListener;

    public NineGridlayout(Context context) {
        super(context);
        mGap = CZDensity.dp2px(context, 3);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = CZDensity.dp2px(context, 3);
    }

    public void setOnPhotoClickListener(OnPhotoClickListener pOnPhotoClickListener) {
        mOnPhotoClickListener = pOnPhotoClickListener;
    }

    /**
     * Shows the first nine photos of the list; a null or empty list hides the grid. Child views
     * are reused between calls, so a recycled row only changes the image URIs.
     */
    public void setImagesData(List<PicInfoBean> pPicInfoBeans) {
        mPicInfoBeans = pPicInfoBeans;
        if (pPicInfoBeans == null || pPicInfoBeans.isEmpty()) {
            removeAllViews();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Lists longer than nine show only the first nine, but the click listener still receives
        // the whole list.
        int count = Math.min(pPicInfoBeans.size(), MAX_COUNT);
        // Drops surplus children, then adds the missing ones.
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        for (int i = getChildCount(); i < count; i++) {
            // Each new child keeps its creation index for clicks; children are only appended or
            // removed from the end, so that index always equals the child's position.
            addView(_createPhotoView(i));
        }
        for (int i = 0; i < count; i++) {
            SimpleDraweeView photoView = (SimpleDraweeView) getChildAt(i);
            // PathConvert.PHOTO_SIZE is appended to the photo address before it is turned into a
            // remote URL.
            photoView.setImageURI(Uri.parse(PathConvert.getImageRemoteUrl(pPicInfoBeans.get(i).getAddress() + PathConvert.PHOTO_SIZE)));
        }
        requestLayout();
    }

    private SimpleDraweeView _createPhotoView(final int pPosition) {
        SimpleDraweeView photoView = new SimpleDraweeView(getContext());
        photoView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        photoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPhotoClickListener != null) {
                    // The list is read at click time, so a reused cell reports the current list
                    // rather than the one it was created with.
                    mOnPhotoClickListener.onClick(pPosition, mPicInfoBeans);
                }
            }
        });
        return photoView;
    }

    /**
     * Cell edge for the given width: three cells and two gaps fill the row.
     */
    private int _getCellSize(int pWidth) {
        // Example: width 300 px and gap 9 px give (300 - 18) / 3 = 94 px; Math.max stops a width
        // narrower than the two gaps from giving a negative size.
        return Math.max(0, (pWidth - mGap * (COLUMN_COUNT - 1)) / COLUMN_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width inside the padding is shared among the cells.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int cellSize = _getCellSize(width);
        int height = 0;
        if (count == 1) {
            // A single photo spans two cells plus the gap between them: with 94 px cells and a 9
            // px gap it is a 197 px square.
            int size = cellSize * 2 + mGap;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            height = size;
        } else if (count > 1) {
            // Rounds up: 4 photos need 2 rows, 9 need 3.
            int rows = (count + COLUMN_COUNT - 1) / COLUMN_COUNT;
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY));
            }
            // Gaps only fall between rows; with no children the height stays 0 and only the
            // padding counts.
            height = rows * cellSize + (rows - 1) * mGap;
        }
        // The width is taken from the spec as is; resolveSize lets an exact or at-most height spec
        // override or cap the content height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            // Because the step is the child's measured width, a single large photo sits at the top
            // left with no offset.
            int left = getPaddingLeft() + (i % COLUMN_COUNT) * (size + mGap);
            int top = getPaddingTop() + (i / COLUMN_COUNT) * (size + mGap);
            child.layout(left, top, left + size, top + size);
        }
    }

    /**
     * 图片点击回调：position 为被点击图片的下标，pics 为当前显示的整组图片
     */
    public interface OnPhotoClickListener {
        void onClick(int position, List<PicInfoBean> pics);
    }
}
