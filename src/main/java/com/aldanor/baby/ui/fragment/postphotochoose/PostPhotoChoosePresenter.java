/*
 * Declares what the photo-picking screen asks of its presenter: setup, loading and refreshing the
 * photo list, applying the incoming choice limits, previewing the selection, finishing and going
 * back.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;

public interface PostPhotoChoosePresenter extends BasePresenter
{
	//初始化数据
	void initData(@NonNull PostPhotoChooseAdapter photoChooseAdapter);

	//返回上一页
	void onBack();

	//跳转到上传的相册
	void navigateToPreviewUploadPhoto();

	//绑定数据
	void bindData();

	//完成照片的选择
	void choosePhotoFinish();

	//刷新照片列表
	void refreshPhotoList();

	//绑定是否被选中状态
	void bindChooseData(EditPostInfoFragment.NavigateToChoosePhotoPage pOrder);
}
