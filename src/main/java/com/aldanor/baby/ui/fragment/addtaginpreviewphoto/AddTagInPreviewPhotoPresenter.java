package com.aldanor.baby.ui.fragment.addtaginpreviewphoto;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

/**
 * 照片预览页添加标签界面Presenter层接口
 * <p>
 */
public interface AddTagInPreviewPhotoPresenter extends BasePresenter {

    /**
     * 初始化已选标签列表
     */
    void initSelectedTagList();

    /**
     * 初始化推荐标签列表
     */
    void initSuggestTagList();

    /**
     * 绑定标签的数据
     *
     * @param pageOrder
     */
    void bindTagData(AddTagInPreviewPhotoFragment.NavigateToAddTagPageOrder pageOrder);

    /**
     * 回退，重置已选标签列表
     */
    void onBack();

    /**
     * 完成添加标签，上传标签信息
     */
    void onFinish();

    /**
     * 根据输入的标签名称新建标签并加入已选标签列表
     *
     * @param pTagName 标签名称
     */
    void buildTag(@NonNull String pTagName);

}
