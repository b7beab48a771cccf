package com.aldanor.baby.ui.fragment.editpostinfo;

import android.support.annotation.NonNull;

import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BasePresenter;
import com.aldanor.baby.ui.fragment.postswitchrf.PostSwitchRFFragment;
import com.aldanor.baby.ui.fragment.switchpostbaby.SwitchPostBabyFragment;

import java.util.List;

/**
 * Presenter for the post editor. It handles the photo grid, which baby the post is for, the tagged
 * relatives, and sending the post. Switching baby clears the relatives already chosen. post()
 * checks for text and at least one photo before handing the upload off.
 */
public interface EditPostInfoPresenter extends BasePresenter {

    /**
     * On the back button click
     */
    void onBack();

    /**
     * Update relative list
     *
     * @param pOrder relative list
     */
    void updateRelativeList(PostSwitchRFFragment.SwitchRFSuccessOrder pOrder);

    /**
     * Navigate to switch relative page
     */
    void navigateSwitchRelativePage();

    /**
     * Navigate to switch baby page
     */
    void navigateSwitchBabyPage();

    /**
     * Switch baby
     *
     * @param pOrder order carrying the baby id
     */
    void updateBabyInfo(SwitchPostBabyFragment.SwitchBabyOrder pOrder);

    /**
     * Update photo list
     *
     * @param photoChooseItemDatas photo list
     */
    void updatePhotoToList(@NonNull List<UploadPhotoChooseItemData> photoChooseItemDatas);

    /**
     * Add photos to the photo list
     *
     * @param photoChooseItemDatas photo list
     */
    void addPhotoToList(@NonNull List<UploadPhotoChooseItemData> photoChooseItemDatas);

    /**
     * Add a photo taken with the camera to the photo list
     *
     * @param photo photo
     */
    void addCameraPhotoToList(@NonNull String photo);

    /**
     * Post topic
     *
     * @param pContent post topic content
     */
    void post(@NonNull String pContent);
}
