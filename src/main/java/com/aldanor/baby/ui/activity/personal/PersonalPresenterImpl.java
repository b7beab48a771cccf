/*
 * Presenter for the personal screen whose only work is, in initView, to tell its view to show the
 * personal page. Both constructors hand a context or fragment, plus the view, to the base class,
 * which keeps the view as mBaseView.
 */
package com.aldanor.baby.ui.activity.personal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class PersonalPresenterImpl extends BasePresenterImpl<PersonalView> implements PersonalPresenter {

    public PersonalPresenterImpl(@NonNull Context pContext, @NonNull PersonalView pBaseView) {
        super(pContext, pBaseView);
    }

    public PersonalPresenterImpl(@NonNull Fragment pFragment, @NonNull PersonalView pBaseView) {
        super(pFragment, pBaseView);
    }

    @Override
    public void initView(@NonNull View view) {
        // The passed view is not used; the activity decides how the page is attached.
        mBaseView.showPersonalPage();
    }
}
