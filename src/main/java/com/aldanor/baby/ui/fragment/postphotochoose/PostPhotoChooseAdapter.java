/*
 * Feeds a three-column photo grid: each list entry becomes either a camera cell, whose click posts
 * an open-camera order on the EventBus, or a photo cell with a selection mark. The caller hands in
 * the selected-photo list through setSelectedPhotos, and the adapter edits it in place as marks
 * are toggled, capped by the limit from setMaxChoose. That list must be set before any photo row
 * binds. Taps on a photo image go to the OnPhotoClickListener, which also receives the new count
 * after each toggle.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.activity.post.PostActivity;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.ssyjutil.util.CZScreenUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PostPhotoChooseAdapter extends RecyclerView.Adapter {
	/**
	 * View-type codes from getItemViewType; an entry that is neither camera nor photo gets the
	 * unknown code, which creates a photo holder that is then never bound.
	 */
	private static final int ITEM_VIEW_TYPE_UNKNOW = -1;
	private static final int ITEM_VIEW_TYPE_CAMERA = 1;
	private static final int ITEM_VIEW_TYPE_PHOTO = 2;
	/**
	 * Column count, also used by the fragment's GridLayoutManager, so the cell height computed
	 * below matches the column width.
	 */
	public static final int H_COUNT = 3;
	private int itemHeight = 0;

	private Context mContext;
	private OnPhotoClickListener mOnPhotoClickListener;
	private long mBabyID;
	private List<UploadPhotoChooseItemData> mAdapterDataList;
	/**
	 * Owned by the caller and changed here in place; membership is tested with contains, so it
	 * relies on the entry type's equals.
	 */
	private List<UploadPhotoChooseItemData> mSelectedPhotos;
	/**
	 * Stays 0 until setMaxChoose is called, and at 0 every attempt to add a photo is refused.
	 */
	private int mMaxChoose;

	public PostPhotoChooseAdapter(@NonNull Context pContext, @NonNull List<UploadPhotoChooseItemData> pAdapterDataList, long pBabyID) {
		this.mContext = pContext;
		this.mAdapterDataList = pAdapterDataList;
		// Integer division gives square cells: a 1080-pixel-wide screen yields 1080 / 3 =
		// 360-pixel rows. The width is read only once, here.
		itemHeight = CZScreenUtils.getScreenWidth(pContext) / H_COUNT;
		mBabyID = pBabyID;
	}

	public List<UploadPhotoChooseItemData> getAdapterDataList () {
		return mAdapterDataList;
	}

	public void setSelectedPhotos(List<UploadPhotoChooseItemData> selectedPhotos) {
		mSelectedPhotos = selectedPhotos;
	}

	public List<UploadPhotoChooseItemData> getSelectedPhotos() {
		return mSelectedPhotos;
	}

	public void setBabyID(long pBabyID) {
		mBabyID = pBabyID;
	}

	public void setOnPhotoClickListener(OnPhotoClickListener pOnPhotoClickListener) {
		mOnPhotoClickListener = pOnPhotoClickListener;
	}

	public static class CameraViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.sdv_camera)
		SimpleDraweeView mSdvCamera;
		@Bind(R.id.sdv_background)
		SimpleDraweeView mSdvBackground;

		public CameraViewHolder(View itemView, int pItemHeight) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// Only the background is stretched to the cell height, so the camera cell is as tall
			// as a photo cell.
			mSdvBackground.getLayoutParams().height = pItemHeight;
		}
	}


	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.sdv_select)
		SimpleDraweeView mSdvSelect;
		@Bind(R.id.sdv_photo)
		SimpleDraweeView mSdvPhoto;

		public ItemViewHolder(View itemView, int pItemHeight) {
			super(itemView);
			ButterKnife.bind(this,itemView);
			// Forcing the photo view's height keeps rows at the square cell size whatever the
			// image's size.
			mSdvPhoto.getLayoutParams().height = pItemHeight;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// Any type other than camera, including the unknown code, gets a photo holder.
		switch (viewType) {
			case ITEM_VIEW_TYPE_CAMERA:
				holder = new CameraViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_upload_photo_choose_camera, parent, false), itemHeight);
				break;
			default:
				holder = new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_upload_photo_choose, parent, false), itemHeight);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Rows of the unknown type match neither case and are left unbound.
		final int viewType = getItemViewType(position);
		switch (viewType) {
			case ITEM_VIEW_TYPE_CAMERA:
				updateCameraItemView((CameraViewHolder)holder);
				break;
			case ITEM_VIEW_TYPE_PHOTO:
				updatePhotoItemView((ItemViewHolder)holder, position);
				break;
		}
	}

	private void updateCameraItemView(final CameraViewHolder holder) {
		// The click only posts the camera order on the default bus; nothing here opens a camera.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(PostActivity.PostOrder.OPEN_SYSTEM_CAMERA);
			}
		});
	}

	private void updatePhotoItemView(final ItemViewHolder holder, final int position) {
		holder.mSdvSelect.setVisibility(View.VISIBLE);
		// The mark is reset on every bind because holders are recycled and would otherwise show
		// the previous row's state.
		holder.mSdvSelect.setImageURI(mSelectedPhotos.contains(mAdapterDataList.get(position)) ? Uri.parse("res:///2130903074") : Uri.parse("res:///2130903188"));
		holder.mSdvSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggle: a chosen entry is removed and its mark cleared; an unchosen one is added
				// only if both caps below allow it.
				if (mSelectedPhotos.contains(mAdapterDataList.get(position))) {
					holder.mSdvSelect.setImageURI(Uri.parse("res:///2130903188"));
					mSelectedPhotos.remove(mAdapterDataList.get(position));
				} else {
					// Example: with mMaxChoose 9 and nine chosen, a tenth tap posts a toast order
					// and returns, leaving list, mark and count callback untouched.
					if (mSelectedPhotos.size() >= mMaxChoose) {
						EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.choose_photo_choose_less_than_9)));
						return;
					}

					// A second, fixed cap: at exactly 30 chosen another add is refused with its
					// own toast, which only matters when mMaxChoose is above 30.
					if (30 == mSelectedPhotos.size()) {
						EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.choose_photo_choose_less_than_30)));
						return;
					}

					holder.mSdvSelect.setImageURI(Uri.parse("res:///2130903074"));
					mSelectedPhotos.add(mAdapterDataList.get(position));
				}

				// Reached after every successful removal or addition; the hint is formatted from
				// the chosen count and the limit, e.g. 3 and 9.
				if (null != mOnPhotoClickListener) {
					mOnPhotoClickListener.onCheckChoosePhoto(String.format(mContext.getString(R.string.choose_photo_success_index), mSelectedPhotos.size(), mMaxChoose));
				}
			}
		});

		// The photo tap handler is attached only if a listener was set before this bind; the
		// handler reads the lists and position as they are when tapped.
		if (null != mOnPhotoClickListener) {
			holder.mSdvPhoto.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnPhotoClickListener.onPhotoClick(mAdapterDataList, mSelectedPhotos, position, mBabyID, mMaxChoose);
				}
			});
		}

		// The image is loaded from the local file path of the entry's image item.
		holder.mSdvPhoto.setImageURI(Uri.parse("file:///"+mAdapterDataList.get(position).getImageItem().getPath()));
	}

	@Override
	public int getItemViewType(int position) {
		// The entry's own type picks the cell, so the camera cell is whichever entry carries
		// CAMERA, not a fixed position.
		switch (mAdapterDataList.get(position).getItemType()) {
			case CAMERA:
				return ITEM_VIEW_TYPE_CAMERA;
			case PHOTO:
				return ITEM_VIEW_TYPE_PHOTO;
		}
		return ITEM_VIEW_TYPE_UNKNOW;
	}

	@Override
	public int getItemCount() {
		return mAdapterDataList.size();
	}

	public void setMaxChoose(int maxChoose) {
		mMaxChoose = maxChoose;
	}

	/**
	 * Event object carrying only a baby ID; this adapter never posts it.
	 */
	public static class NavigateToCameraPageOrder {
		private long mBabyID;

		public NavigateToCameraPageOrder (long babyID) {
			mBabyID = babyID;
		}

		public long getBabyID() {
			return mBabyID;
		}

		public void setBabyID(long babyID) {
			mBabyID = babyID;
		}
	}
}
