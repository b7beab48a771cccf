/*
 * Connects the photo-picking view to an interactor that this class creates itself. Each user
 * action is forwarded to the interactor, which reports back through anonymous listeners or through
 * this object, since it is also the photo-click listener. initView must run before bindData and
 * bindChooseData, because it makes the interactor create the list adapter they depend on. Photo
 * clicks leave as a sticky EventBus order for the preview page, and count updates go straight to
 * the view.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;
import com.aldanor.baby.ui.fragment.previewpostchoosephoto.PreviewPostChoosePhotoFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PostPhotoChoosePresenterImpl extends BasePresenterImpl<PostPhotoChooseView>
		implements PostPhotoChoosePresenter, OnPhotoClickListener
{
	/**
	 * Created in the constructor from the same fragment; every presenter action delegates to it.
	 */
	private PostPhotoChooseInteractor mPostPhotoChooseInteractor;

	public PostPhotoChoosePresenterImpl(@NonNull Fragment pFragment,
	                                    @NonNull PostPhotoChooseView pBaseView)
	{
		super(pFragment, pBaseView);

		mPostPhotoChooseInteractor = new PostPhotoChooseInteractorImpl(pFragment);
	}

	@Override
	public void initData(@NonNull PostPhotoChooseAdapter photoChooseAdapter)
	{

	}

	@Override
	public void onBack()
	{
		// The view closes only when the interactor's listener fires, either at once or after the
		// user confirms the discard dialog.
		mPostPhotoChooseInteractor.filterBackData(new OnFilterBackListener()
		{
			@Override
			public void onBack()
			{
				mBaseView.onBack();
			}
		});
	}

	@Override
	public void navigateToPreviewUploadPhoto()
	{
		mPostPhotoChooseInteractor.filterPreviewChoosePhoto(
				new OnNavigatePreviewChoosePhotoListener()
				{
					@Override
					public void onNavigateToPreviewChoosePhotoPage(@NonNull List<UploadPhotoChooseItemData> photoChooseListDatas,
					                                               @NonNull List<UploadPhotoChooseItemData> pChoosePhoto,
					                                               int pIndex,
					                                               long pBabyID)
					{
						mBaseView.navigateToChoosePreviewPage(photoChooseListDatas, pChoosePhoto, pIndex, pBabyID);
					}
				});
	}

	@Override
	public void bindData()
	{
		// Passes this presenter as the click listener, so taps on photos come back to
		// onPhotoClick.
		mPostPhotoChooseInteractor.loadImageData(this);
	}

	@Override
	public void initView(@NonNull View view)
	{
		// The toolbar is set up first, then the list is attached with the adapter that the
		// interactor creates on first request.
		mBaseView.initToolbar(view);
		mBaseView.initPhotoList(mPostPhotoChooseInteractor.getPhotoListAdapter());
	}

	@Override
	public void choosePhotoFinish()
	{
		// The sticky finish order is posted before the view closes, so the result is already
		// queued when the page goes away.
		mPostPhotoChooseInteractor.choosePhotoFinish();

		mBaseView.onFinish();
	}

	@Override
	public void refreshPhotoList()
	{
		mPostPhotoChooseInteractor.refreshPhotoList();
	}

	@Override
	public void bindChooseData(EditPostInfoFragment.NavigateToChoosePhotoPage pOrder)
	{
		mPostPhotoChooseInteractor.bindChooseState(pOrder, this);
	}

	@Override
	public void onPhotoClick(@NonNull List<UploadPhotoChooseItemData> photoChooseListDatas,
	                         @NonNull List<UploadPhotoChooseItemData> pChoosePhoto,
	                         int pIndex,
	                         long pBabyID,
	                         int pMaxChoose)
	{
		// Posted sticky so the preview fragment still receives the list, selection, start index,
		// baby id and selection limit even if it registers after this call.
		EventBus.getDefault().postSticky(
				new PreviewPostChoosePhotoFragment.NavigateToPreviewChoosePageOrder(
						photoChooseListDatas,
						pChoosePhoto,
						pIndex,
						pBabyID,
						pMaxChoose));
	}

	@Override
	public void onCheckChoosePhoto(@NonNull String pUploadWithCount)
	{
		mBaseView.updateChooseCount(pUploadWithCount);
	}
}
