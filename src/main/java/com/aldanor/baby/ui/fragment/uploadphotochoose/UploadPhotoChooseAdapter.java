/*
 * Backs a three-column photo grid whose cells are either a camera entry or a photo that can be
 * toggled into a selection. The data list decides each cell's type. Binding a camera cell makes a
 * tap post a sticky order carrying the baby id. Binding a photo cell wires the check mark toggle
 * and a tap that passes the whole list, the selection and the position to the
 * OnPhotoClickListener. The selection list is owned here and shared by reference through
 * getSelectedPhotos and the tap callback.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.ssyjutil.util.CZScreenUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class UploadPhotoChooseAdapter extends RecyclerView.Adapter {
    /**
     * Columns per row; it also divides the screen width to get each cell's height.
     */
    public static final int H_COUNT = 3;
    /**
     * Returned for item types other than CAMERA and PHOTO; such cells get a photo holder but are
     * left unbound.
     */
    private static final int ITEM_VIEW_TYPE_UNKNOW = -1;
    private static final int ITEM_VIEW_TYPE_CAMERA = 1;
    private static final int ITEM_VIEW_TYPE_PHOTO = 2;
    private Context mContext;
    private ArrayList<UploadPhotoChooseItemData> mAdapterDataList;
    /**
     * Selected items in tap order, capped at 30 by the toggle handler.
     */
    private ArrayList<UploadPhotoChooseItemData> mSelectedPhotos;
    private OnPhotoClickListener mOnPhotoClickListener;
    /**
     * Screen width over H_COUNT using integer division, e.g. 1080 px / 3 = 360 px; it sets the
     * camera background and photo view heights.
     */
    private int itemHeight = 0;
    /**
     * Click handlers read this field at click time, so setBabyID also affects cells that are
     * already bound.
     */
    private long mBabyID;

    public UploadPhotoChooseAdapter(@NonNull Context pContext, @NonNull ArrayList<UploadPhotoChooseItemData> pAdapterDataList, long pBabyID) {
        mContext = pContext;
        mAdapterDataList = pAdapterDataList;
        mSelectedPhotos = new ArrayList<>();
        itemHeight = CZScreenUtils.getScreenWidth(pContext) / H_COUNT;
        mBabyID = pBabyID;
    }

    /**
     * Returns the live list, not a copy, so edits change what the grid shows.
     */
    public ArrayList<UploadPhotoChooseItemData> getAdapterDataList() {
        return mAdapterDataList;
    }

    public ArrayList<UploadPhotoChooseItemData> getSelectedPhotos() {
        return mSelectedPhotos;
    }

    public void setBabyID(long pBabyID) {
        mBabyID = pBabyID;
    }

    /**
     * Must be set before cells bind, because the photo tap handler is attached only when a
     * listener exists at bind time.
     */
    public void setOnPhotoClickListener(OnPhotoClickListener pOnPhotoClickListener) {
        this.mOnPhotoClickListener = pOnPhotoClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any type other than camera, including the unknown type, gets a photo holder.
        switch (viewType) {
            case ITEM_VIEW_TYPE_CAMERA:
                viewHolder = new CameraViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_upload_photo_choose_camera, parent, false), itemHeight);
                break;
            default:
                viewHolder = new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_upload_photo_choose, parent, false), itemHeight);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the item's type again, so each cast matches the holder onCreateViewHolder built
        // for that type.
        switch (getItemViewType(position)) {
            case ITEM_VIEW_TYPE_CAMERA:
                updateCameraItemView((CameraViewHolder) holder);
                break;
            case ITEM_VIEW_TYPE_PHOTO:
                updatePhotoItemView((ItemViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    private void updateCameraItemView(CameraViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sticky post lets EventBus keep the latest order for subscribers that register
                // after the tap.
                EventBus.getDefault().postSticky(new NavigateToCameraPageOrder(mBabyID));
            }
        });
    }

    private void updatePhotoItemView(final ItemViewHolder holder, final int position) {
        // The check mark is reset on every bind because holders are reused across positions.
        holder.mSdvSelect.setVisibility(View.VISIBLE);
        // res:/// URIs of the selected and unselected check marks, by resource id
        holder.mSdvSelect.setImageURI(mSelectedPhotos.contains(mAdapterDataList.get(position)) ? Uri.parse("res:///2130903074") : Uri.parse("res:///2130903188"));
        holder.mSdvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership uses contains, so an item equal to one already selected is removed
                // rather than added twice.
                if (mSelectedPhotos.contains(mAdapterDataList.get(position))) {
                    holder.mSdvSelect.setImageURI(Uri.parse("res:///2130903188"));
                    mSelectedPhotos.remove(mAdapterDataList.get(position));
                } else {
                    // At 30 selected, another add shows a toast and returns before the label
                    // update; deselecting still works at the cap.
                    if (30 == mSelectedPhotos.size()) {
                        EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.choose_photo_choose_less_than_30)));
                        return;
                    }
                    holder.mSdvSelect.setImageURI(Uri.parse("res:///2130903074"));
                    mSelectedPhotos.add(mAdapterDataList.get(position));
                }
                if (null != mOnPhotoClickListener) {
                    // The label follows the new count: 0 shows the plain upload text, while 3
                    // formats the count string with 3.
                    if (0 == mSelectedPhotos.size()) {
                        mOnPhotoClickListener.onCheckChoosePhoto(mContext.getString(R.string.choose_photo_upload));
                    } else {
                        mOnPhotoClickListener.onCheckChoosePhoto(String.format(mContext.getString(R.string.choose_photo_upload_and_count), mSelectedPhotos.size()));
                    }
                }
            }
        });
        if (null != mOnPhotoClickListener) {
            holder.mSdvPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the adapter's live lists, not copies, so the listener sees and
                    // can change the same selection.
                    mOnPhotoClickListener.onPhotoClick(mAdapterDataList, mSelectedPhotos, position, mBabyID);
                }
            });
        }
        holder.mSdvPhoto.setImageURI(Uri.parse("file:///" + mAdapterDataList.get(position).getImageItem().getPath()));
    }

    @Override
    public int getItemViewType(int position) {
        int ret;
        // Maps the data item's type to a view type, e.g. a PHOTO item returns ITEM_VIEW_TYPE_PHOTO
        // and any unmatched type returns ITEM_VIEW_TYPE_UNKNOW.
        switch (mAdapterDataList.get(position).getItemType()) {
            case CAMERA:
                ret = ITEM_VIEW_TYPE_CAMERA;
                break;
            case PHOTO:
                ret = ITEM_VIEW_TYPE_PHOTO;
                break;
            default:
                ret = ITEM_VIEW_TYPE_UNKNOW;
                break;
        }
        return ret;
    }

    @Override
    public int getItemCount() {
        return mAdapterDataList.size();
    }

    /**
     * Event carrying the baby id for the handler of camera page navigation, posted sticky when the
     * camera cell is tapped.
     */
    public static class NavigateToCameraPageOrder {
        private long mBabyID;

        public NavigateToCameraPageOrder(long babyID) {
            mBabyID = babyID;
        }

        public long getBabyID() {
            return mBabyID;
        }

        public void setBabyID(long babyID) {
            mBabyID = babyID;
        }
    }

    public static class CameraViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_background)
        SimpleDraweeView mSdvBackground;
        @Bind(R.id.sdv_camera)
        SimpleDraweeView mSdvCamera;

        public CameraViewHolder(View itemView, int itemHeight) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the background's height is forced to itemHeight.
            mSdvBackground.getLayoutParams().height = itemHeight;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_photo)
        SimpleDraweeView mSdvPhoto;
        @Bind(R.id.sdv_select)
        SimpleDraweeView mSdvSelect;

        public ItemViewHolder(View itemView, int itemHeight) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fixes the photo height to the computed cell height so every row has the same height.
            mSdvPhoto.getLayoutParams().height = itemHeight;
        }
    }
}
