/*
 * Connects CreateBabyView and CreateBabyInteractor. View actions are forwarded to the interactor,
 * and whatever needs showing is pushed back through the view setters. It also serves as the
 * interactor's OnCreateBabyListener, receiving the picked birth date.
 */
package com.aldanor.baby.ui.fragment.createbaby;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class CreateBabyPresenterImpl extends BasePresenterImpl<CreateBabyView> implements CreateBabyPresenter,
        OnCreateBabyListener {

    /**
     * Each presenter owns a fresh interactor, so the form state lives as long as this presenter.
     */
    private CreateBabyInteractor mCreateBabyInteracotr;

    public CreateBabyPresenterImpl( @NonNull Context pContext ) {
        super( pContext );
        mCreateBabyInteracotr = new CreateBabyInteractorImpl( pContext );
    }

    public CreateBabyPresenterImpl( @NonNull Context pContext, @NonNull CreateBabyView pBaseView ) {
        super( pContext, pBaseView );
        mCreateBabyInteracotr = new CreateBabyInteractorImpl( pContext );
    }

    /**
     * Only this constructor hands the interactor a fragment, which its create request binds to;
     * the others give it just a context.
     */
    public CreateBabyPresenterImpl( @NonNull Fragment pFragment, @NonNull CreateBabyView pBaseView ) {
        super( pFragment, pBaseView );
        mCreateBabyInteracotr = new CreateBabyInteractorImpl( pFragment );
    }

    @Override
    public void initView( @NonNull View pRootView ) {
        // 初始化性别：默认选中男孩
        mBaseView.setBoyCheck();
    }

    @Override
    public void onBack() {
        mBaseView.back();
    }

    @Override
    public void switchBabyAvatarFromSystem() {
        mCreateBabyInteracotr.switchBabyAvatar();
    }

    @Override
    public void updateAvatarFromLocalUri( @NonNull Uri pAvatarUri ) {
        mCreateBabyInteracotr.bindBabyAvatar( pAvatarUri );
        // The path is recorded before the preview is shown, and the preview uses the Uri itself.
        mBaseView.setBabyAvatar( pAvatarUri );
    }

    @Override
    public void switchBorn() {
        mCreateBabyInteracotr.filterSwitchBorn( this );
    }

    @Override
    public void switchRelation( @NonNull String pRelation ) {
        mCreateBabyInteracotr.filterSwitchRelation( pRelation );
    }

    @Override
    public void bindRel( @NonNull String pRelName, @NonNull String pRelRole ) {
        // Role and name are both stored for the create request and the relation list, but only the
        // name is displayed.
        mCreateBabyInteracotr.bindRelRole( pRelRole );
        mCreateBabyInteracotr.bindRelName( pRelName );
        mBaseView.setRelName( pRelName );
    }

    @Override
    public void createBaby( @NonNull String pNickName, boolean pIsBoy ) {
        mCreateBabyInteracotr.createBaby( pNickName, pIsBoy );
    }

    @Override
    public void onResponseBorn( @NonNull String pBorn ) {
        mBaseView.setBorn( pBorn );
    }
}
