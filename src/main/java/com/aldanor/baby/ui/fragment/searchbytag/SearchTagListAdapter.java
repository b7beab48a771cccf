/*
 * RecyclerView adapter that shows tag names and lets the user toggle each tag in and out of a
 * selection. The tag list is the one given to the constructor, and it is filled and cleared from
 * outside through getTagBeans. The selection is the adapter's own list, also reachable through
 * getSelectedBeans. After every tap it tells the listener whether the selection is empty, then
 * redraws the tapped item.
 */
package com.aldanor.baby.ui.fragment.searchbytag;

import android.content.Context;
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
 * search by tags of the baby
 */
public class SearchTagListAdapter extends RecyclerView.Adapter {

    private List<TagBean> mTagBeans;
    /**
     * Holds the same TagBean objects as mTagBeans. Membership is checked with contains, so it
     * depends on how TagBean defines equality.
     */
    private List<TagBean> mSelectedBeans;
    private Context mContext;
    private OnSearchTagStateChangeListener mOnSearchTagStateChangeListener;

    public SearchTagListAdapter(Context context, List<TagBean> tagBeans) {
        mContext = context;
        mTagBeans = tagBeans;
        mSelectedBeans = new ArrayList<>();
    }

    public void setOnSearchTagStateChangeListener(OnSearchTagStateChangeListener onSearchTagStateChangeListener) {
        mOnSearchTagStateChangeListener = onSearchTagStateChangeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchTagItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_item_add_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SearchTagItemViewHolder searchTagItemViewHolder = (SearchTagItemViewHolder) holder;
        searchTagItemViewHolder.mTvTagName.setText(mTagBeans.get(position).getName());
        // Selected tags get the selected background and the main_bar color; other tags get the
        // unselected background and the h3 color. Both branches set both properties because a
        // recycled holder keeps the look of the last item it showed.
        if (mSelectedBeans.contains(mTagBeans.get(position))) {
            searchTagItemViewHolder.mTvTagName.setBackgroundResource(R.drawable
                    .search_phone_by_tag_selected_bg);
            searchTagItemViewHolder.mTvTagName.setTextColor(mContext.getResources().getColor(R.color
                    .main_bar));
        } else {
            searchTagItemViewHolder.mTvTagName.setTextColor(mContext.getResources().getColor(R.color.h3));
            searchTagItemViewHolder.mTvTagName.setBackgroundResource(R.drawable
                    .search_phone_by_tag_unselect_bg);
        }
        searchTagItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the tag: if it is in the selection it is removed, otherwise it is added.
                if (mSelectedBeans.contains(mTagBeans.get(position))) {
                    mSelectedBeans.remove(mTagBeans.get(position));
                } else {
                    mSelectedBeans.add(mTagBeans.get(position));
                }
                if (mOnSearchTagStateChangeListener != null) {
                    // Reports by emptiness, not by count. Selecting tag A from nothing (size 0 to
                    // 1) calls onManySelectedTag; deselecting it again (1 to 0) calls
                    // onNoSelectedTag.
                    if (mSelectedBeans.size() > 0) {
                        mOnSearchTagStateChangeListener.onManySelectedTag();
                    } else {
                        mOnSearchTagStateChangeListener.onNoSelectedTag();
                    }
                }
                // Rebinds only this position so its colors follow the new state.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTagBeans.size();
    }

    public List<TagBean> getTagBeans() {
        return mTagBeans;
    }

    public List<TagBean> getSelectedBeans() {
        return mSelectedBeans;
    }

    /**
     * 标签搜索的VIewHolder类
     */
    public static class SearchTagItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_tag_name)
        TextView mTvTagName;

        public SearchTagItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Tells the owner whether the selection has become empty or non-empty after a tap.
     */
    public interface OnSearchTagStateChangeListener {

        void onNoSelectedTag();

        void onManySelectedTag();
    }
}
