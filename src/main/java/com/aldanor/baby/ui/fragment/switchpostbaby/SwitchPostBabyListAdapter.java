/*
 * Shows one row per baby record with avatar, name, sex icon, age and relation, and marks the row
 * whose baby ID matches the current selection. The backing list is handed in and returned live by
 * getPBabyInfoBeans, so callers edit it in place and then call notifyDataSetChanged. The selected
 * ID starts from LocalState and can be replaced through setBabyID. Tapping a row posts a sticky
 * SwitchBabyOrder with that baby's ID on the default EventBus, then leaves the screen through the
 * host Activity's back action.
 */
package com.aldanor.baby.ui.fragment.switchpostbaby;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SwitchPostBabyListAdapter extends RecyclerView.Adapter {
    @NonNull
    private final Context mContext;
    @NonNull
    private final ArrayList<BABY_INFORMATION> mPBabyInfoBeans;
    /**
     * Compared as text against each record's baby ID, so setBabyID callers pass the ID in its
     * String.valueOf form.
     */
    private String mBabyID;

    public SwitchPostBabyListAdapter(@NonNull Context pContext,
                                     @NonNull ArrayList<BABY_INFORMATION> pBabyInfoBeans) {
        mContext = pContext;
        mPBabyInfoBeans = pBabyInfoBeans;
        mBabyID = LocalState.getBabyId(pContext);
    }

    public void setBabyID(String babyID){
        mBabyID = babyID;
    }

    @NonNull
    public ArrayList<BABY_INFORMATION> getPBabyInfoBeans() {
        return mPBabyInfoBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwitchBabyItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .adapter_item_switch_my_baby, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SwitchBabyItemViewHolder switchBabyItemViewHolder = (SwitchBabyItemViewHolder) holder;
        // Example: with mBabyID "12" and a record whose baby ID is 12, String.valueOf gives "12",
        // the strings match and the row gets the choose icon; every other row gets unchoose.
        switchBabyItemViewHolder.mIvIschoose.setImageDrawable(ContextCompat.getDrawable(mContext,
                mBabyID.equals(String.valueOf(mPBabyInfoBeans.get(position).getBaby_id()))
                        ? R.mipmap.choose : R.mipmap.unchoose));
        switchBabyItemViewHolder.mSdvHeader.setImageURI(Uri.parse(PathConvert.getImageRemoteUrl(mPBabyInfoBeans.get(position).getAvatar())));
        switchBabyItemViewHolder.mTvAge.setText(CZDateTimeUtils.getAge(mPBabyInfoBeans.get(position).getBirthday()));
        switchBabyItemViewHolder.mTvName.setText(mPBabyInfoBeans.get(position).getNickname());
        switchBabyItemViewHolder.mTvRelative.setText(mPBabyInfoBeans.get(position).getRel_name());
        // Only the sex code "1" shows the boy icon; any other code shows the girl icon.
        if (mPBabyInfoBeans.get(position).getSex().equals("1")) {
            switchBabyItemViewHolder.mIvSex.setImageDrawable(ContextCompat.getDrawable(mContext,
                    R.mipmap.boy));
        } else {
            switchBabyItemViewHolder.mIvSex.setImageDrawable(ContextCompat.getDrawable(mContext,
                    R.mipmap.girl));
        }
        // A new listener is set on every bind because a recycled row view keeps the listener from
        // its previous position.
        switchBabyItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting sticky keeps the event on the bus after delivery, so a subscriber that
                // registers after the back navigation still receives the chosen ID; mContext must
                // be an Activity for the cast that follows.
                EventBus.getDefault().postSticky(new SwitchPostBabyFragment.SwitchBabyOrder(mPBabyInfoBeans.get(position)
                        .getBaby_id()));
                ((Activity) mContext).onBackPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPBabyInfoBeans.size();
    }

    public static class SwitchBabyItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_avatar)
        SimpleDraweeView mSdvHeader;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.iv_sex)
        ImageView mIvSex;
        @Bind(R.id.tv_age)
        TextView mTvAge;
        @Bind(R.id.tv_relative)
        TextView mTvRelative;
        @Bind(R.id.iv_ischoose)
        ImageView mIvIschoose;

        public SwitchBabyItemViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the six fields once per inflated row, so
            // onBindViewHolder can use them on every reuse.
            ButterKnife.bind(this, itemView);
        }
    }
}
