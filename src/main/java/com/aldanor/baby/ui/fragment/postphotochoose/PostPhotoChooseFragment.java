/*
 * Shows the photo grid for picking photos to post and forwards user actions to a presenter it
 * creates on first view creation. While started it takes its pick limit from a sticky EventBus
 * order, passes that order to the presenter, and later sends the limit on in the sticky order that
 * opens the preview page. The presenter calls back through the view methods to set up the toolbar
 * and grid, update the count text and go back. The inflated view and presenter survive view
 * recreation, so coming back only refreshes the list.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;
import com.aldanor.baby.ui.fragment.previewpostchoosephoto.PreviewPostChoosePhotoFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PostPhotoChooseFragment extends BaseFragment implements PostPhotoChooseView {
	public static final String TAG = "PostPhotoChooseFragment";

	public PostPhotoChoosePresenter mPostPhotoChoosePresenter;

	@Bind(R.id.rv_photo_choose)
	RecyclerView mRvPhotoChoose;
	@Bind(R.id.tv_right)
	TextView mTvUpload;

	/**
	 * Inflated root kept after the first onCreateView; when it is set the presenter already
	 * exists.
	 */
	private View view;
	/**
	 * The most photos the bound choose order lets the user pick.
	 */
	private int mMaxChoose = 9;

	public static class ChoosePhotoFinishOrder {
		private List<UploadPhotoChooseItemData> mUploadPhotoChooseItemDatas;

		public ChoosePhotoFinishOrder (List<UploadPhotoChooseItemData> uploadPhotoChooseItemDatas) {
			mUploadPhotoChooseItemDatas = uploadPhotoChooseItemDatas;
		}

		public List<UploadPhotoChooseItemData> getUploadPhotoChooseItemDatas() {
			return mUploadPhotoChooseItemDatas;
		}

		public void setUploadPhotoChooseItemDatas(List<UploadPhotoChooseItemData> uploadPhotoChooseItemDatas) {
			mUploadPhotoChooseItemDatas = uploadPhotoChooseItemDatas;
		}
	}

	public PostPhotoChooseFragment() {

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binding comes first so the grid and count fields are filled before the presenter's
		// initView and bindData run.
		if (null == view) {
			view = inflater.inflate(R.layout.view_post_photo_choose, container, false);
			ButterKnife.bind(this, view);
			mPostPhotoChoosePresenter = new PostPhotoChoosePresenterImpl(this, this);

			mPostPhotoChoosePresenter.initView(view);
			mPostPhotoChoosePresenter.bindData();
		} else {
			// A recreated view reuses the same root, rebinding it and only refreshing the list
			// rather than reloading data.
			ButterKnife.bind(this, view);
			mPostPhotoChoosePresenter.refreshPhotoList();
		}

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sticky registration delivers a choose order posted before this fragment started; onStop
		// unregisters to match.
		EventBus.getDefault().registerSticky(this);
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	/**
	 * Hands the sticky choose order to the presenter, then removes it.
	 */
	public void onEventMainThread(final EditPostInfoFragment.NavigateToChoosePhotoPage pOrder) {
		mMaxChoose = pOrder.getChooseCount();
		mPostPhotoChoosePresenter.bindChooseData(pOrder);
		// Removing the sticky order keeps it from being delivered again on the next onStart.
		EventBus.getDefault().removeStickyEvent(pOrder);
	}

	@Override
	public void onBack() {
		getActivity().onBackPressed();
	}

	/**
	 * Finishing and going back both end the same way, through the activity's back handling.
	 */
	@Override
	public void onFinish() {
		getActivity().onBackPressed();
	}

	@Override
	public void initToolbar(@NonNull View view) {
		initBarBackIconTitleRightText(view, getString(R.string.choose_photo_phone_gallery), getString(R.string.choose_photo_success));
	}

	@Override
	public void navigateToChoosePreviewPage(@NonNull List<UploadPhotoChooseItemData> photoChooseListDatas
			, @NonNull List<UploadPhotoChooseItemData> pChoosePhoto, int pIndex, long pBabyID) {
		// Posted sticky so the preview page still gets it if it registers afterwards. The limit
		// passed is the choose order's.
		EventBus.getDefault().postSticky(new PreviewPostChoosePhotoFragment.NavigateToPreviewChoosePageOrder(
				photoChooseListDatas, pChoosePhoto, pIndex, pBabyID, mMaxChoose));
	}

	@Override
	public void updateChooseCount(@NonNull String pUploadWithCount) {
		mTvUpload.setText(pUploadWithCount);
	}

	@Override
	public void initPhotoList(@NonNull RecyclerView.Adapter photoListAdapter) {
		// Columns match the adapter's H_COUNT so its screen-width / 3 cell height gives square
		// cells.
		mRvPhotoChoose.setLayoutManager(new GridLayoutManager(getActivity(), PostPhotoChooseAdapter.H_COUNT));
		mRvPhotoChoose.setAdapter(photoListAdapter);
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	// on click
	//////////////////////////////////////////////////////////////////////////////////////////
	@OnClick(R.id.iv_left)
	public void onClickBack() {
		// These click methods are called by the generated binder and pass straight to the
		// presenter.
		mPostPhotoChoosePresenter.onBack();
	}

	@OnClick(R.id.tv_preview)
	public void onClickPreview() {
		mPostPhotoChoosePresenter.navigateToPreviewUploadPhoto();
	}

	@OnClick(R.id.tv_right)
	public void onClickFinish() {
		mPostPhotoChoosePresenter.choosePhotoFinish();
	}
}
