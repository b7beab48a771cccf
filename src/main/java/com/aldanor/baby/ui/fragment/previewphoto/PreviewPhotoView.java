/*
 * Contract a photo preview screen implements so its presenter can enable or disable the top menu
 * and its background, toggle progress, set the current page with its tag count, and attach the
 * pager adapter.
 */
package com.aldanor.baby.ui.fragment.previewphoto;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;

import com.aldanor.baby.ui.base.BaseView;

public interface PreviewPhotoView extends BaseView {
    void enableTopMenu();

    void banTopMenu();

    void showProgress();

    void hideProgress();

    void setCurrentPage(int photoIndex, @NonNull String chosenTagNum);

    void initPhotoList(@NonNull PagerAdapter pagerAdapter);

    void setTopMenuEnableBg();

    void setTopMenuBanBg();
}
