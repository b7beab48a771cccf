/*
 * Shows one tag name in each grid cell, and the last cell acts as the add-tag entry. Before each
 * refresh, the interactor fills the display list and sets the baby id, photo index and selected
 * tags. Tapping the last cell posts a sticky event carrying those three values to open the add-tag
 * page.
 */
package com.aldanor.baby.ui.fragment.previewpostphoto;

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
 * Adapter of the selected tag list in the preview page
 * ViewHolder -> SelectedTagItemViewHolder
 */
public class PreviewPostPhotoSelectedTagsListAdapter extends RecyclerView.Adapter {

    @NonNull
    private Context mContext;

    /**
     * This is the list passed to the constructor. The interactor edits it in place through
     * getDisplayTags, so notifyDataSetChanged must follow any edit.
     */
    @NonNull
    private ArrayList<TagBean> mDisplayTags;

    private long mBabyID;

    /**
     * Null until setSelectedTags is first called.
     */
    private ArrayList<TagBean> mSelectedTags;

    private int mPhotoIndex;

    public PreviewPostPhotoSelectedTagsListAdapter(@NonNull final Context pContext, @NonNull final ArrayList<TagBean> pTags) {
        this.mContext = pContext;
        this.mDisplayTags = pTags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedTagItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_add_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedTagItemViewHolder addTagSelectedNormalItemViewHolder = (SelectedTagItemViewHolder) holder;
        addTagSelectedNormalItemViewHolder.mTvTagName.setText(mDisplayTags.get(position).getName());
        // only the trailing "add tag" item opens the add tag page
        if (position == mDisplayTags.size() - 1) {
            addTagSelectedNormalItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The fields are read at click time, so the event carries the values from the
                    // most recent set calls, not those at bind time.
                    EventBus.getDefault().postSticky(new AddTagInUploadPhotoFragment.NavigateToAddTagPageOrder(mBabyID, mSelectedTags, mPhotoIndex));
                }
            });
        } else {
            // A recycled holder may still carry the add-tag listener from the last position, so
            // every other cell clears it.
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

    public void setSelectedTags(@NonNull final ArrayList<TagBean> pSelectedTags) {
        this.mSelectedTags = pSelectedTags;
    }

    public void setBabyID(final long pBabyID) {
        this.mBabyID = pBabyID;
    }

    public void setPhotoIndex(final int pIndex) {
        this.mPhotoIndex = pIndex;
    }

    /**
     * ViewHolder to handle selected tag item view
     */
    public static class SelectedTagItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tag_name)
        TextView mTvTagName;

        public SelectedTagItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
