/*
 * Feeds the gallery RecyclerView from a list of GalleryPhotoItemData entries of head, upload,
 * feed, footer and no-more type. getItemViewType turns each entry's item type into a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the upload and feed
 * rows. Each feed row hosts its own three-column grid of photos, and its height is computed here
 * from the screen width. While a footer closes the list, binding the third-from-last row posts a
 * load-more order on EventBus.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.network.bean.PicInfoBean;
import com.aldanor.baby.network.si.album.timeline.AlbumTimeLineResponseData;
import com.aldanor.baby.service.UpdateService;
import com.aldanor.baby.ui.activity.galleryswitchbaby.GallerySwitchBabyActivity;
import com.aldanor.baby.ui.activity.uploadphotomanager.UploadPhotoManagerActivity;
import com.aldanor.baby.ui.base.BaseViewHolder;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;
import com.aldanor.ssyjutil.util.CZDensity;
import com.aldanor.ssyjutil.util.CZScreenUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GalleryPhotoAdapter extends RecyclerView.Adapter {
    /**
     * Vertical gap in pixels between photo rows, 3dp converted for this screen; it is only used to
     * size the nested photo grid.
     */
    private int mGap;
    /**
     * Edge length of one photo cell: the screen width minus 22dp, split into three columns with
     * integer division. On a 1080px-wide screen at density 3 this is (1080 − 66) / 3 = 338px.
     */
    private int photoHeight;
    private Context mContext;
    private GridLayoutManager mGridLayoutManager;
    /**
     * The adapter holds the backing list by reference, and getGalleryPhotoItemData returns that
     * same list, so whoever edits it must notify the adapter.
     */
    private List<GalleryPhotoItemData> mGalleryPhotoItemData;


    public GalleryPhotoAdapter(@NonNull Context pContext, @NonNull List<GalleryPhotoItemData> pGalleryPhotoItemData){
        mContext             = pContext;
        mGalleryPhotoItemData = pGalleryPhotoItemData;
        mGap                 = CZDensity.dp2px(pContext, 3);
        photoHeight = (CZScreenUtils.getScreenWidth(pContext) - CZDensity.dp2px(pContext, 22)) / 3;
        mGridLayoutManager = new GridLayoutManager(pContext, 3);
    }


    public List<GalleryPhotoItemData> getGalleryPhotoItemData() {
        return mGalleryPhotoItemData;
    }

    /**
     * viewType is the value from getItemViewType; any value outside the four named cases becomes a
     * normal feed row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case GalleryPhotoItemData.ItemType.HEAD:
                holder = new GalleryHeadItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_gallery_head, parent, false));
                break;
            case GalleryPhotoItemData.ItemType.UPLOAD_ITEM:
                holder = new GalleryUploadItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_gallery_upload, parent, false));
                break;
            case GalleryPhotoItemData.ItemType.FOOTER_ITEM:
                // Footer and no-more rows use a plain BaseViewHolder, and onBindViewHolder leaves
                // them untouched.
                holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.base_list_footer, parent, false));
                break;
            case GalleryPhotoItemData.ItemType.NO_MORE_ITEM:
                holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.base_list_no_more, parent, false));
                break;
            default:
                holder = new GalleryNormalItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_gallery, parent, false), mContext);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case GalleryPhotoItemData.ItemType.HEAD:
                break;
            case GalleryPhotoItemData.ItemType.UPLOAD_ITEM:
                GalleryUploadItemHolder galleryUploadItemHolder = (GalleryUploadItemHolder) holder;
                // Fills the format string with the uploading count first and the total upload
                // count second; the entry must carry UploadData, or getUploadData returns null and
                // this throws.
                galleryUploadItemHolder.mTvUploadCount.setText(String.format(
                        mContext.getString(R.string.gallery_upload_index),
                        mGalleryPhotoItemData.get(position).getUploadData().getUploadingCount(),
                        mGalleryPhotoItemData.get(position).getUploadData().getUploadCount()
                        ));
                // A fresh listener is set on every bind and replaces the old one; tapping the row
                // opens the upload manager.
                galleryUploadItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, UploadPhotoManagerActivity.class));
                    }
                });
                break;
            case GalleryPhotoItemData.ItemType.FOOTER_ITEM:
                break;
            case GalleryPhotoItemData.ItemType.NO_MORE_ITEM:
                break;
            default:
            System.out.println("run 图片数量 : " + getGalleryPhotoItemData().get(position).getFeedsListEntity().getFeed_info().getPic_list().size());
            {   long t1 = System.nanoTime();
                // The default view type always maps to a holder from the default branch of
                // onCreateViewHolder, so this cast holds.
                GalleryNormalItemHolder galleryNormalItemHolder = (GalleryNormalItemHolder) holder;
                System.out.println("run t1 == " + (t1 - System.nanoTime())/(1000));

                long t2 = System.nanoTime();
                AlbumTimeLineResponseData.DataEntity.FeedsListEntity
                        mFeedsListEntity = mGalleryPhotoItemData.get(position).getFeedsListEntity();

                System.out.println("run t2 == " + (t2 - System.nanoTime())/(1000));
                long t3 = System.nanoTime();

                // The poster's nickname comes from the feed's user list, looked up with the feed's
                // user_id and cast to PersonalInfoBean.
                galleryNormalItemHolder.mTvRelativeNickname.setText(
                        ((PersonalInfoBean)mFeedsListEntity.getFeed_info().getUser_list().get(
                                mFeedsListEntity.getFeed_info().getUser_id()
                        )).getNickname()
                );
                System.out.println("run t3 == " + (t3 - System.nanoTime())/(1000));
                long t4 = System.nanoTime();

                galleryNormalItemHolder.mTvCreateTime.setText(
                        CZDateTimeUtils.getDateTime(mFeedsListEntity.getFeed_info().getCreate_time())
                );
                System.out.println("run t4 == " + (t4 - System.nanoTime())/(1000));
                long t5 = System.nanoTime();

                // The age text is derived from the baby's birthday together with the feed's create
                // time, not the current time.
                galleryNormalItemHolder.mTvAge.setText(
                        CZDateTimeUtils.getAge(
                                ((BabyInfoBean) mFeedsListEntity.getFeed_info().getBaby_list().get(
                                        mFeedsListEntity.getFeed_info().getBaby_id()
                                )).getBirthday(),
                                mFeedsListEntity.getFeed_info().getCreate_time()
                        )
                );
                System.out.println("run t5 == " + (t5 - System.nanoTime())/(1000));

                long t7 = System.nanoTime();
                // Each bind builds a new ItemPhotoAdapter for this feed and installs it in the
                // nested grid, replacing the one a recycled holder carried.
                ItemPhotoAdapter itemPhotoAdapter = new ItemPhotoAdapter(mContext, mGalleryPhotoItemData.get(position).getFeedsListEntity());
                System.out.println("run t7 == " + (t7 - System.nanoTime())/(1000));
                long t8 = System.nanoTime();
                List<PicInfoBean> pic_list = mFeedsListEntity.getFeed_info().getPic_list();
                System.out.println("run t8 == " + (t8 - System.nanoTime())/(1000));
                long t9 = System.nanoTime();
                // Cells use the same photoHeight that the row height below is built from.
                itemPhotoAdapter.setPhotoSize(photoHeight);
                System.out.println("run t9 == " + (t9 - System.nanoTime())/(1000));
                long t10 = System.nanoTime();
                galleryNormalItemHolder.mRvPhotoList.setAdapter(itemPhotoAdapter);
                System.out.println("run t10 == " + (t10 - System.nanoTime())/(1000));
                long t11 = System.nanoTime();
                // Rounds the photo count up to whole rows of three: 7 photos give 7 / 3 = 2 with
                // remainder 1, so 3 rows, while 6 photos give exactly 2.
                int row = (pic_list.size() % 3 > 0)?
                              ((pic_list.size() / 3) + 1): (pic_list.size() / 3);
                System.out.println("run t11 == " + (t11 - System.nanoTime())/(1000));
                long t12 = System.nanoTime();

                // The grid is fixed to its rows of photos plus the gaps between them: 3 rows of
                // 338px with a 9px gap give 3 × 338 + 2 × 9 = 1032px.
                galleryNormalItemHolder.mRvPhotoList.getLayoutParams()
                        .height = photoHeight * row + (row - 1) * mGap;
                System.out.println("run t12 == " + (t12 - System.nanoTime())/(1000));
                long t13 = System.nanoTime();

                // Only the entry at size − 2, the one just before the last, hides its border; both
                // branches are set because recycled holders keep their previous visibility.
                if(position == mGalleryPhotoItemData.size() - 2){
                    galleryNormalItemHolder.mVBorder.setVisibility(View.GONE);
                } else{
                    galleryNormalItemHolder.mVBorder.setVisibility(View.VISIBLE);
                }
                System.out.println("run t13 == " + (t13 - System.nanoTime())/(1000));
            }
            break;
        }
        // 如果是最后一项，滑动至倒数第三个，查看是否到底，如果需要则发起请求加载更多
        if (mGalleryPhotoItemData.get(getItemCount() - 1).getItemType() == GalleryPhotoItemData.ItemType.FOOTER_ITEM) {
            if (getItemCount() >= 20 &&
                    position == getItemCount() - 3){
                EventBus.getDefault().post(UpdateService.UpdateServiceOrder.LOAD_MORE_GALLERY);
            }
        }
    }

    /**
     * Maps each item type to the view type with the same number, so the ItemType constants double
     * as view types.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        switch (mGalleryPhotoItemData.get(position).getItemType()) {
            case GalleryPhotoItemData.ItemType.HEAD:
                viewType = 0;
                break;
            case GalleryPhotoItemData.ItemType.UPLOAD_ITEM:
                viewType = 1;
                break;
            case GalleryPhotoItemData.ItemType.FOOTER_ITEM:
                viewType = 3;
                break;
            case GalleryPhotoItemData.ItemType.NO_MORE_ITEM:
                viewType = 4;
                break;
            // default falls through into the NORMAL_ITEM case, so an unknown item type is shown as
            // a feed row.
            default:
            case GalleryPhotoItemData.ItemType.NORMAL_ITEM:
                viewType = 2;
                break;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return mGalleryPhotoItemData.size();
    }

    /**
     * Head row holder; its only behaviour is the switch-baby click bound in the constructor.
     */
    static class GalleryHeadItemHolder extends RecyclerView.ViewHolder {

        public GalleryHeadItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.v_switch_baby)
        public void onClickSwitchBaby() {
            // Starts the switch-baby screen from the row's own context.
            itemView.getContext().startActivity(new Intent(itemView.getContext(),  GallerySwitchBabyActivity.class));
        }
    }

    /**
     * Upload row holder exposing the count text view.
     */
    static class GalleryUploadItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_upload_count)
        TextView mTvUploadCount;


        public GalleryUploadItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Feed row holder; its views are bound by id in the constructor and filled in
     * onBindViewHolder.
     */
    static class GalleryNormalItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_relative_nickname)
        TextView mTvRelativeNickname;
        @Bind(R.id.iv_time_icon)
        ImageView mIvTimeIcon;
        @Bind(R.id.tv_create_time)
        TextView  mTvCreateTime;
        @Bind(R.id.tv_age)
        TextView  mTvAge;
        @Bind(R.id.rv_photo_list)
        RecyclerView mRvPhotoList;
        @Bind(R.id.rl_border)
        View mVBorder;


        public GalleryNormalItemHolder(View itemView, @NonNull Context pContext) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested grid gets its three-column layout once per holder, matching the division
            // by 3 used for photoHeight and the row count.
            mRvPhotoList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        }

    }
}
