/*
 * Shows one person and their babies in a RecyclerView: row 0 is a header built from the
 * PersonalInfoBean, and each later row shows one BabyInfoBean at list index position - 1. The list
 * is held by reference and filled by the caller through getBabyInformationDaoList, who must then
 * call notifyDataSetChanged. The view type returned for a position picks which holder is created.
 * onBindViewHolder casts by position alone, so both must agree that position 0 is the header.
 */
package com.aldanor.baby.ui.fragment.rfcirclerfinfo;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.util.PathConvert;

import java.util.ArrayList;

public class RelativeInfoBabiesListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Header data; replaced whole by setPersonalInformationDAO.
     */
    private PersonalInfoBean mPersonalInformationDAO;
    private ArrayList<BabyInfoBean> mBabyInformationDaoList;

    /**
     * Keeps the caller's list object itself, so later changes to it show up here after a refresh.
     */
    public RelativeInfoBabiesListAdapter(Context pContext, ArrayList<BabyInfoBean> pBabyInformationDaoList, PersonalInfoBean pPersonalInformationDAO) {
        mContext = pContext;
        mBabyInformationDaoList = pBabyInformationDaoList;
        mPersonalInformationDAO = pPersonalInformationDAO;
    }

    /**
     * Returns the live backing list, not a copy; callers that change it must notify the adapter.
     */
    public ArrayList<BabyInfoBean> getBabyInformationDaoList() {
        return mBabyInformationDaoList;
    }

    public void setPersonalInformationDAO(PersonalInfoBean pPersonalInformationDAO) {
        mPersonalInformationDAO = pPersonalInformationDAO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the header layout; every other type, including the position-valued types
        // from getItemViewType, inflates the baby row layout.
        return viewType == 0 ?
                new RelativeInfoHeaderViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.adapter_item_relative_info_manager_baby_header, parent, false)) :
                new RelativeInfoBabiesListViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.adapter_item_relative_info_manager_baby, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) { // header
            RelativeInfoHeaderViewHolder _RelativeInfoHeaderViewHolder = (RelativeInfoHeaderViewHolder) holder;
            _RelativeInfoHeaderViewHolder.mSdvHeader
                    .setImageURI(Uri.parse(PathConvert
                            .getImageRemoteUrl(mPersonalInformationDAO.getAvatar())));
            _RelativeInfoHeaderViewHolder.mTvName
                    .setText(mPersonalInformationDAO.getNickname());
            _RelativeInfoHeaderViewHolder.mTvLocation
                    .setText(
                            mPersonalInformationDAO.getProvince() +
                                    " " +
                                    mPersonalInformationDAO.getCity()
                    );
            // Sex "1" shows the male icon; any other value shows the female one.
            _RelativeInfoHeaderViewHolder.mIvSex
                    .setImageDrawable(ContextCompat.getDrawable(mContext,
                            mPersonalInformationDAO.getSex().equals("1") ? R.mipmap.male : R.mipmap.female));
            // The format string gets the list size; with three babies it receives 3.
            _RelativeInfoHeaderViewHolder
                    .mTvFollowTogether
                    .setText(String.format(
                            mContext.getText(R.string.relative_follow_together).toString(),
                            mBabyInformationDaoList.size()
                    ));
        } else { // other items
            // Example: position 3 reads list index 2.
            int _CurrentPosition = position - 1; // remove 0 index header
            RelativeInfoBabiesListViewHolder _RelativeInfoBabiesListViewHolder = (RelativeInfoBabiesListViewHolder) holder;
            _RelativeInfoBabiesListViewHolder
                    .mSdvHeader
                    .setImageURI(Uri.parse(PathConvert
                            .getImageRemoteUrl(mBabyInformationDaoList.get(_CurrentPosition).getAvatar())));
            _RelativeInfoBabiesListViewHolder
                    .mTvName
                    .setText(mBabyInformationDaoList.get(_CurrentPosition).getNickname());
            _RelativeInfoBabiesListViewHolder
                    .mTvRelation
                    .setText(String.format(
                            mContext.getString(R.string.relative_whose_relation),
                            mBabyInformationDaoList.get(_CurrentPosition).getRel_name()
                    ));
        }
    }

    /**
     * Non-header rows return their own position, so each baby row has a type of its own and
     * holders are pooled per position; onCreateViewHolder only tells zero from non-zero.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : position;
    }

    /**
     * Example: two babies give three rows; an empty list gives none, so person data set without
     * any babies stays hidden.
     */
    @Override
    public int getItemCount() {
        // The header row comes on top of the babies once the detail has arrived.
        return mBabyInformationDaoList.isEmpty() ? 0 : mBabyInformationDaoList.size() + 1;
    }

    /**
     * Header holder. ButterKnife fills its fields in the constructor, and they must stay
     * non-private for the binder to assign them.
     */
    public static class RelativeInfoHeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.sdv_avatar)
        SimpleDraweeView mSdvHeader;
        @Bind(R.id.iv_sex)
        ImageView mIvSex;
        @Bind(R.id.tv_location)
        TextView mTvLocation;
        @Bind(R.id.tv_follow_together)
        TextView mTvFollowTogether;

        public RelativeInfoHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Baby row holder, bound the same way; its sdv_avatar and tv_name ids overlap with the
     * header's.
     */
    public static class RelativeInfoBabiesListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.sdv_avatar)
        SimpleDraweeView mSdvHeader;
        @Bind(R.id.tv_relation)
        TextView mTvRelation;
        public RelativeInfoBabiesListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
