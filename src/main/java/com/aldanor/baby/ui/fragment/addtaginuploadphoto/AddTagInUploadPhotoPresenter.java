/*
 * Declares what the tag-picking page's view can ask of its presenter: creating the two tag lists,
 * binding a photo's tag data, leaving with or without keeping the edits, and creating a new tag by
 * name.
 */
package com.aldanor.baby.ui.fragment.addtaginuploadphoto;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface AddTagInUploadPhotoPresenter extends BasePresenter {

    /**
     * 初始化当前选中标签列表
     */
    void initSelectedTagList();

    /**
     * 初始化建议标签列表
     */
    void initSuggestTagList();

    /**
     * 更新标签内容
     * @param pageOrder 图片标签操作对象
     */
    void bindTagData(AddTagInUploadPhotoFragment.NavigateToAddTagPageOrder pageOrder);

    /**
     * 后退
     */
    void onBack();

    /**
     * 提交修改标签
     */
    void onFinish();

    /**
     * 建立新标签
     * @param pTagName 标签名
     */
    void buildTag(@NonNull String pTagName);
}
