/*
 * Drives the photo preview pager used to pick photos for upload. It maps pager positions onto a
 * shared photo list whose first entry may be a camera item, and tracks which photos are chosen. It
 * also edits and copies each photo's tags, then writes the chosen photos into an upload queue and
 * starts the upload service. All state lives in the NavigateToPreviewChoosePageOrder given to
 * initPhotoPageAdapter, so that method must run before the others. getTagListAdapter must run even
 * earlier, because initPhotoPageAdapter calls updateTagsInfo on the adapter it creates. Every
 * result goes back through the listener each method receives.
 */
package com.aldanor.baby.ui.fragment.previewuploadchoosephoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.R;
import com.aldanor.baby.db.greendao.UPLOAD_PHOTO_LIST;
import com.aldanor.baby.db.localdao.UploadPhotoListDao;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.service.StandardService;
import com.aldanor.baby.thirdparty.thirdaliyun.UploadControl;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.ssyjutil.util.CZDensity;
import com.aldanor.ssyjutil.util.GsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PreviewUploadChoosePhotoInteractorImpl extends BaseInteractorImpl implements PreviewUploadChoosePhotoInteractor {

    /**
     * Holds the full photo list, the chosen photos, the current index into the full list (not the
     * pager position) and the baby id; every method after initPhotoPageAdapter reads or changes
     * it.
     */
    private PreviewUploadChoosePhotoFragment.NavigateToPreviewChoosePageOrder mPreviewPageOrder;

    private PreviewPhotoSelectedTagsListAdapter mPreviewPhotoSelectedTagsListAdapter;

    /**
     * 1 when the list starts with a camera item, else 0; adding it to a pager position gives the
     * list index, and subtracting it from a list index gives the pager position.
     */
    private int mTempOtherTypeItemCount;


    public PreviewUploadChoosePhotoInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public PreviewUploadChoosePhotoInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    /**
     * 初始化加载预览图片界面
     */
    @Override
    public void initPhotoPageAdapter(@NonNull ViewPager viewPager, @NonNull PreviewUploadChoosePhotoFragment.NavigateToPreviewChoosePageOrder previewPageOrder, @NonNull OnPreviewUploadChoosePhotoChangeListener onPreviewUploadChoosePhotoChangeListener) {
        mPreviewPageOrder = previewPageOrder;

        // Reads element 0, so the list must not be empty.
        if (UploadPhotoChooseItemData.ItemType.CAMERA == previewPageOrder.getPhotoChooseListDatas().get(0).getItemType()) {
            mTempOtherTypeItemCount = 1;
        } else {
            mTempOtherTypeItemCount = 0;
        }


        PreviewUploadChoosePhotoAdapter mPreviewUploadChoosePhotoAdapter = new PreviewUploadChoosePhotoAdapter(mContext, previewPageOrder.getPhotoChooseListDatas(), previewPageOrder.getChoosePhoto());
        viewPager.setAdapter(mPreviewUploadChoosePhotoAdapter);
        // The pager has no camera page, so the offset is removed; with a camera item and current
        // index 3, the pager opens at position 2.
        viewPager.setCurrentItem(previewPageOrder.getCurrentIndex()-mTempOtherTypeItemCount);


        // The current index already counts the camera item, so it indexes the full list without
        // the offset.
        UploadPhotoChooseItemData uploadPhotoChooseItemData = previewPageOrder.getPhotoChooseListDatas().get(previewPageOrder.getCurrentIndex());
        // 初始化更新左上角
        onPreviewUploadChoosePhotoChangeListener.onPhotoIndexChange(previewPageOrder.getCurrentIndex()-mTempOtherTypeItemCount + 1, previewPageOrder.getPhotoChooseListDatas().size()-mTempOtherTypeItemCount, mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData), uploadPhotoChooseItemData.isChooseArtwork());

        // The upload button shows the plain label while nothing is chosen, and the count format
        // (for example with 4) once at least one photo is chosen.
        if (mPreviewPageOrder.getChoosePhoto().size() == 0) {
            onPreviewUploadChoosePhotoChangeListener.onChoosePhotoStateChange(mContext.getString(R.string.preview_upload), mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData));
        } else {
            onPreviewUploadChoosePhotoChangeListener.onChoosePhotoStateChange(String.format(mContext.getString(R.string.preview_upload_and_count), mPreviewPageOrder.getChoosePhoto().size()), mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData));
        }

        // updateTagsInfo takes a pager position and adds the offset back itself.
        updateTagsInfo(previewPageOrder.getCurrentIndex()-mTempOtherTypeItemCount, onPreviewUploadChoosePhotoChangeListener);

    }

    /**
     * 根据选择的图片下标滑动当前图片更新左上角与右下角相关信息
     */
    @Override
    public void updatePhotoInfo(int position, @NonNull OnPreviewUploadChoosePhotoChangeListener onPreviewUploadChoosePhotoChangeListener) {
        // Stores the list index, so later calls that read getCurrentIndex follow the page the user
        // swiped to.
        mPreviewPageOrder.setCurrentIndex(mTempOtherTypeItemCount + position);

        UploadPhotoChooseItemData uploadPhotoChooseItemData = mPreviewPageOrder.getPhotoChooseListDatas().get(mPreviewPageOrder.getCurrentIndex());
        onPreviewUploadChoosePhotoChangeListener.onPhotoIndexChange(mPreviewPageOrder.getCurrentIndex()-mTempOtherTypeItemCount + 1, mPreviewPageOrder.getPhotoChooseListDatas().size()-mTempOtherTypeItemCount, mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData), uploadPhotoChooseItemData.isChooseArtwork());
    }



    /**
     * 改变选择上传图片状态
     */
    @Override
    public void changeChooseUploadPhotoState(int pCurrentPosition, @NonNull OnPreviewUploadChoosePhotoChangeListener onPreviewUploadChoosePhotoChangeListener) {
        // Acts on the stored current index; pCurrentPosition is used only to refresh the copy
        // prompt below.
        UploadPhotoChooseItemData uploadPhotoChooseItemData = mPreviewPageOrder.getPhotoChooseListDatas().get(mPreviewPageOrder.getCurrentIndex());

        boolean isChoosePhoto = mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData);

        // Tapping toggles: a chosen photo is removed and its tag list hidden, an unchosen one is
        // added and its tag list shown.
        if (isChoosePhoto) {
            mPreviewPageOrder.getChoosePhoto().remove(uploadPhotoChooseItemData);
            // 隐藏标签列表
            onPreviewUploadChoosePhotoChangeListener.hideTagList();
        } else {
            // At 30 chosen photos, adding another is refused: a toast is posted over EventBus and
            // no listener callback runs.
            if (30 == mPreviewPageOrder.getChoosePhoto().size()) {
                EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.preview_choose_less_than_30)));
                return;
            }
            mPreviewPageOrder.getChoosePhoto().add(uploadPhotoChooseItemData);
            // 显示标签列表
            onPreviewUploadChoosePhotoChangeListener.showTagList();

            // A newly chosen photo may lack tags, so the prompt to copy the previous photo's tags
            // is checked again.
            updateCopyView(pCurrentPosition, onPreviewUploadChoosePhotoChangeListener);
        }

        // The button label and the check state are refreshed after either branch, using the new
        // chosen count.
        if (mPreviewPageOrder.getChoosePhoto().size() == 0) {
            onPreviewUploadChoosePhotoChangeListener.onChoosePhotoStateChange(mContext.getString(R.string.preview_upload), mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData));
        } else {
            onPreviewUploadChoosePhotoChangeListener.onChoosePhotoStateChange(String.format(mContext.getString(R.string.preview_upload_and_count), mPreviewPageOrder.getChoosePhoto().size()), mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData));
        }
    }


    /**
     * 改变选择作品状态
     */
    @Override
    public void changeChooseArtworkState(@NonNull OnPreviewUploadChoosePhotoChangeListener onPreviewUploadChoosePhotoChangeListener) {
        // Flips the artwork flag of every item in the list, the camera item included, not just the
        // current one; the listener then gets the current item's new value.
        for (int i = 0; i < mPreviewPageOrder.getPhotoChooseListDatas().size(); i++) {
            mPreviewPageOrder.getPhotoChooseListDatas().get(i).setIsChooseArtwork(!mPreviewPageOrder.getPhotoChooseListDatas().get(i).isChooseArtwork());
        }
        UploadPhotoChooseItemData uploadPhotoChooseItemData = mPreviewPageOrder.getPhotoChooseListDatas().get(mPreviewPageOrder.getCurrentIndex());

        onPreviewUploadChoosePhotoChangeListener.onChooseArtworkStateChange(uploadPhotoChooseItemData.isChooseArtwork());
    }


    /**
     * 上传图片
     */
    @Override
    public void uploadPhoto() {

        // This first start carries no extras and happens even when nothing is chosen.
        Intent _intent = new Intent();
        _intent.setAction(StandardService.class.getName());
        _intent.setPackage(mContext.getPackageName());
        mContext.startService(_intent);

        // 启动上传过程
        if (mPreviewPageOrder.getChoosePhoto().size() > 0) {
            // Rows are saved with network "WIFI" before the service is started again with
            // ACTION_TYPE 1. The activity is then finished, so mContext must be an Activity here.
            UploadPhotoListDao.saveUploadQueue(getDBUploadPhotoLists(mPreviewPageOrder.getChoosePhoto(), "WIFI", mPreviewPageOrder.getBabyID()));

            Intent _Intent = new Intent();
            _Intent.setAction(StandardService.class.getName());
            _Intent.putExtra("ACTION_TYPE", 1);
            _Intent.setPackage(mContext.getPackageName());
            mContext.startService(_Intent);
            ((Activity) mContext).finish();
        } else {
            // With nothing chosen, only a toast is posted and the screen stays open.
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.preview_upload_please_choose_photo)));
        }
    }

    /**
     * Builds one queue row per selected photo, in selection order. Each row stores the photo's id
     * and path, its index and the batch total, the state "WAIT", the baby id, and the whole item
     * and its tags as Gson JSON.
     */
    private ArrayList<UPLOAD_PHOTO_LIST> getDBUploadPhotoLists(@NonNull List<UploadPhotoChooseItemData> pSelectedPhotos, @NonNull String pNetworkType, long pBabyID) {
        ArrayList<UPLOAD_PHOTO_LIST> uploadPhotoLists = new ArrayList<>();
        // Fetched once before the loop, so every row of this batch shares one upload id.
        long upload_id = UploadControl.getUploadID();
        for (int i=0; i<pSelectedPhotos.size(); i++) {
            UploadPhotoChooseItemData uploadPhotoChooseItemData = pSelectedPhotos.get(i);

            UPLOAD_PHOTO_LIST uploadPhotoList = new UPLOAD_PHOTO_LIST();
            uploadPhotoList.setPhoto_id(uploadPhotoChooseItemData.getImageItem().getImageId());
            uploadPhotoList.setData(GsonUtil.getInstance().getGson().toJson(uploadPhotoChooseItemData));
            uploadPhotoList.setNetwork(pNetworkType);
            uploadPhotoList.setPhoto_path(uploadPhotoChooseItemData.getImageItem().getPath());
            uploadPhotoList.setUpload_index(i);
            uploadPhotoList.setUpload_state("WAIT");
            uploadPhotoList.setUpload_id(upload_id);
            uploadPhotoList.setBaby_id(pBabyID);
            uploadPhotoList.setTotal_num(pSelectedPhotos.size());
            uploadPhotoList.setTag_list(GsonUtil.getInstance().getGson().toJson(pSelectedPhotos.get(i).getTags()));

            uploadPhotoLists.add(uploadPhotoList);
        }

        return uploadPhotoLists;
    }


    @NonNull
    @Override
    public RecyclerView.Adapter getTagListAdapter() {
        // Each call replaces the field with a new adapter that starts empty; updateTagsInfo later
        // fills it for the shown photo.
        mPreviewPhotoSelectedTagsListAdapter = new PreviewPhotoSelectedTagsListAdapter(mContext, new ArrayList<TagBean>());

        return mPreviewPhotoSelectedTagsListAdapter;
    }

    @Override
    public void updateTagsInfo(int position, @NonNull OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener) {
        // position is a pager position. The adapter gets it unchanged, while the list lookup adds
        // the camera offset.
        int photoPosition = position + mTempOtherTypeItemCount;

        mPreviewPhotoSelectedTagsListAdapter.setPhotoIndex(position);
        mPreviewPhotoSelectedTagsListAdapter.setBabyID(mPreviewPageOrder.getBabyID());
        // The display list is rebuilt from scratch: the photo's tags come first, then one extra
        // item named 添加标签 is always added last, so it is never empty.
        mPreviewPhotoSelectedTagsListAdapter.getDisplayTags().clear();
        mPreviewPhotoSelectedTagsListAdapter.setSelectedTags(mPreviewPageOrder.getPhotoChooseListDatas().get(photoPosition).getTags());
        mPreviewPhotoSelectedTagsListAdapter.getDisplayTags().addAll(mPreviewPageOrder.getPhotoChooseListDatas().get(photoPosition).getTags());

        TagBean addTagBeanItem = new TagBean();
        addTagBeanItem.setName("添加标签");
        mPreviewPhotoSelectedTagsListAdapter.getDisplayTags().add(addTagBeanItem);

        int i;
        // Rows of four, rounded up: 5 tags plus the extra item give 6 items, so 6 / 4 + 1 = 2
        // rows, and the height is twice 50 dp in pixels.
        if (mPreviewPhotoSelectedTagsListAdapter.getItemCount() % 4 > 0) {
            i = mPreviewPhotoSelectedTagsListAdapter.getItemCount() / 4 + 1;
        } else {
            i = mPreviewPhotoSelectedTagsListAdapter.getItemCount() / 4;
        }

        pOnPreviewUploadChoosePhotoChangeListener.updateTagListHeight(CZDensity.dp2px(mContext, 50) * i);
        mPreviewPhotoSelectedTagsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCopyView(int position, @NonNull OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener) {
        // position is a pager position; with a camera item, pager position 2 reads list index 3,
        // and the previous photo is list index 2.
        UploadPhotoChooseItemData uploadPhotoChooseItemData = mPreviewPageOrder.getPhotoChooseListDatas().get(mTempOtherTypeItemCount + position);

        // 上一张图片的标签
        ArrayList<TagBean> lastTags = position > 0
                ? mPreviewPageOrder.getPhotoChooseListDatas().get(mTempOtherTypeItemCount + position - 1).getTags()
                : new ArrayList<TagBean>();

        // 判断复制标签部分是否显示
        ArrayList<TagBean> tags = mPreviewPageOrder.getPhotoChooseListDatas().get(mTempOtherTypeItemCount + position).getTags();
        // The copy prompt is shown only when several conditions hold: the photo is not the first
        // page, it is chosen, it has no tags yet, and the previous photo has tags. The prompt text
        // is the previous tag names, each followed by two spaces.
        if (position > 0 && mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData)) {
            if (tags.size() <= 0 && lastTags.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < lastTags.size(); i++) {
                    sb.append(lastTags.get(i).getName()).append("  ");
                }

                pOnPreviewUploadChoosePhotoChangeListener.showCopyView(sb.toString());
            } else {
                pOnPreviewUploadChoosePhotoChangeListener.hideCopyView();
            }
        } else {
            pOnPreviewUploadChoosePhotoChangeListener.hideCopyView();
        }
    }

    @Override
    public void cpTags(int pCurrentItem) {
        // Gives the photo at this pager position the tag list of the photo one page before it, so
        // pCurrentItem must be at least 1 when no camera item precedes it.
        UploadPhotoChooseItemData uploadPhotoChooseItemData = mPreviewPageOrder.getPhotoChooseListDatas().get(mTempOtherTypeItemCount + pCurrentItem);
        ArrayList<TagBean> preTags = mPreviewPageOrder.getPhotoChooseListDatas().get(mTempOtherTypeItemCount + pCurrentItem - 1).getTags();
        uploadPhotoChooseItemData.setTags(preTags);
    }
}
