/*
 * Runs the photo preview pager for choosing photos to post. The shared page order holds the photo
 * list, the chosen list, the current index, the max count and the baby id. Pager positions and
 * list indices differ by one when the list starts with a camera entry. The code turns page,
 * choose, artwork and tag changes into listener callbacks. getTagListAdapter must run before
 * initPhotoPageAdapter, which sets the page order and the offset and then calls updateTagsInfo on
 * the tag adapter. uploadPhoto hands the chosen list back through a sticky event and pops the back
 * stack.
 */
package com.aldanor.baby.ui.fragment.previewpostchoosephoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.R;
import com.aldanor.baby.db.greendao.UPLOAD_PHOTO_LIST;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.thirdparty.thirdaliyun.UploadControl;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.postphotochoose.PostPhotoChooseFragment;
import com.aldanor.ssyjutil.util.CZDensity;
import com.aldanor.ssyjutil.util.GsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PreviewPostChoosePhotoInteractorImpl extends BaseInteractorImpl implements PreviewPostChoosePhotoInteractor {

    /**
     * Shared screen state set by initPhotoPageAdapter; every other method reads it, so none may
     * run before that call. Its current index is a list index, which counts the camera entry.
     */
    private PreviewPostChoosePhotoFragment.NavigateToPreviewChoosePageOrder mPreviewPageOrder;

    /**
     * Created by getTagListAdapter and refilled by updateTagsInfo each time the shown photo
     * changes.
     */
    private PreviewPhotoSelectedTagsListAdapter mPreviewPhotoSelectedTagsListAdapter;

    /**
     * Offset from pager position to list index: 1 when the first list item is the camera entry,
     * else 0.
     */
    private int mTempOtherTypeItemCount;

    public PreviewPostChoosePhotoInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public PreviewPostChoosePhotoInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void initPhotoPageAdapter(
            @NonNull ViewPager viewPager,
            @NonNull PreviewPostChoosePhotoFragment.NavigateToPreviewChoosePageOrder previewPageOrder,
            @NonNull OnPreviewPostChoosePhotoChangeListener onPreviewPostChoosePhotoChangeListener
    ) {
        mPreviewPageOrder = previewPageOrder;
        // Reads item 0, so the photo list must not be empty. Example: [camera, p1, p2] gives an
        // offset of 1.
        if (UploadPhotoChooseItemData.ItemType.CAMERA == previewPageOrder.getPhotoChooseListDatas().get(0).getItemType()) {
            // The first list item is the camera entry, not a photo
            mTempOtherTypeItemCount = 1;
        } else {
            mTempOtherTypeItemCount = 0;
        }
        PreviewPostChoosePhotoAdapter mPreviewPostChoosePhotoAdapter =
                new PreviewPostChoosePhotoAdapter(mContext, previewPageOrder.getPhotoChooseListDatas(), previewPageOrder.getChoosePhoto());
        viewPager.setAdapter(mPreviewPostChoosePhotoAdapter);
        // The pager has no camera page, so list index 2 in [camera, p1, p2] opens pager page 1.
        viewPager.setCurrentItem(previewPageOrder.getCurrentIndex() - mTempOtherTypeItemCount);

        // Looked up by list index, not by pager position.
        final UploadPhotoChooseItemData uploadPhotoChooseItemData = previewPageOrder.getPhotoChooseListDatas().get(previewPageOrder.getCurrentIndex());

        // The shown index is 1-based and the count leaves out the camera entry; with [camera, p1,
        // p2] at index 2 the label reads 2 of 2.
        onPreviewPostChoosePhotoChangeListener.onPhotoIndexChange(previewPageOrder.getCurrentIndex() - mTempOtherTypeItemCount + 1, previewPageOrder.getPhotoChooseListDatas().size() - mTempOtherTypeItemCount, mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData),
                uploadPhotoChooseItemData.isChooseArtwork()
        );

        // With nothing chosen a plain label is shown; otherwise the format string gets the chosen
        // count and the max, e.g. 3 and 9.
        if (mPreviewPageOrder.getChoosePhoto().size() == 0) {
            onPreviewPostChoosePhotoChangeListener.onChoosePhotoStateChange(mContext.getString(R.string.choose_photo_success), mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData));
        } else {
            onPreviewPostChoosePhotoChangeListener.onChoosePhotoStateChange(String.format(mContext.getString(R.string.choose_photo_success_index), mPreviewPageOrder.getChoosePhoto().size(), previewPageOrder.getMaxCount()),
                    mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData)
            );
        }
        // updateTagsInfo expects a pager position and adds the offset back itself.
        updateTagsInfo(previewPageOrder.getCurrentIndex() - mTempOtherTypeItemCount, onPreviewPostChoosePhotoChangeListener);
    }

    @Override
    public void updatePhotoInfo(int position,
                                @NonNull OnPreviewPostChoosePhotoChangeListener onPreviewPostChoosePhotoChangeListener
    ) {
        // Stores the list index, so pager page 0 with a camera entry becomes index 1.
        mPreviewPageOrder.setCurrentIndex(position + mTempOtherTypeItemCount);

        final UploadPhotoChooseItemData uploadPhotoChooseItemData = mPreviewPageOrder.getPhotoChooseListDatas().get(mPreviewPageOrder.getCurrentIndex());

        onPreviewPostChoosePhotoChangeListener.onPhotoIndexChange(mPreviewPageOrder.getCurrentIndex() - mTempOtherTypeItemCount + 1, mPreviewPageOrder.getPhotoChooseListDatas().size() - mTempOtherTypeItemCount, mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData),
                uploadPhotoChooseItemData.isChooseArtwork()
        );
    }

    @Override
    public void changeChooseUploadPhotoState(@NonNull OnPreviewPostChoosePhotoChangeListener onPreviewPostChoosePhotoChangeListener) {
        final UploadPhotoChooseItemData uploadPhotoChooseItemData = mPreviewPageOrder.getPhotoChooseListDatas().get(mPreviewPageOrder.getCurrentIndex());
        // Membership uses the item's equals on the shared chosen list, which is also what upload
        // sends.
        final boolean isChoosePhoto = mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData);
        if (isChoosePhoto) {
            mPreviewPageOrder.getChoosePhoto().remove(uploadPhotoChooseItemData);
            onPreviewPostChoosePhotoChangeListener.hideTagList();
        } else {
            // At the max count the add is refused with a toast and the method returns before the
            // count label is refreshed. Removing is never capped.
            if (mPreviewPageOrder.getMaxCount() == mPreviewPageOrder.getChoosePhoto().size()) {
                EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.choose_photo_choose_less_than_9)));
                return;
            }
            mPreviewPageOrder.getChoosePhoto().add(uploadPhotoChooseItemData);
            onPreviewPostChoosePhotoChangeListener.showTagList();

        }
        // Same label rule as in initPhotoPageAdapter, using the count after the change.
        if (mPreviewPageOrder.getChoosePhoto().size() == 0) {
            onPreviewPostChoosePhotoChangeListener.onChoosePhotoStateChange(mContext.getString(R.string.choose_photo_success), mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData));
        } else {
            onPreviewPostChoosePhotoChangeListener.onChoosePhotoStateChange(String.format(mContext.getString(R.string.choose_photo_success_index), mPreviewPageOrder.getChoosePhoto().size(), mPreviewPageOrder.getMaxCount()),
                    mPreviewPageOrder.getChoosePhoto().contains(uploadPhotoChooseItemData)
            );
        }
    }

    @Override
    public void changeChooseArtworkState(@NonNull OnPreviewPostChoosePhotoChangeListener onPreviewPostChoosePhotoChangeListener) {
        // Inverts the artwork flag of every item in the list, chosen or not, each from its own
        // current value.
        for (int i = 0; i < mPreviewPageOrder.getPhotoChooseListDatas().size(); i++) {
            mPreviewPageOrder.getPhotoChooseListDatas().get(i).setIsChooseArtwork(!mPreviewPageOrder.getPhotoChooseListDatas().get(i).isChooseArtwork());
        }
        // Reports the current item's flag after the flip so the view's check box follows it.
        final UploadPhotoChooseItemData uploadPhotoChooseItemData = mPreviewPageOrder.getPhotoChooseListDatas().get(mPreviewPageOrder.getCurrentIndex());
        onPreviewPostChoosePhotoChangeListener.onChooseArtworkStateChange(uploadPhotoChooseItemData.isChooseArtwork());
    }

    @Override
    public void uploadPhoto() {
        // Sticky, so a subscriber that registers after the post still receives the chosen list.
        // The pop removes back stack entries down to and including the one named
        // PostPhotoChooseFragment, and the cast needs mContext to be a BaseActivity.
        EventBus.getDefault().postSticky(new PostPhotoChooseFragment.ChoosePhotoFinishOrder(mPreviewPageOrder.getChoosePhoto()));
        ((BaseActivity) mContext).getSupportFragmentManager().popBackStack("PostPhotoChooseFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    /**
     * Get db upload photo lists.
     *
     * @param pSelectedPhotos The selected photos
     * @param pNetworkType    The selected network type
     * @param pBabyID         The choose baby id
     * @return The db upload photo lists
     */
    private ArrayList<UPLOAD_PHOTO_LIST> getDBUploadPhotoLists(
            @NonNull List<UploadPhotoChooseItemData> pSelectedPhotos,
            @NonNull String pNetworkType,
            long pBabyID) {

        final ArrayList<UPLOAD_PHOTO_LIST> uploadPhotoLists = new ArrayList<>();

        // Fetched once before the loop, so every row built here carries the same upload id. Each
        // row also gets its position in the list and the list size.
        final long upload_id = UploadControl.getUploadID();

        for (int i = 0; i < pSelectedPhotos.size(); i++) {

            final UploadPhotoChooseItemData uploadPhotoChooseItemData = pSelectedPhotos.get(i);
            final UPLOAD_PHOTO_LIST uploadPhotoList = new UPLOAD_PHOTO_LIST();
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
        // Each call makes a new adapter with an empty list and replaces the one updateTagsInfo
        // fills.
        mPreviewPhotoSelectedTagsListAdapter =
                new PreviewPhotoSelectedTagsListAdapter(mContext, new ArrayList<TagBean>());
        return mPreviewPhotoSelectedTagsListAdapter;
    }

    @Override
    public void updateTagsInfo(int position,
                               @NonNull OnPreviewPostChoosePhotoChangeListener pOnPreviewPostChoosePhotoChangeListener) {
        // The adapter gets the pager position, while the tags are read by the list index.
        final int photoPosition = position + mTempOtherTypeItemCount;
        mPreviewPhotoSelectedTagsListAdapter.setPhotoIndex(position);
        mPreviewPhotoSelectedTagsListAdapter.setBabyID(mPreviewPageOrder.getBabyID());
        // The display list is rebuilt from scratch: the photo's tags, then one trailing add-tag
        // entry.
        mPreviewPhotoSelectedTagsListAdapter.getDisplayTags().clear();
        mPreviewPhotoSelectedTagsListAdapter.setSelectedTags(
                mPreviewPageOrder.getPhotoChooseListDatas().get(photoPosition).getTags()
        );
        mPreviewPhotoSelectedTagsListAdapter.getDisplayTags().addAll(
                mPreviewPageOrder.getPhotoChooseListDatas().get(photoPosition).getTags()
        );

        // The extra entry is a TagBean with only a name set; it counts toward the adapter's item
        // count.
        final TagBean addTagBeanItem = new TagBean();
        addTagBeanItem.setName("添加标签");
        mPreviewPhotoSelectedTagsListAdapter.getDisplayTags().add(addTagBeanItem);

        // Rows of four tags each
        int i = ((mPreviewPhotoSelectedTagsListAdapter.getItemCount() % 4) > 0) ? mPreviewPhotoSelectedTagsListAdapter.getItemCount() / 4 + 1 : mPreviewPhotoSelectedTagsListAdapter.getItemCount() / 4;
        // The height is the item count rounded up to whole rows, times 50dp in pixels; a count of
        // 6 gives 2 rows, so 2 × 50dp.
        pOnPreviewPostChoosePhotoChangeListener.updateTagListHeight(
                i * CZDensity.dp2px(mContext, 50.0F)
        );

        // Refreshes the list after its contents have been replaced.
        mPreviewPhotoSelectedTagsListAdapter.notifyDataSetChanged();
    }
}
