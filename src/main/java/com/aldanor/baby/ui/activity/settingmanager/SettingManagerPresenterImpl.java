/*
 * Presenter for the settings screen that holds no logic. It forwards showSettingListPage to the
 * view held by the base class and leaves initView empty.
 */
package com.aldanor.baby.ui.activity.settingmanager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class SettingManagerPresenterImpl
        extends BasePresenterImpl<SettingManagerView>
        implements SettingManagerPresenter {

    /**
     * Context-only form. The activity instead passes itself as the view, which is what
     * showSettingListPage forwards to.
     */
    public SettingManagerPresenterImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public SettingManagerPresenterImpl(@NonNull Context pContext, @NonNull SettingManagerView pBaseView) {
        super(pContext, pBaseView);
    }

    public SettingManagerPresenterImpl(@NonNull Fragment pFragment, @NonNull SettingManagerView pBaseView) {
        super(pFragment, pBaseView);
    }

    @Override
    public void showSettingListPage() {
        mBaseView.showSettingListPage();
    }

    @Override
    public void initView(@NonNull View view) {

    }
}
