/*
 * Feeds a list of baby records into a list view for choosing which baby is current. Each row shows
 * the avatar, nickname and age. The row whose baby id equals the id passed at construction gets
 * the chosen mark, and every other row gets the unchosen one. Rows are recycled through a holder
 * stored as the view tag.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;

import java.util.List;

public class SwitchBabyListAdapter extends BaseAdapter {
    private Context mContext;
    private List<BABY_INFORMATION> mBabyInformations;
    /**
     * Fixed at construction and never changed, so marking a different baby needs a new adapter.
     */
    private long mCurrentBabyId;

    /**
     * Keeps the caller's list by reference, so later changes to it show up once the view is
     * refreshed.
     */
    public SwitchBabyListAdapter(Context pContext, List<BABY_INFORMATION> pBabyInformations, long pCurrentBabyId) {
        this.mContext = pContext;
        this.mBabyInformations = pBabyInformations;
        this.mCurrentBabyId = pCurrentBabyId;
    }

    @Override
    public int getCount() {
        return mBabyInformations.size();
    }

    @Override
    public Object getItem(int position) {
        return mBabyInformations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the baby id as the row id, so a listener receiving an item id gets the baby id
        // directly.
        return mBabyInformations.get(position).getBaby_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwitchBabyViewHolder switchBabyViewHolder;
        // A fresh row is inflated and its holder saved as the tag. A recycled row reuses the
        // holder from its tag, so any convertView passed in must have been built here.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_switch_baby, parent, false);
            switchBabyViewHolder = new SwitchBabyViewHolder(convertView);
            convertView.setTag(switchBabyViewHolder);
        } else {
            switchBabyViewHolder = (SwitchBabyViewHolder) convertView.getTag();
        }
        // Example: with current id 5, a row with baby id 5 gets choose_round and any other id gets
        // unchoose_round. The mark is set on every bind because recycled rows keep the previous
        // image.
        switchBabyViewHolder.mIvChooseState.setImageDrawable(ContextCompat.getDrawable(mContext, mBabyInformations.get(position).getBaby_id() == mCurrentBabyId ? R.mipmap.choose_round : R.mipmap.unchoose_round));
        switchBabyViewHolder.mSdvBabyAvatar.setImageURI(Uri.parse(PathConvert.getImageRemoteUrl(mBabyInformations.get(position).getAvatar())));
        switchBabyViewHolder.mTvBabyName.setText(mBabyInformations.get(position).getNickname());
        switchBabyViewHolder.mTvBabyAge.setText(CZDateTimeUtils.getAge(mBabyInformations.get(position).getBirthday()));
        return convertView;
    }

    static class SwitchBabyViewHolder {
        @Bind(R.id.sdv_baby_avatar)
        SimpleDraweeView mSdvBabyAvatar;
        @Bind(R.id.tv_baby_name)
        TextView mTvBabyName;
        @Bind(R.id.tv_baby_age)
        TextView mTvBabyAge;
        @Bind(R.id.iv_choose_state)
        ImageView mIvChooseState;

        SwitchBabyViewHolder(View pView) {
            ButterKnife.bind(this, pView);
        }
    }
}
