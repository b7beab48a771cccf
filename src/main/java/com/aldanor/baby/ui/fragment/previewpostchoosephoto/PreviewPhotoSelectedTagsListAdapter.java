/*
 * Adapter listing tag names, one per item in the add-tag item layout, for a photo previewed before
 * upload. The last item alone is tappable. A tap posts a sticky AddTagInUploadPhotoFragment
 * navigation order carrying the baby id, the selected-tag list and the photo index. Those three
 * values come from the setters and are read at tap time, so they can change after binding. The
 * selected tags stay null until setSelectedTags is called.
 */
package com.aldanor.baby.ui.fragment.previewpostchoosephoto;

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

public class PreviewPhotoSelectedTagsListAdapter extends RecyclerView.Adapter {

    @NonNull
    private Context mContext;

    @NonNull
    private ArrayList<TagBean> mDisplayTags;

    private long mBabyID;
    private ArrayList<TagBean> mSelectedTags;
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
        // An empty list binds nothing. With a single tag, that tag is both first and last, so it
        // becomes the tappable one.
        if (position == mDisplayTags.size() - 1) {
            addTagSelectedNormalItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    EventBus.getDefault().postSticky(new AddTagInUploadPhotoFragment.NavigateToAddTagPageOrder(mBabyID, mSelectedTags, mPhotoIndex));
                }
            });
        } else {
            // Clearing is needed because a recycled holder that last showed the final item would
            // otherwise keep its tap listener.
            addTagSelectedNormalItemViewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mDisplayTags.size();
    }

    public static class SelectedTagItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_tag_name)
        TextView mTvTagName;

        public SelectedTagItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the same list the adapter displays, not a copy, so changes made through it alter the
     * items shown.
     */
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
}
