/*
 * Connects HomeGuideView to HomeGuideInteractorImpl. Taps on create and follow go straight back to
 * the view's navigation methods, the menu goes to the interactor, and initView starts the
 * interactor's data load.
 */
package com.aldanor.baby.ui.fragment.homeguide;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class HomeGuidePresenterImpl extends BasePresenterImpl<HomeGuideView> implements HomeGuidePresenter {

    private HomeGuideInteractor mHomeGuideInteractor;

    public HomeGuidePresenterImpl(@NonNull Fragment pFragment, @NonNull HomeGuideView pBaseView) {
        super(pFragment, pBaseView);
        mHomeGuideInteractor = new HomeGuideInteractorImpl(pFragment);
    }

    @Override
    public void navigateCreateBabyPage() {
        mBaseView.navigateCreateBabyPage();
    }

    @Override
    public void navigateFollowBabyPage() {

        mBaseView.navigateFollowBabyPage();
    }

    @Override
    public void showMenu() {
        mHomeGuideInteractor.showMenu();
    }

    @Override
    public void initView(@NonNull View view) {

        // Maps the load outcome onto the view: a remote load shows the loading bar, and finding a
        // baby opens the gallery. No baby, or a failed or skipped load, shows the create and
        // follow buttons.
        mHomeGuideInteractor.initData(new OnInitDataFinishListener() {
            @Override
            public void onHasBaby() {

                mBaseView.navigateGalleryPage();
            }

            @Override
            public void onLoadRemoteData() {

                mBaseView.showLoadingProgress();
            }

            @Override
            public void onNullBaby() {

                mBaseView.showCreateOrFollowButton();
            }
        });
    }
}
