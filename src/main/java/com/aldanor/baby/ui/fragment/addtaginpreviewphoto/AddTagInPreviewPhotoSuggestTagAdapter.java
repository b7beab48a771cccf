/*
 * Shows suggested tags in a RecyclerView and moves a tag into the selected list when its row is
 * tapped. Both lists are held by reference, so whoever passed them in sees each move directly, and
 * the setters swap in new list objects. After each move the adapter calls the registered
 * OnTagClickListener; it calls no notify method of its own.
 */
package com.aldanor.baby.ui.fragment.addtaginpreviewphoto;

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

public class AddTagInPreviewPhotoSuggestTagAdapter extends RecyclerView.Adapter {

    @NonNull
    private List<TagBean> mSuggestTags;
    @NonNull
    private List<TagBean> mSelectedTags;
    @NonNull
    private Context mContext;
    private OnTagClickListener mOnTagClickListener;

    /**
     * Keeps the given lists themselves rather than copies, and the suggestions list alone decides
     * the item count.
     */
    public AddTagInPreviewPhotoSuggestTagAdapter(@NonNull Context pContext,
                                                 @NonNull ArrayList<TagBean> pSelectedTags,
                                                 @NonNull ArrayList<TagBean> pSuggestTags) {
        mContext = pContext;
        mSelectedTags = pSelectedTags;
        mSuggestTags = pSuggestTags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddTagSuggestNormalItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_add_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AddTagSuggestNormalItemViewHolder addTagSuggestNormalItemViewHolder = (AddTagSuggestNormalItemViewHolder) holder;
        addTagSuggestNormalItemViewHolder.mTvTagName.setText(mSuggestTags.get(position).getName());
        // The click handler uses the position captured at bind time to pick the tag, adding it to
        // the selected list before removing it from the suggestions.
        addTagSuggestNormalItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedTags.add(mSuggestTags.get(position));
                mSuggestTags.remove(position);
                // Called after both lists change; it must be set before any row is clicked, as it
                // is not null-checked here.
                mOnTagClickListener.onTagClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSuggestTags.size();
    }

    public void setSuggestTags(@NonNull List<TagBean> suggestTags) {
        mSuggestTags = suggestTags;
    }

    public void setSelectedTags(@NonNull List<TagBean> selectedTags) {
        mSelectedTags = selectedTags;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * Holds the one text view bound by ButterKnife from the adapter_item_add_tag layout.
     */
    public static class AddTagSuggestNormalItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_tag_name)
        TextView mTvTagName;

        public AddTagSuggestNormalItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static interface OnTagClickListener {
        public void onTagClick();
    }
}
