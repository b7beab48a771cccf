package com.aldanor.baby.ui.base;

/**
 * 页面展示通用接口
 */
public interface BaseView {

}
