/*
 * Feeds a RecyclerView with tag names, one TextView cell per TagBean in mDisplayTags, each
 * inflated from the add-tag item layout. Only the final cell is clickable. Tapping it posts a
 * sticky NavigateToAddTagPageOrder on the default EventBus, carrying the baby ID, selected tags
 * and photo index last passed to the setters. The display list is held by reference, so a caller
 * that changes the list returned by getDisplayTags must notify the adapter itself.
 */
package com.aldanor.baby.ui.fragment.previewuploadchoosephoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.ui.fragment.addtaginuploadphoto.AddTagInUploadPhotoFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * @description: adapter of the tag list shown while previewing photos to upload
 */
public class PreviewPhotoSelectedTagsListAdapter extends RecyclerView.Adapter {
    @NonNull
    private ArrayList<TagBean> mDisplayTags;
    @NonNull
    private Context mContext;
    /**
     * These three values fill the navigation order. They stay null, 0 and 0 until their setters
     * run, and they are read when the cell is tapped, not when it is bound.
     */
    private ArrayList<TagBean> mSelectedTags;
    private long mBabyID;
    private int mPhotoIndex;

    public PreviewPhotoSelectedTagsListAdapter(@NonNull Context pContext, @NonNull ArrayList<TagBean> pTags) {
        mContext = pContext;
        mDisplayTags = pTags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedTagItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_add_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedTagItemViewHolder addTagSelectedNormalItemViewHolder = (SelectedTagItemViewHolder) holder;

        addTagSelectedNormalItemViewHolder.mTvTagName.setText(mDisplayTags.get(position).getName());

        // the last item opens the add tag page
        if (position == mDisplayTags.size() - 1) {
            // Example: with four display tags, only position 3 gets this listener. Posting sticky
            // lets a subscriber that registers after the post still receive the order.
            addTagSelectedNormalItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(new AddTagInUploadPhotoFragment.NavigateToAddTagPageOrder(
                            mBabyID,
                            mSelectedTags,
                            mPhotoIndex
                    ));
                }
            });
        } else {
            // Holders are recycled, so a holder that once showed the last cell would keep the
            // navigation listener if it were not cleared here.
            addTagSelectedNormalItemViewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mDisplayTags.size();
    }

    @NonNull
    public ArrayList<TagBean> getDisplayTags() {
        return mDisplayTags;
    }

    public void setSelectedTags(@NonNull ArrayList<TagBean> selectedTags) {
        mSelectedTags = selectedTags;
    }

    public void setBabyID(long babyID) {
        mBabyID = babyID;
    }

    public void setPhotoIndex(int photoIndex) {
        mPhotoIndex = photoIndex;
    }

    public static class SelectedTagItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tag_name)
        TextView mTvTagName;

        public SelectedTagItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
