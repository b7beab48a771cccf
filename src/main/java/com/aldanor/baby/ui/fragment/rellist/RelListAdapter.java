/*
 * Feeds relation entries into a RecyclerView, showing each entry's name, a checkmark on the row
 * whose role equals the selected role, and for role "100" an arrow plus the custom name. Row
 * clicks post sticky EventBus orders: a navigation order for role "100" and a selection order
 * carrying role and name for any other row. The list is held by reference and filled from outside
 * through getRelationList, after which notifyDataSetChanged must be called.
 */
package com.aldanor.baby.ui.fragment.rellist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldanor.baby.R;
import com.aldanor.baby.network.si.baby.relationlist.BabyRelationListResponseData;
import com.aldanor.baby.ui.fragment.customrel.CustomRelFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class RelListAdapter extends RecyclerView.Adapter<RelListAdapter.RelativeListItemHolder>{

    private Context mContext;

    private String mRelName;

    private String mRol;

    /**
     * Same instance the caller passed in and getRelationList returns, so outside changes show up
     * on the next bind.
     */
    private ArrayList<BabyRelationListResponseData.RelEntity> mRelationList;

    public RelListAdapter(@NonNull Context pContext, @NonNull ArrayList<BabyRelationListResponseData.RelEntity> pRelationList) {
        mContext = pContext;
        mRelationList = pRelationList;
    }

    public void setRelName(String pRelName) {
        this.mRelName = pRelName;
    }

    public void setRol(String pRol) {
        this.mRol = pRol;
    }

    public ArrayList<BabyRelationListResponseData.RelEntity> getRelationList() {
        return mRelationList;
    }

    @Override
    public RelativeListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelativeListItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_relative_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RelativeListItemHolder holder, final int position) {

        holder.mTvRelation.setText(mRelationList.get(position).getName());
        // If mRol was never set it stays null, equals returns false and no row gets a checkmark.
        if (mRelationList.get(position).getRole().equals(mRol)) {
            holder.mIvSelectState.setVisibility(View.VISIBLE);
            holder.mIvSelectState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.checkmark));
        } else {
            holder.mIvSelectState.setVisibility(View.GONE);
        }

        // role "100" is the custom relation entry
        if (mRelationList.get(position).getRole().equals("100")) {
            holder.mIvSelectState.setVisibility(View.VISIBLE);
            holder.mIvSelectState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.go_head));
            holder.mTvRelName.setText(mRelName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(new CustomRelFragment.NavigateToCustomRelPageOrder(mRelName, "100"));
                }
            });
        } else {
            // Holders are recycled, so the custom name and the click listener are reset on every
            // bind to keep a former role "100" row from leaking its state.
            holder.mTvRelName.setText("");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time, while the entry is read from the
                    // list when the click happens.
                    EventBus.getDefault().postSticky(new RelListFragment.SelectRelOrder(mRelationList.get(position).getRole(), mRelationList.get(position).getName()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mRelationList.size();
    }

    public static class RelativeListItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_relation) TextView mTvRelation;

        @Bind(R.id.iv_select_state) ImageView mIvSelectState;

        @Bind(R.id.tv_rel_name) TextView mTvRelName;

        public RelativeListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
