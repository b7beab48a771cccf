/*
 * Drives the post-editing screen: it passes view events to an EditPostInfoInteractorImpl and
 * pushes results back to EditPostInfoView. It registers itself as the OnDataChangeListener, so the
 * baby name and avatar loaded by the interactor arrive in bindBabyInfo and go to the view. After
 * each change to the photo list it asks the interactor for the grid height again. Navigation to
 * the baby and relative pickers is sent as sticky EventBus orders after the keyboard is closed.
 */
package com.aldanor.baby.ui.fragment.editpostinfo;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.postswitchrf.PostSwitchRFFragment;
import com.aldanor.baby.ui.fragment.switchpostbaby.SwitchPostBabyFragment;
import com.aldanor.ssyjutil.util.CZKeyBoardUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EditPostInfoPresenterImpl extends BasePresenterImpl<EditPostInfoView>
        implements EditPostInfoPresenter, OnDataChangeListener {

    private EditPostInfoInteractor mEditPostInfoInteractor;

    public EditPostInfoPresenterImpl(@NonNull Context pContext, @NonNull EditPostInfoView pBaseView) {
        super(pContext, pBaseView);

        // Each presenter owns its own interactor, so adapter, baby id and selection state live per
        // screen.
        this.mEditPostInfoInteractor = new EditPostInfoInteractorImpl(pContext);
    }

    public EditPostInfoPresenterImpl(@NonNull Fragment pFragment,
                                     @NonNull EditPostInfoView pBaseView) {
        super(pFragment, pBaseView);

        this.mEditPostInfoInteractor = new EditPostInfoInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        initPhotoList();
    }

    private void initPhotoList() {
        // Order matters: getPhotoAdapter creates the adapter and reads the baby id before
        // getPhotoListHeight reads the adapter's entries. With only the CAMERA entry, the height
        // is 1 row.
        mBaseView.initPhotoList(mEditPostInfoInteractor.getPhotoAdapter());
        mEditPostInfoInteractor.bindBabyInfo(this);

        mBaseView.setPhotoListHeight(mEditPostInfoInteractor.getPhotoListHeight());
    }

    @Override
    public void addPhotoToList(@NonNull List<UploadPhotoChooseItemData> photoChooseItemDatas) {
        mEditPostInfoInteractor.addPhotoToList(photoChooseItemDatas);

        mBaseView.setPhotoListHeight(mEditPostInfoInteractor.getPhotoListHeight());
    }

    @Override
    public void updatePhotoToList(@NonNull List<UploadPhotoChooseItemData> photoChooseItemDatas) {
        mEditPostInfoInteractor.updatePhotoToList(photoChooseItemDatas);

        mBaseView.setPhotoListHeight(mEditPostInfoInteractor.getPhotoListHeight());
    }

    @Override
    public void updateBabyInfo(SwitchPostBabyFragment.SwitchBabyOrder pOrder) {
        mEditPostInfoInteractor.bindBabyInfo(pOrder.getBabyID(), this);

        // The interactor has emptied the selected relatives for the new baby, so the shown names
        // are cleared to match.
        mBaseView.setRelativeList("");
    }

    @Override
    public void bindBabyInfo(@NonNull String pBabyName, @NonNull Uri pAvatar) {
        mBaseView.setBabyName(pBabyName);
        mBaseView.setBabyAvatar(pAvatar);
    }

    @Override
    public void navigateSwitchBabyPage() {
        CZKeyBoardUtils.closeKeyboard(mContext);

        // Sticky posting keeps this order in EventBus, so a subscriber that registers afterwards
        // still receives the current baby id.
        EventBus.getDefault()
                .postSticky(new EditPostInfoFragment.NavigateToSwitchBabyOrder(mEditPostInfoInteractor
                        .getBabyID()));
    }

    @Override
    public void navigateSwitchRelativePage() {
        CZKeyBoardUtils.closeKeyboard(mContext);

        // Sends the baby id as a string and the interactor's live selection list, not a copy.
        EventBus.getDefault().postSticky(
                new EditPostInfoFragment.NavigateToSwitchRelativeOrder(
                        String.valueOf(mEditPostInfoInteractor.getBabyID()),
                        mEditPostInfoInteractor.getSelectedRelative()));
    }

    @Override
    public void onBack() {
        mEditPostInfoInteractor.onBack();
    }

    @Override
    public void updateRelativeList(PostSwitchRFFragment.SwitchRFSuccessOrder pOrder) {
        mBaseView.setRelativeList(mEditPostInfoInteractor.bindRelativeList(pOrder));
    }

    @Override
    public void post(@NonNull String pContent) {
        // Empty text or no photo ends in a toast from the interactor; otherwise the interactor
        // posts the upload and finishes the Activity.
        mEditPostInfoInteractor.postTopic(pContent);
    }

    @Override
    public void addCameraPhotoToList(@NonNull String photo) {
        mEditPostInfoInteractor.addCameraPhotoToList(photo);

        // The height is recomputed because the photo may add a grid row.
        mBaseView.setPhotoListHeight(mEditPostInfoInteractor.getPhotoListHeight());
    }
}
