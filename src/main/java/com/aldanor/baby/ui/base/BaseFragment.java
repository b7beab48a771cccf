/*
 * Fills in a shared title bar inside a given container view. Each helper looks up fixed-ID
 * children (iv_left, tv_title, tv_right, tv_left, iv_right) with ButterKnife.findById, sets their
 * content and makes them visible. Subclasses call one helper after inflating a layout that holds
 * those IDs, as AddTagInPreviewPhotoFragment does in onCreateView. The helpers only ever switch
 * views to VISIBLE, so any bar view a helper does not touch keeps the visibility the layout gave
 * it.
 */
package com.aldanor.baby.ui.base;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

/**
 * 具有初始化 title bar 功能的 Fragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Back icon, title and right-hand text; AddTagInPreviewPhotoFragment uses this, and its binder
     * wires iv_left to onClickBack and tv_right to onClickFinish.
     */
    protected void initBarBackIconTitleRightText(@NonNull View pContainer, @NonNull String pTitle, @NonNull String pRightText) {
        // 设置后退左侧图标并显示
        ImageView ivLeft = ButterKnife.findById(pContainer, R.id.iv_left);
        ivLeft.setVisibility(View.VISIBLE);
        // getActivity() is null while the fragment is detached and ContextCompat.getDrawable needs
        // a Context, so call this only while attached, e.g. from onCreateView.
        ivLeft.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.back));

        // 设置标题并显示
        TextView tvTitle = ButterKnife.findById(pContainer, R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(pTitle);

        // 设置右侧文本并显示
        TextView tvRight = ButterKnife.findById(pContainer, R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(pRightText);
    }

    /**
     * Same as initBarBackIconTitleRightText without the right text; tv_right is left as the layout
     * set it.
     */
    protected void initBarBackIconTitle(@NonNull View pContainer, @NonNull String pTitle) {
        // 设置后退左侧图标并显示
        ImageView ivLeft = ButterKnife.findById(pContainer, R.id.iv_left);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.back));

        // 设置标题并显示
        TextView tvTitle = ButterKnife.findById(pContainer, R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(pTitle);
    }

    /**
     * Title only; no left or right bar view is changed.
     */
    protected void initSingleTitle(@NonNull View pContainer, @NonNull String pTitle) {
        // 设置标题并显示
        TextView tvTitle = ButterKnife.findById(pContainer, R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(pTitle);
    }

    /**
     * Unlike the other helpers, the left side is text (tv_left) rather than the back icon, and the
     * right image comes from the caller instead of a resource.
     */
    protected void initBar(@NonNull View pContainer, @NonNull String pTitle, @NonNull String pLeftText, @NonNull Drawable pDrawable) {
        // 设置中间的标题
        TextView tvTitle = ButterKnife.findById(pContainer, R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(pTitle);

        // 设置左侧的文本
        TextView tvLeft = ButterKnife.findById(pContainer, R.id.tv_left);
        tvLeft.setText(pLeftText);
        tvLeft.setVisibility(View.VISIBLE);
        // 设置右侧的图片
        ImageView sdvRight = ButterKnife.findById(pContainer, R.id.iv_right);
        sdvRight.setImageDrawable(pDrawable);
        sdvRight.setVisibility(View.VISIBLE);
    }

}
