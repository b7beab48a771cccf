/*
 * Shows the tags already chosen for a photo, one TextView per tag, and moves a tapped tag from the
 * selected list to the suggestion list before calling the OnTagClickListener. Both lists are
 * references handed in by the setters and shared with the suggestion adapter. This adapter only
 * changes the lists and leaves refreshing the display to the listener.
 */
package com.aldanor.baby.ui.fragment.addtaginuploadphoto;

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

import java.util.ArrayList;
import java.util.List;

public class AddTagInUploadPhotoSelectedTagsAdapter extends RecyclerView.Adapter {

    @NonNull
    private Context mContext;
    /**
     * Holds the list object passed in, not a copy, so additions and removals here are seen by
     * every other holder of it.
     */
    @NonNull
    private List<TagBean> mSelectedTags;
    @NonNull
    private List<TagBean> mSuggestTags;
    /**
     * Called on every tap without a null check, so it has to be set before the list can be tapped.
     */
    private OnTagClickListener mOnTagClickListener;

    public AddTagInUploadPhotoSelectedTagsAdapter(@NonNull Context pContext, @NonNull ArrayList<TagBean>
            pSelectedTags, @NonNull ArrayList<TagBean> pSuggestTags) {
        mContext = pContext;
        mSelectedTags = pSelectedTags;
        mSuggestTags = pSuggestTags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddTagSelectedNormalItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_add_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AddTagSelectedNormalItemViewHolder addTagSelectedNormalItemViewHolder =
                (AddTagSelectedNormalItemViewHolder) holder;
        addTagSelectedNormalItemViewHolder.mTvTagName.setText(mSelectedTags.get(position)
                .getName());
        // position is the value captured at bind time; it stays current because the listener calls
        // notifyDataSetChanged, which rebinds every row after each move.
        addTagSelectedNormalItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get(position) reads the tag before remove shifts the later tags down by one, so
                // the tag that was tapped is the one added to the suggestions.
                mSuggestTags.add(mSelectedTags.get(position));
                mSelectedTags.remove(position);
                mOnTagClickListener.onTagClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSelectedTags.size();
    }

    /**
     * Swaps the reference without notifying; the caller must call notifyDataSetChanged afterward.
     */
    public void setSelectedTags(@NonNull List<TagBean> selectedTags) {
        mSelectedTags = selectedTags;
    }

    public void setSuggestTags(@NonNull List<TagBean> suggestTags) {
        mSuggestTags = suggestTags;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public static class AddTagSelectedNormalItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tag_name)
        TextView mTvTagName;

        public AddTagSelectedNormalItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTagClickListener {
        void onTagClick();
    }
}
