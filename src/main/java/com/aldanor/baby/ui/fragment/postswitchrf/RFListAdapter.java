/*
 * Shows a baby's relatives below two fixed shortcut rows: position 0 selects everyone, position 1
 * selects family and admins, and each later row toggles one relative. Every tap edits the
 * selection list passed to the constructor and then redraws the whole list, so the row check marks
 * follow that list. The two AtomicBoolean flags mean a shortcut row may need two taps: the first
 * only clears the selection, and the next one fills it.
 */
package com.aldanor.baby.ui.fragment.postswitchrf;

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
import com.aldanor.baby.ui.base.BaseViewHolder;
import com.aldanor.ssyjutil.net.ServerAddress;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * 切换宝宝关系列表Adapter
 *
 */
public class RFListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<PersonalInfoBean> mRelativeList;
    /**
     * Stored by reference, not copied, so the caller sees every selection change made here.
     */
    private List<PersonalInfoBean> mSelectedRelative;

    /**
     * Negative view types cannot collide with relative rows, whose view type is their own
     * position, which is 2 or more.
     */
    private static final int SWITCH_ALL_PEOPLE = -1;
    private static final int SWITCH_FAMILY = -2;

    /**
     * mAtAll是否是全部状态，mAtAllFamily是否是全部家人状态
     */
    private AtomicBoolean mAtAll = new AtomicBoolean(false);
    private AtomicBoolean mAtAllFamily = new AtomicBoolean(false);

    public RFListAdapter(Context pContext, List<PersonalInfoBean> pRelativeList, List<PersonalInfoBean> pSelectedRelative) {
        mContext = pContext;
        mRelativeList = pRelativeList;
        mSelectedRelative = pSelectedRelative;
    }

    public List<PersonalInfoBean> getRelativeList() {
        return mRelativeList;
    }

    public List<PersonalInfoBean> getSelectedRelative() {
        return mSelectedRelative;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Relative rows reach the default branch, since their view type is any value of 2 or more.
        switch (viewType) {
            case SWITCH_FAMILY:
                viewHolder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_post_switch_family, parent, false));
                break;
            case SWITCH_ALL_PEOPLE:
                viewHolder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_post_switch_all_people, parent, false));
                break;
            default:
                viewHolder = new RelativeListItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_post_switch, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        switch (type) {
            case SWITCH_FAMILY:    // 全部家人
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedRelative.clear();

                        // Arms the all-people row, so its next tap fills the selection at once
                        // instead of only clearing it.
                        mAtAll.set(true);

                        // A tap while mAtAllFamily is false only clears the selection and arms the
                        // flag; the next tap adds every relative whose rel_type is 2 or 3 and
                        // disarms it. From the start, tap one clears and tap two selects family
                        // and admins.
                        if (!mAtAllFamily.get()) {
                            mAtAllFamily.set(true);
                            notifyDataSetChanged();
                        } else {
                            for (PersonalInfoBean bean : mRelativeList) {
                                if (bean.getRel_type().equals("2") || bean.getRel_type().equals("3")) {
                                    mSelectedRelative.add(bean);
                                }
                            }

                            notifyDataSetChanged();

                            mAtAllFamily.set(false);
                        }
                    }
                });

                break;
            case SWITCH_ALL_PEOPLE:    // 全部成员
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedRelative.clear();

                        // Arms the family row, so its next tap selects family and admins at once.
                        mAtAllFamily.set(true);

                        // Mirrors the family row: a tap while mAtAll is false only clears and arms
                        // it; the next tap selects every relative and disarms it.
                        if (!mAtAll.get()) {
                            mAtAll.set(true);
                            notifyDataSetChanged();
                        } else {
                            mSelectedRelative.addAll(mRelativeList);

                            notifyDataSetChanged();

                            mAtAll.set(false);
                        }
                    }
                });

                break;
            default:
                // Relative rows start after the two shortcut rows, so position 2 maps to list
                // index 0; with 3 relatives, positions 2 to 4 cover indices 0 to 2.
                final int currentPosition = position - 2;

                RelativeListItemViewHolder relativeListItemViewHolder = (RelativeListItemViewHolder) holder;

                // Membership uses PersonalInfoBean equality, so the check mark follows the
                // selection list after each notifyDataSetChanged.
                if (mSelectedRelative.contains(mRelativeList.get(currentPosition)))
                    relativeListItemViewHolder.mIvChooseState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.checkbox_checked));
                else
                    relativeListItemViewHolder.mIvChooseState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.relative_list_unselect));

                // An avatar holding a full URL is used as it is; any other value is joined to the
                // image host and a fixed suffix, then passed through ServerAddress.rewrite.
                if (mRelativeList.get(currentPosition).getAvatar().contains("http")) {
                    relativeListItemViewHolder.mSdvHeader.setImageURI(Uri.parse(mRelativeList.get(currentPosition).getAvatar()));
                } else {
                    relativeListItemViewHolder.mSdvHeader.setImageURI(Uri.parse(ServerAddress.rewrite("http://img.photos.example/" + mRelativeList.get(currentPosition).getAvatar() + "@194w_300w_100Q")));
                }

                relativeListItemViewHolder.mTvNickName.setText(mRelativeList.get(currentPosition).getNickname());
                relativeListItemViewHolder.mTvRelation.setText(mRelativeList.get(currentPosition).getRel_name());
                // rel_type values 1, 2 and 3 pick the friend, family and admin labels; only 2 and
                // 3 make the relation icon visible, and any other value sets no label here.
                if (mRelativeList.get(currentPosition).getRel_type().equals("1"))
                    relativeListItemViewHolder.mTvRelativeState.setText(R.string.switch_relative_in_baby_friend);
                if (mRelativeList.get(currentPosition).getRel_type().equals("2")) {
                    relativeListItemViewHolder.mTvRelativeState.setText(R.string.switch_relative_in_baby_family);
                    relativeListItemViewHolder.mIvRelationState.setVisibility(View.VISIBLE);
                }
                if (mRelativeList.get(currentPosition).getRel_type().equals("3")) {
                    relativeListItemViewHolder.mTvRelativeState.setText(R.string.switch_relative_in_baby_admin);
                    relativeListItemViewHolder.mIvRelationState.setVisibility(View.VISIBLE);
                }

                // The index captured at bind time is reused on click; a tap adds the relative if
                // it is absent and removes it if present, then redraws every row.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mSelectedRelative.contains(mRelativeList.get(currentPosition)))
                            mSelectedRelative.remove(mRelativeList.get(currentPosition));
                        else mSelectedRelative.add(mRelativeList.get(currentPosition));

                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position itself for relative rows gives each of them a distinct view type.
        switch (position) {
            case 0:
                return SWITCH_ALL_PEOPLE;
            case 1:
                return SWITCH_FAMILY;
            default:
                return position;
        }
    }

    @Override
    public int getItemCount() {
        // Two shortcut rows plus one row per relative; an empty relative list still shows both
        // shortcut rows.
        return 2 + mRelativeList.size();
    }

    /**
     * Holds the six row views, which ButterKnife.bind fills in the constructor.
     */
    public static class RelativeListItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_avatar) SimpleDraweeView mSdvHeader;
        @Bind(R.id.tv_nick_name) TextView mTvNickName;
        @Bind(R.id.iv_relation_state) ImageView mIvRelationState;
        @Bind(R.id.tv_relation) TextView mTvRelation;
        @Bind(R.id.iv_choose_state) ImageView mIvChooseState;
        @Bind(R.id.tv_relative_state) TextView mTvRelativeState;

        public RelativeListItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
