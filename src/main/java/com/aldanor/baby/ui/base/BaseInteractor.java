package com.aldanor.baby.ui.base;

/**
 * 具体数据操作接口的基础接口
 */
public interface BaseInteractor {

}
