/*
 * Supplies the cells of the post editor's photo grid: each entry of the shared
 * UploadPhotoChooseItemData list becomes one SimpleDraweeView. A CAMERA entry shows a fixed image,
 * and tapping it posts a sticky NavigateToChoosePhotoPage event with how many more photos may be
 * picked. Any other entry shows its local file, and tapping it posts a sticky preview order with
 * the real photos and the tapped index. All cells share one height, worked out once from the
 * screen width in the constructor. The list is held by reference, so callers that change it must
 * notify the adapter themselves.
 */
package com.aldanor.baby.ui.fragment.editpostinfo;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.fragment.previewpostphoto.PreviewPostPhotoFragment;
import com.aldanor.ssyjutil.util.CZDensity;
import com.aldanor.ssyjutil.util.CZScreenUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditPostInfoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, and it may end with a CAMERA placeholder
     * entry.
     */
    private List<UploadPhotoChooseItemData> mUploadPhotoChooseItemDatas;
    /**
     * Goes into every navigation event this adapter posts; setBabyID changes it for later clicks
     * only.
     */
    private long mBabyID;
    private int mPhotoHeight;

    public EditPostInfoAdapter(@NonNull Context pContext, 
                               @NonNull List<UploadPhotoChooseItemData> pUploadPhotoChooseItemDatas,
                               long babyID) {
        mContext = pContext;
        mUploadPhotoChooseItemDatas = pUploadPhotoChooseItemDatas;
        mBabyID = babyID;
        // The width minus a fixed margin is split into four cells. For example, a 1080 px wide
        // screen where dp2px(25) returns 75 gives (1080 - 75) / 4 = 251 px after integer division.
        mPhotoHeight = (CZScreenUtils.getScreenWidth(pContext) - CZDensity.dp2px(pContext, 25)) / 4;
    }

    public void setBabyID(long babyId) {
        mBabyID = babyId;
    }

    /**
     * Returns the live list, so changes made through it show up in the grid after the adapter is
     * notified.
     */
    public List<UploadPhotoChooseItemData> getUploadPhotoChooseItemDatas() {
        return mUploadPhotoChooseItemDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_edit_post_info_photo_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhotoItemViewHolder photoItemViewHolder = (PhotoItemViewHolder) holder;
        // Holders are recycled, so the height is applied on every bind and not just when the
        // holder is created.
        photoItemViewHolder.mSdvPhoto.getLayoutParams().height = mPhotoHeight;

        // Picks the look and the click action per entry. FIT_XY stretches the fixed image to the
        // cell, while CENTER_CROP fills the cell with the photo without distorting it.
        if (mUploadPhotoChooseItemDatas.get(position).getItemType() ==
                UploadPhotoChooseItemData.ItemType.CAMERA) {
            photoItemViewHolder.mSdvPhoto.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            photoItemViewHolder.mSdvPhoto.setImageURI(Uri.parse("res:///2130903131"));
            photoItemViewHolder.mSdvPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The camera entry takes one slot of the list, so it is not counted as a photo
                    EventBus.getDefault().postSticky(new EditPostInfoFragment.NavigateToChoosePhotoPage(
                            9 - mUploadPhotoChooseItemDatas.size() + 1, mBabyID));
                }
            });
        } else {
            photoItemViewHolder.mSdvPhoto.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            // Builds a file URI from the stored path of the chosen image.
            photoItemViewHolder.mSdvPhoto.setImageURI(Uri.parse("file:///" + mUploadPhotoChooseItemDatas.get(position).getImageItem().getPath()));
            photoItemViewHolder.mSdvPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the list so that dropping the camera entry for the preview leaves the
                    // grid's own data untouched.
                    List<UploadPhotoChooseItemData> photos =
                            new ArrayList<UploadPhotoChooseItemData>(mUploadPhotoChooseItemDatas);
                    // Only the last entry is checked, because the camera entry is kept at the end.
                    // Removing it does not shift earlier indexes, so position still points at the
                    // tapped photo.
                    if (photos.get(photos.size() - 1).getItemType() == UploadPhotoChooseItemData.ItemType.CAMERA) {
                        photos.remove(photos.size() - 1);
                    }
                    EventBus.getDefault().postSticky(
                            new PreviewPostPhotoFragment.NavigateToPreviewPostPhotoPageOrder(
                                    photos,
                                    position,
                                    mBabyID));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the camera entry when it is present.
        return mUploadPhotoChooseItemDatas.size();
    }

    public static class PhotoItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_photo) SimpleDraweeView mSdvPhoto;

        public PhotoItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
