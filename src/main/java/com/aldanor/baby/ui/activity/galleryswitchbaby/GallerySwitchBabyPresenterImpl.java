/*
 * Presenter for the switch-baby screen that relays showSwitchBabyPage to the view held by
 * BasePresenterImpl, so the activity chooses how the page is added.
 */
package com.aldanor.baby.ui.activity.galleryswitchbaby;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class GallerySwitchBabyPresenterImpl extends BasePresenterImpl<GallerySwitchBabyView> implements GallerySwitchBabyPresenter {
    public GallerySwitchBabyPresenterImpl(@NonNull Context pContext, @NonNull GallerySwitchBabyView pBaseView) {
        super(pContext, pBaseView);
    }


    public GallerySwitchBabyPresenterImpl(@NonNull Fragment pFragment, @NonNull GallerySwitchBabyView pBaseView) {
        super(pFragment, pBaseView);
    }

    @Override
    public void showSwitchBabyPage() {
        mBaseView.showSwitchBabyPage();
    }

    /**
     * Overridden view hook left empty; the page is shown through showSwitchBabyPage instead.
     */
    @Override
    public void initView(@NonNull View view) {

    }
}
