/*
 * Shows the pictures of one timeline feed entry as square images in a RecyclerView. Each bound
 * cell loads a remote image. A click opens GalleryPreviewActivity and posts a sticky
 * ShowPreviewPhotoOrder carrying the feed info, the picture position and the baby id, so the
 * preview side can pick it up after it registers.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.PicInfoBean;
import com.aldanor.baby.network.si.album.timeline.AlbumTimeLineResponseData;
import com.aldanor.baby.ui.activity.gallerypreview.GalleryPreviewActivity;
import com.aldanor.baby.ui.fragment.previewphoto.PreviewPhotoFragment;
import com.aldanor.baby.util.PathConvert;

import de.greenrobot.event.EventBus;

public class ItemPhotoAdapter extends RecyclerView.Adapter<ItemPhotoAdapter.ItemViewHolder> {
    private Context mContext;
    /**
     * Edge length in pixels for every cell. It stays 0 until setPhotoSize is called, so call that
     * before items are bound.
     */
    private int mPhotoSize;
    private AlbumTimeLineResponseData.DataEntity.FeedsListEntity mFeedsListEntity;

    /**
     * Keeps the entity reference, and the item count and images are read from its pic list on
     * every call.
     */
    public ItemPhotoAdapter(Context mContext, AlbumTimeLineResponseData.DataEntity.FeedsListEntity pFeedsListEntity) {
        this.mContext = mContext;
        mFeedsListEntity=pFeedsListEntity;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_photo, parent, false);
        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final PicInfoBean picInfoBean=mFeedsListEntity.getFeed_info().getPic_list().get(position);

        // Set on every bind so that recycled holders take the current mPhotoSize.
        holder.mSdvPhoto.getLayoutParams().height=mPhotoSize;
        holder.mSdvPhoto.getLayoutParams().width=mPhotoSize;
        // A fixed suffix is appended to the stored address before PathConvert turns it into a URL.
        holder.mSdvPhoto.setImageURI(Uri.parse(PathConvert.getImageRemoteUrl(picInfoBean.getAddress() + "@194w_300w_100Q")));

        holder.mSdvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GalleryPreviewActivity.class));

                // The order is sticky, so it is still delivered when the new activity's subscriber
                // registers after startActivity returns. The position is the one captured at bind
                // time.
                EventBus.getDefault().postSticky(new PreviewPhotoFragment.ShowPreviewPhotoOrder(mFeedsListEntity.getFeed_info(),position,mFeedsListEntity.getFeed_info().getBaby_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFeedsListEntity.getFeed_info().getPic_list().size();
    }

    public void setPhotoSize(int photoSize) {
        mPhotoSize = photoSize;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_photo)
        SimpleDraweeView mSdvPhoto;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
