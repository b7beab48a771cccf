package com.aldanor.baby.ui.base;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * 通用页面操作集，定义基本的页面操作的方式
 */
public interface BasePresenter {

    /**
     * 初始化页面中的 UI 组件并进行一些基本的数据绑定
     * @param pContainer 页面主节点
     */
    void initView(@NonNull View pContainer);

}
