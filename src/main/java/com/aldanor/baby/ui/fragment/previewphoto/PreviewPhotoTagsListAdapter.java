/*
 * Adapter that shows one tag name per item, using the add-tag item layout for each cell. Only the
 * last item reacts to taps. A tap posts a sticky AddTagInPreviewPhotoFragment navigation order
 * built from three values: the baby id, the photo index and that photo's entry in the feed's
 * picture list. Callers set the baby id and photo index through the setters. Both are read when
 * the tap happens, not when the item is bound, so later updates still apply to an item already on
 * screen.
 */
package com.aldanor.baby.ui.fragment.previewphoto;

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
import com.aldanor.baby.network.bean.FeedInfoBaseBean;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.ui.fragment.addtaginpreviewphoto.AddTagInPreviewPhotoFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PreviewPhotoTagsListAdapter extends RecyclerView.Adapter {

    @NonNull
    private Context mContext;

    @NonNull
    private ArrayList<TagBean> mDisplayTags;

    /**
     * Both default to 0 until their setters run. mPhotoIndex also indexes the feed's pic_list on
     * tap, so it must be within that list's range.
     */
    private long mBabyID;
    private int mPhotoIndex;
    private FeedInfoBaseBean mFeedsListEntity;

    public PreviewPhotoTagsListAdapter(@NonNull Context pContext,
                                       ArrayList<TagBean> pTags,
                                       @NonNull FeedInfoBaseBean pFeedsListEntity) {

        mContext = pContext;
        mDisplayTags = pTags;
        mFeedsListEntity = pFeedsListEntity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedTagItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_add_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedTagItemViewHolder addTagSelectedNormalItemViewHolder = (SelectedTagItemViewHolder) holder;
        addTagSelectedNormalItemViewHolder.mTvTagName.setText(mDisplayTags.get(position).getName());
        // With a single tag, position 0 is also the last position, so the only item is the
        // tappable one. An empty list binds nothing.
        if (position == mDisplayTags.size() - 1) {
            addTagSelectedNormalItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // postSticky keeps the order on the bus, so a subscriber that registers after
                    // the tap still receives it.
                    EventBus.getDefault().postSticky(new AddTagInPreviewPhotoFragment.NavigateToAddTagPageOrder(mBabyID, mPhotoIndex, mFeedsListEntity.getPic_list().get(mPhotoIndex)));
                }
            });
        } else {
            // Holders are recycled, so a holder that once showed the last item would keep its tap
            // listener without this reset.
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
     * Returns the adapter's own list rather than a copy, so edits made through it change what is
     * displayed once the adapter is notified.
     */
    @NonNull
    public ArrayList<TagBean> getDisplayTags() {
        return mDisplayTags;
    }

    public void setBabyID(long babyID) {
        mBabyID = babyID;
    }

    public void setPhotoIndex(int photoIndex) {
        mPhotoIndex = photoIndex;
    }

}
