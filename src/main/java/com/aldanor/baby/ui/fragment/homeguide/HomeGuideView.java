/*
 * Screen operations the guide presenter calls: three navigations and switching between the buttons
 * and the loading bar.
 */
package com.aldanor.baby.ui.fragment.homeguide;

import com.aldanor.baby.ui.base.BaseView;

public interface HomeGuideView extends BaseView {

    void navigateCreateBabyPage();

    void navigateFollowBabyPage();

    void navigateGalleryPage();

    void showCreateOrFollowButton();

    void showLoadingProgress();
}
