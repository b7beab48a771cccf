/*
 * Presenter contract for the post screen, with one navigation call.
 */
package com.aldanor.baby.ui.activity.post;

import com.aldanor.baby.ui.base.BasePresenter;

public interface PostPresenter extends BasePresenter {

    /**
     * 显示编辑与发表的页面
     */
    void showEditPostInfoPage();
}
