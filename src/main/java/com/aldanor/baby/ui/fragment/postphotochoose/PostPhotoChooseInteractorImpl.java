/*
 * Backs the photo-picking screen with one list adapter whose first item is a camera entry. On a
 * background thread it fills the adapter with every system image, each wrapped as a photo item
 * with an empty tag list. It then answers the presenter's requests against that adapter's
 * selected-photo list. getPhotoListAdapter must run before loadImageData, bindChooseState,
 * filterPreviewChoosePhoto, choosePhotoFinish and refreshPhotoList, because they use the adapter
 * without a null check; only filterBackData copes with a missing adapter. Results leave through
 * listener callbacks, a toast order and a sticky finish order posted on the default EventBus.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;
import com.aldanor.baby.util.DialogUtil;
import com.aldanor.baby.util.systemimage.ImageDataHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostPhotoChooseInteractorImpl extends BaseInteractorImpl implements PostPhotoChooseInteractor
{
	/**
	 * Created once by getPhotoListAdapter and reused after that; it holds both the displayed items
	 * and the selected-photo list that the other methods read.
	 */
	private PostPhotoChooseAdapter mPostPhotoChooseAdapter; //图片相关的适配器

	/**
	 * Set from the navigation order in bindChooseState and passed on to preview navigation. When
	 * getPhotoListAdapter runs first, the adapter is built with the default 0 and gets the real id
	 * later through setBabyID.
	 */
	private long mBabyId;

	public PostPhotoChooseInteractorImpl(@NonNull Fragment pFragment)
	{
		super(pFragment);
	}

	@Override
	public void loadImageData(@NonNull final OnPhotoClickListener pOnPhotoClickListener)
	{
		// The observable is bound to the fragment's lifecycle through AppObservable. Image
		// scanning runs on a new thread, and results arrive on the main thread, where the adapter
		// may be touched.
		AppObservable.bindSupportFragment(mFragment,
				Observable.create(new Observable.OnSubscribe<List<UploadPhotoChooseItemData>>()
				{
					@Override
					public void call(Subscriber<? super List<UploadPhotoChooseItemData>> subscriber)
					{
						List<ImageDataHelper.ImageItem> sysImages = ImageDataHelper.getAllImage(mContext);

						final List<UploadPhotoChooseItemData> uploadPhotoChooseItemDatas
								= new ArrayList<>();

						// Each image becomes a PHOTO item with its own new, empty tag list, so no
						// two photos share a tag list.
						for (int i = 0; i < sysImages.size(); i++)
						{
							uploadPhotoChooseItemDatas.add(
									new UploadPhotoChooseItemData(
											UploadPhotoChooseItemData.ItemType.PHOTO,
											sysImages.get(i),
											new ArrayList<TagBean>()));
						}

						// A single onNext is emitted, and the main-thread subscriber then appends
						// the items and redraws the whole list.
						subscriber.onNext(uploadPhotoChooseItemDatas);
					}
				}))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<List<UploadPhotoChooseItemData>>()
				{
					@Override
					public void onCompleted()
					{
					}

					@Override
					public void onError(Throwable e)
					{
						e.printStackTrace();
					}

					@Override
					public void onNext(List<UploadPhotoChooseItemData> pPhotos)
					{
						// The selection is reset to an empty list before the photos are appended,
						// so a reload starts with nothing chosen. The camera item added by
						// getPhotoListAdapter stays at the head.
						mPostPhotoChooseAdapter.setSelectedPhotos(new ArrayList<UploadPhotoChooseItemData>());

						mPostPhotoChooseAdapter.setOnPhotoClickListener(pOnPhotoClickListener);

						mPostPhotoChooseAdapter.getAdapterDataList().addAll(pPhotos);

						mPostPhotoChooseAdapter.notifyDataSetChanged();
					}
				});
	}

	@Override
	public void filterPreviewChoosePhoto(@NonNull OnNavigatePreviewChoosePhotoListener pOnNavigatePreviewChoosePhotoListener)
	{
		// With nothing selected, only a toast order is posted and no navigation happens.
		if (mPostPhotoChooseAdapter.getSelectedPhotos().size() == 0)
		{
			EventBus.getDefault().post(
					new BaseActivity.ShowToastOrder(mContext.getString(R.string.preview_upload_please_choose_photo)));
		}
		else
		{
			// The page list is a fresh copy of the selection, while the second argument is
			// whatever getSelectedPhotos returns; index 0 starts the preview at the first selected
			// photo.
			ArrayList<UploadPhotoChooseItemData> previewPhotoList = new ArrayList<>();
			previewPhotoList.addAll(mPostPhotoChooseAdapter.getSelectedPhotos());

			pOnNavigatePreviewChoosePhotoListener.onNavigateToPreviewChoosePhotoPage(previewPhotoList, mPostPhotoChooseAdapter.getSelectedPhotos(), 0, mBabyId);
		}
	}

	@Override
	public void filterBackData(@NonNull final OnFilterBackListener onFilterBackListener)
	{
		// Leaving is immediate when no adapter exists yet or nothing is selected. Otherwise a
		// confirmation dialog appears, and only its OK button calls onBack, while cancel keeps the
		// page open.
		if (mPostPhotoChooseAdapter == null || mPostPhotoChooseAdapter.getSelectedPhotos().size() <= 0)
		{
			onFilterBackListener.onBack();
		}
		else
		{
			DialogUtil.getInstance().showDialogWithTitleAndContent(mContext,
					mContext.getString(R.string.progress_warning_title),
					mContext.getString(R.string.progress_give_up_content),
					new DialogUtil.DialogButtonCallback()
					{
						@Override
						public void ok()
						{
							onFilterBackListener.onBack();
						}

						@Override
						public void cancel()
						{
						}
					});
		}
	}

	@Override
	public void choosePhotoFinish()
	{
		// Posted as a sticky event, so a subscriber that registers after this page finishes still
		// receives the selection.
		EventBus.getDefault().postSticky(new PostPhotoChooseFragment.ChoosePhotoFinishOrder(mPostPhotoChooseAdapter.getSelectedPhotos()));
	}

	@Override
	public void refreshPhotoList()
	{
		mPostPhotoChooseAdapter.notifyDataSetChanged();
	}

	@Override
	public void bindChooseState(EditPostInfoFragment.NavigateToChoosePhotoPage pOrder,
	                            @NonNull OnPhotoClickListener photoClickListener)
	{
		//设置Id
		mBabyId = pOrder.getBabyID();
		//设置最大可选数量
		mPostPhotoChooseAdapter.setMaxChoose(pOrder.getChooseCount());
		//设置宝宝ID
		mPostPhotoChooseAdapter.setBabyID(pOrder.getBabyID());

		mPostPhotoChooseAdapter.setOnPhotoClickListener(photoClickListener);

		// Reports a count text right away, formatted with 0 as the number chosen and the order's
		// choose count as the limit, for example 0 and 9 for a limit of nine.
		photoClickListener.onCheckChoosePhoto(
				String.format(mContext.getString(R.string.choose_photo_success_index),
						0, pOrder.getChooseCount()));
	}

	/**
	 * 获得图集里面的图片
	 */
	@NonNull
	@Override
	public RecyclerView.Adapter getPhotoListAdapter()
	{
		// Built once with a single CAMERA item that has no image, so the camera tile comes before
		// the photos that loadImageData appends; later calls return the same instance.
		if (mPostPhotoChooseAdapter == null)
		{
			ArrayList<UploadPhotoChooseItemData> uploadPhotoChooseItemDatas = new ArrayList<>();
			uploadPhotoChooseItemDatas.add(
					new UploadPhotoChooseItemData(UploadPhotoChooseItemData.ItemType.CAMERA, null));
			mPostPhotoChooseAdapter = new PostPhotoChooseAdapter(mContext, uploadPhotoChooseItemDatas, mBabyId);
		}
		return mPostPhotoChooseAdapter;
	}
}
