/*
 * Shows the tags chosen for a photo, one name per row item, and lets a click move a tag to the
 * suggestions. Both lists are held by reference and replaced through the setters. A click
 * therefore edits the caller's lists and then calls the OnTagClickListener, which must be set
 * before any row is clicked, so the owner can refresh the views.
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

/**
 * 照片预览页添加标签界面已选标签列表适配器
 * <p>
 */
public class AddTagInPreviewPhotoSelectedTagsAdapter extends RecyclerView.Adapter {

    @NonNull
    private Context mContext;

    @NonNull
    private List<TagBean> mSuggestTags;

    @NonNull
    private List<TagBean> mSelectedTags;

    private OnTagClickListener mOnTagClickListener;

    /**
     * Called after a click has moved a tag, so the owner can refresh both lists.
     */
    public interface OnTagClickListener{
        void onTagClick();
    }

    /**
     * The first list is the selected tags and the second is the suggestions, the reverse of the
     * field order above.
     */
    public AddTagInPreviewPhotoSelectedTagsAdapter(@NonNull Context pContext, @NonNull ArrayList<TagBean> pSelectedTags, @NonNull ArrayList<TagBean> pSuggestTags) {
        mContext = pContext;
        mSelectedTags = pSelectedTags;
        mSuggestTags = pSuggestTags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same tag layout; viewType is not used.
        return new AddTagSelectedNormalItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_add_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AddTagSelectedNormalItemViewHolder addTagSelectedNormalItemViewHolder = (AddTagSelectedNormalItemViewHolder) holder;
        addTagSelectedNormalItemViewHolder.mTvTagName.setText(mSelectedTags.get(position).getName());

        addTagSelectedNormalItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is added to the suggestions before it is removed, because after
                // remove(position) the same index would point to the next tag.
                mSuggestTags.add(mSelectedTags.get(position));
                mSelectedTags.remove(position);
                // The listener runs after both lists have changed, so its refresh sees the moved
                // tag.
                mOnTagClickListener.onTagClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows only the selected list.
        return mSelectedTags.size();
    }

    /**
     * The given list itself is stored, so clicks here edit it.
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
}
