/*
 * Shows the suggested tags for a photo, one TextView per tag, and moves a tapped tag from the
 * suggestion list into the selected list before calling the OnTagClickListener. Its two lists are
 * the same objects the selected-tag adapter holds, supplied through the setters. The adapter
 * changes those lists and relies on the listener to refresh both views.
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

public class AddTagInUploadPhotoSuggestTagAdapter extends RecyclerView.Adapter {

    @NonNull
    private Context mContext;
    @NonNull
    private List<TagBean> mSelectedTags;
    /**
     * Only this list drives the row count and row text; mSelectedTags is written to on taps and
     * never displayed here.
     */
    @NonNull
    private List<TagBean> mSuggestTags;
    /**
     * Invoked on every tap without a null check, so it must be set before the suggestions can be
     * tapped.
     */
    private OnTagClickListener mOnTagClickListener;

    public AddTagInUploadPhotoSuggestTagAdapter(@NonNull Context pContext, @NonNull ArrayList<TagBean>
            pSelectedTags, @NonNull ArrayList<TagBean> pSuggestTags) {
        mContext = pContext;
        mSelectedTags = pSelectedTags;
        mSuggestTags = pSuggestTags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddTagSuggestNormalItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_add_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AddTagSuggestNormalItemViewHolder addTagSuggestNormalItemViewHolder =
                (AddTagSuggestNormalItemViewHolder) holder;
        addTagSuggestNormalItemViewHolder.mTvTagName.setText(mSuggestTags.get(position).getName());
        // The captured position stays valid only because the listener's notifyDataSetChanged
        // rebinds all rows after each move.
        addTagSuggestNormalItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at position and appended to the selected list before remove
                // shifts the following suggestions down.
                mSelectedTags.add(mSuggestTags.get(position));
                mSuggestTags.remove(position);
                mOnTagClickListener.onTagClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSuggestTags.size();
    }

    /**
     * Replaces the reference without notifying; the owner calls notifyDataSetChanged once both
     * lists are set.
     */
    public void setSuggestTags(@NonNull List<TagBean> suggestTags) {
        mSuggestTags = suggestTags;
    }

    public void setSelectedTags(@NonNull List<TagBean> selectedTags) {
        mSelectedTags = selectedTags;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public static class AddTagSuggestNormalItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tag_name)
        TextView mTvTagName;

        public AddTagSuggestNormalItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTagClickListener {
        void onTagClick();
    }
}
