/*
 * View contract the post presenter drives to show the edit-and-publish page.
 */
package com.aldanor.baby.ui.activity.post;

import com.aldanor.baby.ui.base.BaseView;

public interface PostView extends BaseView{

    /**
     * 显示编辑与发表的页面
     */
    void showEditPostInfoPage();
}
