/*
 * RecyclerView adapter that shows each PersonalInfoBean of a caller-owned list as one relatives
 * row: avatar, relation name, nickname, last login date and a relation label. getSwitchRFItemDatas
 * returns the same list the constructor received, so edits made through it show only after the
 * usual notify calls. A baby id set through setBabyID is paired with the tapped item in a sticky
 * NavigateRFInfoOrder posted on the default EventBus.
 */
package com.aldanor.baby.ui.fragment.galleryswitchrf;

import android.content.Context;
import android.net.Uri;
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
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.ui.fragment.rfinfomanager.RFInfoManagerFragment;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;
import com.aldanor.ssyjutil.net.ServerAddress;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SwitchRFListAdapter extends RecyclerView.Adapter {

    /**
     * Read when a row is tapped, not when it is bound, so a later setBabyID also applies to rows
     * already on screen. It stays null until setBabyID is called.
     */
    private String mBabyID;

    /**
     * The constructor stores the caller's list without copying it, and getItemCount reads its
     * current size.
     */
    private final ArrayList<PersonalInfoBean> mSwitchRFItemDatas;
    private final Context mContext;

    public SwitchRFListAdapter(final Context pContext, final ArrayList<PersonalInfoBean> pSwitchRFItemDatas) {

        mContext = pContext;
        mSwitchRFItemDatas = pSwitchRFItemDatas;
    }

    public ArrayList<PersonalInfoBean> getSwitchRFItemDatas() {

        return mSwitchRFItemDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        return new RelativesViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_item_switch_relative_in_babies, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        RelativesViewHolder relativesHolder = (RelativesViewHolder) holder;

        // An avatar containing http anywhere is used as a full URL. Any other value is treated as
        // a path: it is wrapped with the image host prefix and the size suffix, then passed
        // through ServerAddress.rewrite. A null avatar throws here, so every item needs one.
        if (mSwitchRFItemDatas.get(position).getAvatar().contains("http")) {

            relativesHolder.mSdvRelativeHead.setImageURI(Uri.parse(mSwitchRFItemDatas.get(position).getAvatar()));
        } else {

            relativesHolder.mSdvRelativeHead.setImageURI(Uri.parse(ServerAddress.rewrite("http://img.example/" + mSwitchRFItemDatas.get(position).getAvatar() + "@194w_300w_100Q")));
        }

        relativesHolder.mTvAppellative.setText(mSwitchRFItemDatas.get(position).getRel_name());

        relativesHolder.mTvLastLoginDate.setText(CZDateTimeUtils.getDateFromTimeStamp(mSwitchRFItemDatas.get(position).getLast_login()));

        // Rel_type values 1, 2 and 3 select the friend, family and admin labels. Any other value
        // leaves mTvRelative with whatever text it already had. A null rel_type throws.
        if (mSwitchRFItemDatas.get(position).getRel_type().equals("1")) {

            relativesHolder.mTvRelative.setText(mContext.getString(R.string.switch_relative_in_baby_friend));
        }
        if (mSwitchRFItemDatas.get(position).getRel_type().equals("2")) {

            relativesHolder.mTvRelative.setText(mContext.getString(R.string.switch_relative_in_baby_family));
        }
        if (mSwitchRFItemDatas.get(position).getRel_type().equals("3")) {

            relativesHolder.mTvRelative.setText(mContext.getString(R.string.switch_relative_in_baby_admin));
        }

        relativesHolder.mTvRelativeName.setText(mSwitchRFItemDatas.get(position).getNickname());

        // position is captured when the row is bound, so the item posted is whichever one sits at
        // that index in the list when the tap is handled.
        relativesHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 跳转到亲友信息管理页，传递babyId和所选的亲友信息
                EventBus.getDefault().
                        postSticky(new RFInfoManagerFragment.NavigateRFInfoOrder(mBabyID, mSwitchRFItemDatas.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {

        return mSwitchRFItemDatas.size();
    }


    public static class RelativesViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_relative_head)
        SimpleDraweeView mSdvRelativeHead;
        @Bind(R.id.tv_appellative)
        TextView mTvAppellative;
        @Bind(R.id.tv_relative_name)
        TextView mTvRelativeName;
        @Bind(R.id.iv_family_icon)
        ImageView mIvFamilyIcon;
        @Bind(R.id.tv_relative)
        TextView mTvRelative;
        @Bind(R.id.tv_last_login_date)
        TextView mTvLastLoginDate;


        public RelativesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public String getBabyID() {
        return mBabyID;
    }

    public void setBabyID(final String pBabyID) {
        mBabyID = pBabyID;
    }
}
