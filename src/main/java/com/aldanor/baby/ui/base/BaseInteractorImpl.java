package com.aldanor.baby.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

/**
 * 数据操作实现基类
 */
public abstract class BaseInteractorImpl {

    /**
     * 初始化该数据操作实现时候用到的上下文对象
     */
    protected Context mContext;

    /**
     * Set only by the Fragment constructor; it stays null when built from a Context.
     */
    protected Fragment mFragment;

    /**
     * 使用 Context 来初始化
     * @param pContext 所使用的上下文对象
     */
    public BaseInteractorImpl(@NonNull Context pContext) {
       this.mContext = pContext;
    }

    /**
     * 使用 Fragment 来初始化
     * @param pFragment 所使用的 Fragment 对象
     */
    public BaseInteractorImpl(@NonNull Fragment pFragment) {
        this.mFragment = pFragment;
        // getActivity() returns null if the fragment is not attached yet, which leaves mContext
        // null.
        this.mContext = pFragment.getActivity();
    }

}
