/*
 * Feeds a RecyclerView from a list of RFCircleListData rows, choosing a layout per row from its
 * item type. Feed rows are filled with the poster's avatar, nickname and relation, the baby's
 * avatar, nickname and age, the text, the pictures and the creation time. The list is held by
 * reference and exposed through getRfCircleListDatas, so whoever changes it must notify the
 * adapter. Picture taps and avatar taps post sticky EventBus orders and open an activity, and
 * binding a row near a trailing footer posts a load-more order for RFCircleFragment.
 */
package com.aldanor.baby.ui.fragment.rfcircle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.network.bean.PicInfoBean;
import com.aldanor.baby.network.bean.RFCircleFeedInfoBean;
import com.aldanor.baby.ui.activity.gallerypreview.GalleryPreviewActivity;
import com.aldanor.baby.ui.activity.rfcirclerfdetail.RFCircleRFDetailActivity;
import com.aldanor.baby.ui.base.BaseViewHolder;
import com.aldanor.baby.ui.fragment.previewphoto.PreviewPhotoFragment;
import com.aldanor.baby.ui.fragment.rfcircle.RFCircleListData.ItemType;
import com.aldanor.baby.ui.fragment.rfcirclerfinfo.RFCircleRFInfoFragment;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.baby.widget.NineGridlayout;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RFCircleListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Rows in display order; getItemCount and every position lookup read this list directly, and
     * the constructor does not copy it.
     */
    private ArrayList<RFCircleListData> mRfCircleListDatas;

    public RFCircleListAdapter(@NonNull Context pContext, @NonNull ArrayList<RFCircleListData> pRfCircleListDatas) {
        mContext = pContext;
        mRfCircleListDatas = pRfCircleListDatas;
    }

    public ArrayList<RFCircleListData> getRfCircleListDatas() {
        return mRfCircleListDatas;
    }

    /**
     * Only feed rows get a holder with bound fields; footer, no-more and empty-state rows use a
     * plain BaseViewHolder because nothing is written into them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ItemType.NORMAL_ITEM:
                viewHolder = new RFCircleNormalItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_rf_circle, parent, false));
                break;
            case ItemType.FOOTER_ITEM:
                viewHolder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.base_list_footer, parent, false));
                break;
            case ItemType.NO_MORE_ITEM:
                viewHolder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.base_list_no_more, parent, false));
                break;
            case ItemType.NONE:
                viewHolder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_rf_circle_none, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer, no-more and empty rows have static layouts, so binding does nothing for them;
        // every other type is treated as a feed row and cast to RFCircleNormalItemViewHolder.
        switch (getItemViewType(position)) {
            case ItemType.FOOTER_ITEM:
                break;
            case ItemType.NO_MORE_ITEM:
                break;
            case ItemType.NONE:
                break;
            default:
                final RFCircleFeedInfoBean rfCircleFeedInfoBean = mRfCircleListDatas.get(position).getRFCircleFeedInfoBean();
                RFCircleNormalItemViewHolder rfCircleNormalItemViewHolder = (RFCircleNormalItemViewHolder) holder;
                // The baby and the poster are looked up in the feed's own baby and user
                // collections by the feed's baby id and user id.
                BabyInfoBean babyInfoBean = rfCircleFeedInfoBean.getFeed_info().getBaby_list().get(rfCircleFeedInfoBean.getFeed_info().getBaby_id());
                final PersonalInfoBean personalInfoBean = rfCircleFeedInfoBean.getFeed_info().getUser_list().get(rfCircleFeedInfoBean.getFeed_info().getUser_id());
                // PathConvert turns the stored avatar value into a full remote URL before Fresco's
                // view loads it.
                rfCircleNormalItemViewHolder.mSdvUserHeader.setImageURI(Uri.parse(PathConvert.getImageRemoteUrl(personalInfoBean.getAvatar())));
                rfCircleNormalItemViewHolder.mSdvBabyHeader.setImageURI(Uri.parse(PathConvert.getImageRemoteUrl(babyInfoBean.getAvatar())));

                rfCircleNormalItemViewHolder.mTvUserNickName.setText(personalInfoBean.getNickname());
                rfCircleNormalItemViewHolder.mTvBabyNickName.setText(babyInfoBean.getNickname());

                rfCircleNormalItemViewHolder.mTvContent.setText(rfCircleFeedInfoBean.getFeed_info().getContent());
                rfCircleNormalItemViewHolder.mNglImage.setImagesData(rfCircleFeedInfoBean.getFeed_info().getPic_list());

                rfCircleNormalItemViewHolder.mTvRelation.setText(personalInfoBean.getRel_name());
                rfCircleNormalItemViewHolder.mTvCreateTime.setText(CZDateTimeUtils.getDateTime(rfCircleFeedInfoBean.getFeed_info().getCreate_time()));
                // getAge receives the feed's creation time as its second argument, not the current
                // time.
                rfCircleNormalItemViewHolder.mTvBabyAge.setText(CZDateTimeUtils.getAge(babyInfoBean.getBirthday(), rfCircleFeedInfoBean.getFeed_info().getCreate_time()));
                // The listener is set again on every bind because holders are recycled; otherwise
                // a reused holder would still open the previous row's pictures.
                rfCircleNormalItemViewHolder.mNglImage.setOnPhotoClickListener(new NineGridlayout.OnPhotoClickListener() {

                    @Override
                    public void onClick(int pCurrentPageIndex, List<PicInfoBean> pictureInformationDaos) {

                        mContext.startActivity(new Intent(mContext, GalleryPreviewActivity.class));
                        // The sticky post keeps the preview order available until the gallery
                        // screen registers, since startActivity only schedules the launch. It
                        // carries the feed info, the tapped picture index and the baby id, read
                        // from the list at the captured position.
                        EventBus.getDefault().postSticky(new PreviewPhotoFragment.ShowPreviewPhotoOrder(mRfCircleListDatas.get(position).getRFCircleFeedInfoBean().getFeed_info(), pCurrentPageIndex, mRfCircleListDatas.get(position).getRFCircleFeedInfoBean().getFeed_info().getBaby_id()));
                    }
                });

                // 加载更多
                if (mRfCircleListDatas.get(getItemCount() - 1).getItemType() == ItemType.FOOTER_ITEM && getItemCount() >= 20 && position == getItemCount() - 3) {

                    EventBus.getDefault().post(RFCircleFragment.RFCircleOrder.LOAD_MORE);

                }

                rfCircleNormalItemViewHolder.mSdvUserHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Posted as sticky so the info page can still read the user id after the
                        // detail activity starts and registers.
                        EventBus.getDefault().postSticky(new RFCircleRFInfoFragment.NavigateToRFCircleRFInfoPageOrder(personalInfoBean.getUser_id()));
                        mContext.startActivity(new Intent(mContext, RFCircleRFDetailActivity.class));
                    }
                });
                break;
        }
    }

    /**
     * Any stored value not listed below maps to NORMAL_ITEM, so the view type equals the row's
     * item type for all six ItemType constants.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = ItemType.NORMAL_ITEM;
        switch (mRfCircleListDatas.get(position).getItemType()) {

            case ItemType.NO_MORE_ITEM:
                viewType = ItemType.NO_MORE_ITEM;
                break;
            case ItemType.FOOTER_ITEM:
                viewType = ItemType.FOOTER_ITEM;
                break;
            case ItemType.HEAD:
                viewType = ItemType.HEAD;
                break;
            case ItemType.UPLOAD_ITEM:
                viewType = ItemType.UPLOAD_ITEM;
                break;
            case ItemType.NONE:
                viewType = ItemType.NONE;
                break;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {

        return mRfCircleListDatas.size();
    }

    static class RFCircleNormalItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_user_header)
        SimpleDraweeView mSdvUserHeader;
        @Bind(R.id.tv_user_nick_name)
        TextView mTvUserNickName;
        @Bind(R.id.tv_relation)
        TextView mTvRelation;

        @Bind(R.id.sdv_baby_header)
        SimpleDraweeView mSdvBabyHeader;
        @Bind(R.id.tv_baby_nick_name)
        TextView mTvBabyNickName;
        @Bind(R.id.tv_baby_age)
        TextView mTvBabyAge;
        @Bind(R.id.ll_baby_info)
        LinearLayout mLlBabyInfo;

        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.ngl_image)
        NineGridlayout mNglImage;

        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;

        public RFCircleNormalItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
