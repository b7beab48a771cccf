/*
 * Keeps the preview state shared by the presenter and both adapters: the navigation order (photo
 * list, current index, baby id), the pager adapter over that list, and the tag grid adapter.
 * getTagListAdapter must run before initPhotoPageAdapter or updateTagsInfo, because both use the
 * tag adapter field. The fragment meets this by building the tag grid in onCreateView, before
 * sticky events arrive in onStart. Results go back through the
 * OnPreviewUploadChoosePhotoChangeListener passed into each call.
 */
package com.aldanor.baby.ui.fragment.previewpostphoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.previewpostphoto.PreviewPostPhotoFragment.NavigateToPreviewPostPhotoPageOrder;
import com.aldanor.ssyjutil.util.CZDensity;

import java.util.ArrayList;
import java.util.List;

/**
 * Interactor implementation to handle model change
 */
public class PreviewPostPhotoInteractorImpl extends BaseInteractorImpl implements PreviewPostPhotoInteractor {

    private PreviewPostPhotoAdapter mPreviewPostPhotoAdapter;

    private NavigateToPreviewPostPhotoPageOrder mPreviewPageOrder;

    private PreviewPostPhotoSelectedTagsListAdapter mPreviewPostPhotoSelectedTagsListAdapter;

    public PreviewPostPhotoInteractorImpl(@NonNull final Context pContext) {
        super(pContext);
    }

    public PreviewPostPhotoInteractorImpl(@NonNull final Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void initPhotoPageAdapter(@NonNull ViewPager pViewPager, @NonNull NavigateToPreviewPostPhotoPageOrder pPreviewPageOrder, @NonNull OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener) {
        this.mPreviewPageOrder = pPreviewPageOrder;
        mPreviewPostPhotoAdapter = new PreviewPostPhotoAdapter(mContext, pPreviewPageOrder.getChoosePhoto());
        pViewPager.setAdapter(mPreviewPostPhotoAdapter);
        pViewPager.setCurrentItem(pPreviewPageOrder.getCurrentIndex());
        // The counter is 1-based: opening at index 2 of 5 photos reports 3 and 5.
        pOnPreviewUploadChoosePhotoChangeListener.onPhotoIndexChange(pPreviewPageOrder.getCurrentIndex() + 1, pPreviewPageOrder.getChoosePhoto().size());
        updateTagsInfo(pPreviewPageOrder.getCurrentIndex(), pOnPreviewUploadChoosePhotoChangeListener);
    }

    @Override
    public void updatePhotoInfo(final int pIndex, @NonNull final OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener) {
        // The index is saved on the order so the counter reflects the page being shown.
        mPreviewPageOrder.setCurrentIndex(pIndex);
        pOnPreviewUploadChoosePhotoChangeListener.onPhotoIndexChange(mPreviewPageOrder.getCurrentIndex() + 1, mPreviewPageOrder.getChoosePhoto().size());
    }

    @Override
    public void delPhoto(final int pCurrentItem) {
        // Removes the photo from the list shared with the order, so the list later returned by
        // getSelectedPhotos no longer includes it.
        mPreviewPageOrder.getChoosePhoto().remove(pCurrentItem);
        mPreviewPostPhotoAdapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getTagListAdapter() {
        // Each call creates a fresh adapter with an empty display list and replaces the field.
        // Later tag updates go to the adapter returned most recently.
        mPreviewPostPhotoSelectedTagsListAdapter = new PreviewPostPhotoSelectedTagsListAdapter(mContext, new ArrayList<TagBean>());
        return mPreviewPostPhotoSelectedTagsListAdapter;
    }

    @Override
    public void updateTagsInfo(final int pIndex, @NonNull final OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener) {
        mPreviewPostPhotoSelectedTagsListAdapter.setPhotoIndex(pIndex);
        mPreviewPostPhotoSelectedTagsListAdapter.setBabyID(mPreviewPageOrder.getBabyID());
        // The display list is reused across photos, so it is cleared before being filled with the
        // new photo's tags plus one trailing add-tag item.
        mPreviewPostPhotoSelectedTagsListAdapter.getDisplayTags().clear();
        // Hands the photo's own tag list to the adapter, which passes it on when the add-tag page
        // is opened.
        mPreviewPostPhotoSelectedTagsListAdapter.setSelectedTags(mPreviewPageOrder.getChoosePhoto().get(pIndex).getTags());
        mPreviewPostPhotoSelectedTagsListAdapter.getDisplayTags().addAll(mPreviewPageOrder.getChoosePhoto().get(pIndex).getTags());
        TagBean addTagBeanItem = new TagBean();
        addTagBeanItem.setName("添加标签");
        mPreviewPostPhotoSelectedTagsListAdapter.getDisplayTags().add(addTagBeanItem);

        // Rows needed for a 4-column grid, rounded up. For example, 5 tags plus the add item make
        // 6 items; 6 % 4 is 2, so 6 / 4 + 1 = 2 rows. With no tags, the single add item gives 1
        // row.
        int i = mPreviewPostPhotoSelectedTagsListAdapter.getItemCount() % 4 > 0 ? mPreviewPostPhotoSelectedTagsListAdapter.getItemCount() / 4 + 1 : mPreviewPostPhotoSelectedTagsListAdapter.getItemCount() / 4;
        // Each row gets 50dp, converted to pixels.
        pOnPreviewUploadChoosePhotoChangeListener.updateTagListHeight(CZDensity.dp2px(mContext, 50.0F) * i);
        mPreviewPostPhotoSelectedTagsListAdapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public List<UploadPhotoChooseItemData> getSelectedPhotos() {
        // With fewer than 9 entries, a CAMERA item is appended to the shared list, so 3 photos
        // come back as 4 entries. At 9 or more entries the list is returned unchanged.
        if (mPreviewPageOrder.getChoosePhoto().size() < 9) {
            mPreviewPageOrder.getChoosePhoto().add(new UploadPhotoChooseItemData(UploadPhotoChooseItemData.ItemType.CAMERA, null));
        }
        return mPreviewPageOrder.getChoosePhoto();
    }
}
