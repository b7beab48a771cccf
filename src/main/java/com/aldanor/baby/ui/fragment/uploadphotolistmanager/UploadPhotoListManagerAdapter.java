/*
 * Adapter for the upload-list screen. Each row shows one stored upload's photo, loaded from its
 * file path, and a label for its upload state. The adapter keeps the list it was given and hands
 * it out through getPhotoListItemDatas, so callers change rows by editing that list and then
 * notifying the adapter. Every row uses the same layout and holder.
 */
package com.aldanor.baby.ui.fragment.uploadphotolistmanager;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

import java.util.ArrayList;

public class UploadPhotoListManagerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Shared with callers through getPhotoListItemDatas. The adapter makes no copy, so edits made
     * there show after a notify.
     */
    private ArrayList<UploadPhotoListItemData> mPhotoListItemDatas;

    public UploadPhotoListManagerAdapter(@NonNull Context pContext, @NonNull ArrayList<UploadPhotoListItemData> photoListItemDatas) {
        mContext = pContext;
        mPhotoListItemDatas = photoListItemDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored.
        return new NormalItemHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_upload_photo_list_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NormalItemHolder normalItemHolder = (NormalItemHolder) holder;
        normalItemHolder.mSdvPhoto.setImageURI(Uri.parse("file:///" + mPhotoListItemDatas.get(position).getUploadPhotoList().getPhoto_path()));
        // The state string is matched exactly against "RETRY", "WAIT" and "SUCCESS", and each
        // match sets its own string resource.
        if (mPhotoListItemDatas.get(position).getUploadPhotoList().getUpload_state().equals("RETRY")) {
            normalItemHolder.mTvState.setText(R.string.upload_manager_retry);
        }
        if (mPhotoListItemDatas.get(position).getUploadPhotoList().getUpload_state().equals("WAIT")) {
            normalItemHolder.mTvState.setText(R.string.upload_manager_wait);
        }
        if (mPhotoListItemDatas.get(position).getUploadPhotoList().getUpload_state().equals("SUCCESS")) {
            normalItemHolder.mTvState.setText(R.string.upload_manager_success);
        }
    }

    @Override
    public int getItemCount() {
        return mPhotoListItemDatas.size();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public ArrayList<UploadPhotoListItemData> getPhotoListItemDatas() {
        return mPhotoListItemDatas;
    }

    static class NormalItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_photo)
        SimpleDraweeView mSdvPhoto;
        @Bind(R.id.tv_state)
        TextView mTvState;

        public NormalItemHolder(View itemView) {
            super(itemView);
            // Fills mSdvPhoto and mTvState from itemView through the matching view binder.
            ButterKnife.bind(this, itemView);
        }
    }
}
