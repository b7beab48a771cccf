package com.aldanor.baby.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

/**
 * 操作统一抽象类，内部包含所持有 View 的引用
 */
public abstract class BasePresenterImpl<T extends BaseView> {

    /**
     * 所持有的 View 的引用
     */
    protected T mBaseView;

    /**
     * 内置的 context 的引用
     */
    protected Context mContext;

    private Fragment mFragment;

    /**
     * 创建对应的 Presenter 的实现，需传递所持有的 View 的对象
     * @param pContext Presenter 中用到的 context 的对象
     * @param pBaseView 所持有的 View 的对象
     */
    public BasePresenterImpl(@NonNull Context pContext, @NonNull T pBaseView) {
        this.mContext = pContext;
        this.mBaseView = pBaseView;
        // init() runs from the base constructor, before subclass field initializers and
        // constructor bodies, so overrides must not rely on subclass fields.
        init();
    }

    public BasePresenterImpl(@NonNull Fragment pFragment, @NonNull T pBaseView) {
        // mContext is null if the fragment has no activity yet.
        this.mContext = pFragment.getActivity();
        this.mFragment = pFragment;
        this.mBaseView = pBaseView;
        init();
    }

    /**
     * mBaseView stays null with this constructor.
     */
    public BasePresenterImpl(@NonNull Context pContext) {
        this.mContext = pContext;
        init();
    }

    /**
     * 可由子类进行复写的初始化方法，在所有引用都初始化后会被调用
     */
    public void init() {

    }

}
