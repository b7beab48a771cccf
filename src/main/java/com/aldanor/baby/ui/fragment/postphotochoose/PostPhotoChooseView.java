package com.aldanor.baby.ui.fragment.postphotochoose;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BaseView;

import java.util.List;

//图片选择的View
public interface PostPhotoChooseView extends BaseView
{
	//返回页面
	void onBack();

	//初始化标题
	void initToolbar(@NonNull View rootView);

	//初始化图片列表
	void initPhotoList(@NonNull RecyclerView.Adapter photoListAdapter);

	//跳转到预览页面
	void navigateToChoosePreviewPage(@NonNull List<UploadPhotoChooseItemData> photoChooseListDatas,
	                                 @NonNull List<UploadPhotoChooseItemData> pChoosePhoto,
	                                 int pIndex,
	                                 long pBabyID);


	//更新选中的数量
	void updateChooseCount(@NonNull String pUploadWithCount);

	//完成图片的选择
	void onFinish();
}
