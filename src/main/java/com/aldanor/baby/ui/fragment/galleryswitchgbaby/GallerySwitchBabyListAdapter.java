/*
 * Shows a list of stored baby records and lets a tap make one of them the current baby. The
 * constructor reads the current baby id from LocalState once. Each bound row compares that id with
 * the row's baby id to pick the chosen or unchosen marker, then fills in the avatar, age, name,
 * relation and sex icon. Tapping a row writes that baby id back to LocalState, posts a sticky
 * CHANGE_MAIN_BABY order on EventBus and finishes the host, so the context passed in must be an
 * Activity.
 */
package com.aldanor.baby.ui.fragment.galleryswitchgbaby;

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

public class GallerySwitchBabyListAdapter extends RecyclerView.Adapter {

    @NonNull
    private final Context mContext;
    @NonNull
    private final ArrayList<BABY_INFORMATION> mPBabyInfoBeans;
    /**
     * Snapshot of the current baby id taken at construction; the choose marker reflects this
     * value, not later changes to LocalState.
     */
    private String mBabyID;

    public GallerySwitchBabyListAdapter(@NonNull Context pContext, @NonNull ArrayList<BABY_INFORMATION> pBabyInfoBeans) {
        mContext = pContext;
        mPBabyInfoBeans = pBabyInfoBeans;
        mBabyID = LocalState.getBabyId(pContext);
    }

    @NonNull
    public ArrayList<BABY_INFORMATION> getPBabyInfoBeans() {
        // Returns the adapter's own list, so callers that change it through this getter must
        // notify the adapter themselves.
        return mPBabyInfoBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwitchBabyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_switch_my_baby, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SwitchBabyItemViewHolder switchBabyItemViewHolder = (SwitchBabyItemViewHolder) holder;
        // A row is marked chosen only when its numeric baby_id, turned into a string, equals the
        // stored id exactly; for example, a stored "12" matches baby_id 12.
        switchBabyItemViewHolder.mIvIschoose.setImageDrawable(
                ContextCompat.getDrawable(mContext,
                        mBabyID.equals(String.valueOf(mPBabyInfoBeans.get(position).getBaby_id())) ? R.mipmap.choose : R.mipmap.unchoose));
        // The avatar value is turned into a remote URL by PathConvert before Fresco's drawee loads
        // it.
        switchBabyItemViewHolder.mSdvHeader.setImageURI(Uri.parse(PathConvert.getImageRemoteUrl(mPBabyInfoBeans.get(position).getAvatar())));
        // The age text is computed from the birthday at bind time, so it is not stored in the
        // record.
        switchBabyItemViewHolder.mTvAge.setText(CZDateTimeUtils.getAge(mPBabyInfoBeans.get(position).getBirthday()));
        switchBabyItemViewHolder.mTvName.setText(mPBabyInfoBeans.get(position).getNickname());
        switchBabyItemViewHolder.mTvRelative.setText(mPBabyInfoBeans.get(position).getRel_name());
        // Only the exact string "1" shows the boy icon; any other value shows the girl icon.
        if (mPBabyInfoBeans.get(position).getSex().equals("1")) {
            switchBabyItemViewHolder.mIvSex.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.boy));
        } else {
            switchBabyItemViewHolder.mIvSex.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.girl));
        }

        // A new listener is set on every bind, replacing the one left by the row's previous
        // position when the holder is recycled.
        switchBabyItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored before the event is posted, so anything that handles
                // CHANGE_MAIN_BABY reads the new baby from LocalState.
                LocalState.setBabyId(mContext, String.valueOf(mPBabyInfoBeans.get(position).getBaby_id()));
                // Posting it sticky keeps the order available to subscribers that register after
                // this Activity finishes.
                EventBus.getDefault().postSticky(GallerySwitchBabyFragment.SwitchBabyOrder.CHANGE_MAIN_BABY);
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPBabyInfoBeans.size();
    }

    /**
     * Views are bound by ButterKnife through the generated ViewBinder, so the field names here
     * must match those it assigns.
     */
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
            ButterKnife.bind(this, itemView);
        }
    }
}
