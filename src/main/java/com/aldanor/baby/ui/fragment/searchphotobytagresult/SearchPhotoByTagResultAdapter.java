/*
 * Feeds a three-column grid of remote photos from a list of picture beans. The adapter shares that
 * list with its owner, which refills it in place and then notifies the adapter. Each cell's height
 * comes from the screen width. Tapping a cell opens the gallery preview and hands it the whole
 * list and the tapped index through a sticky event bus message.
 */
package com.aldanor.baby.ui.fragment.searchphotobytagresult;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.FeedInfoBaseBean;
import com.aldanor.baby.network.bean.PicInfoBean;
import com.aldanor.baby.ui.activity.gallerypreview.GalleryPreviewActivity;
import com.aldanor.baby.ui.fragment.previewphoto.PreviewPhotoFragment;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.ssyjutil.util.CZScreenUtils;

import java.util.List;

import de.greenrobot.event.EventBus;

public class SearchPhotoByTagResultAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<PicInfoBean> mPicInfoBeans;

    private int itemHeight;

    public static final int H_COUNT = 3;

    public SearchPhotoByTagResultAdapter(Context pContext, List<PicInfoBean> picInfoBeans) {
        mContext = pContext;
        mPicInfoBeans = picInfoBeans;

        // The screen width is split among the grid's columns with integer division, so a 1080 px
        // wide screen gives 360 px. The holder applies this as the photo's height, so each cell is
        // about as tall as a column is wide.
        itemHeight = CZScreenUtils.getScreenWidth(pContext) / H_COUNT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_search_photo_by_tag_result
                , parent, false), itemHeight);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        itemViewHolder.mSdvPhoto.setImageURI(Uri.parse(PathConvert.getImageRemoteUrl(mPicInfoBeans.get(position).getAddress())));
        itemViewHolder.mSdvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview activity is started before the event is posted. Because the event is
                // sticky, it stays on the bus for a subscriber that registers later.
                mContext.startActivity(new Intent(mContext, GalleryPreviewActivity.class));

                FeedInfoBaseBean _FeedInfoBaseBean = new FeedInfoBaseBean();
                _FeedInfoBaseBean.setBaby_id(mPicInfoBeans.get(position).getBaby_id());
                // The preview gets the adapter's own list together with the tapped position, so
                // the index refers to the same ordering the grid shows.
                _FeedInfoBaseBean.setPic_list(mPicInfoBeans);
                EventBus.getDefault().postSticky(new PreviewPhotoFragment.ShowPreviewPhotoOrder(_FeedInfoBaseBean, position, _FeedInfoBaseBean.getBaby_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPicInfoBeans.size();
    }

    public List<PicInfoBean> getPicInfoBeans() {
        return mPicInfoBeans;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_photo) SimpleDraweeView mSdvPhoto;

        public ItemViewHolder(View itemView, int pItemHeight) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mSdvPhoto.getLayoutParams().height = pItemHeight;
        }
    }
}
