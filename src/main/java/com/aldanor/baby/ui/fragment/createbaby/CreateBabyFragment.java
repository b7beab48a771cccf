/*
 * Screen for entering a new baby's avatar, nickname, sex, birth date and relation, acting as the
 * view half of a presenter and interactor pair. Clicks go to CreateBabyPresenter, which answers
 * through the CreateBabyView setters implemented here. Relation choices made on other screens come
 * back as sticky EventBus events, received only between onStart and onStop. An avatar picked from
 * the system arrives through onActivityResult.
 */
package com.aldanor.baby.ui.fragment.createbaby;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.customrel.CustomRelFragment;
import com.aldanor.baby.ui.fragment.rellist.RelListFragment;
import com.aldanor.ssyjutil.util.CZKeyBoardUtils;

import de.greenrobot.event.EventBus;

public class CreateBabyFragment extends BaseFragment implements CreateBabyView {

    /**
     * Sticky event posted after the server accepts a new baby, carrying the id it returned.
     */
    public static class CreateBabySuccessOrder {

        private String pBabyID;

        public CreateBabySuccessOrder( String pBabyID ) {
            this.pBabyID = pBabyID;
        }

        public String getpBabyID() {
            return pBabyID;
        }

        public void setpBabyID( String pBabyID ) {
            this.pBabyID = pBabyID;
        }
    }

    /**
     * SWITCH_BABY_AVATAR_FROM_SYSTEM is posted as a plain EventBus event when the avatar is
     * tapped.
     */
    public enum CreateBabyOrder {
        NAVIGATE_TO_INPUT_FOLLOW_CODE_PAGE, SWITCH_BABY_AVATAR_FROM_SYSTEM
    }

    /**
     * Request code compared in onActivityResult; a picker result arriving under this code updates
     * the avatar.
     */
    public static final int RESULT_CHANGE_BABY_AVATAR = 1;

    private View mRootView;
    private CreateBabyPresenter mCreateBabyPresenter;

    @Bind( R.id.et_nick_name ) EditText mEtNickname;
    @Bind( R.id.sdv_baby_avatar ) SimpleDraweeView mSdvBabyAvatar;
    @Bind( R.id.tv_born ) TextView mTvBorn;
    @Bind( R.id.rb_boy ) RadioButton mRbBoy;
    @Bind( R.id.tv_relation ) TextView mTvRelation;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // The root view survives onDestroyView, so returning to this fragment reuses it and only
        // rebinds the fields that unbind cleared, keeping the presenter and its form state.
        if ( mRootView == null ) {
            mRootView = inflater.inflate( R.layout.view_create_baby, container, false );
            ButterKnife.bind( this, mRootView );
            initBarBackIconTitleRightText( mRootView, getString( R.string.create_baby_create_baby ),
                    getString( R.string.create_baby_finish ) );

            // Passing the fragment selects the Fragment constructor, so the interactor can tie its
            // create request to this fragment.
            mCreateBabyPresenter = new CreateBabyPresenterImpl( this, this );
            mCreateBabyPresenter.initView( mRootView );
        } else {
            ButterKnife.bind( this, mRootView );
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration delivers a relation choice posted while this fragment was stopped,
        // for example while the relation list was showing.
        EventBus.getDefault().registerSticky( this );
    }

    @Override
    public void onStop() {
        CZKeyBoardUtils.closeKeyboard( getActivity() );
        EventBus.getDefault().unregister( this );
        super.onStop();
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        switch ( requestCode ) {
        case RESULT_CHANGE_BABY_AVATAR:
            // A result without an Intent carries no image Uri, so nothing changes.
            if ( data == null ) {
                return;
            }
            mCreateBabyPresenter.updateAvatarFromLocalUri( data.getData() );
            break;
        default:
        }
    }

    public void onEventMainThread( RelListFragment.SelectRelOrder pOrder ) {
        mCreateBabyPresenter.bindRel( pOrder.getRelName(), pOrder.getRole() );
        // Removing the sticky event stops it being delivered again at the next onStart.
        EventBus.getDefault().removeStickyEvent( pOrder );
    }

    public void onEventMainThread( CustomRelFragment.CustomRelFinishOrder pOrder ) {
        mCreateBabyPresenter.bindRel( pOrder.getRelName(), pOrder.getRelRole() );
        EventBus.getDefault().removeStickyEvent( pOrder );
    }

    @OnClick( R.id.iv_left )
    public void onClickBack() {
        mCreateBabyPresenter.onBack();
    }

    @OnClick( R.id.tv_right )
    public void onClickCreateBaby() {
        // The nickname is passed as typed, untrimmed; an empty one makes the interactor drop the
        // request.
        mCreateBabyPresenter.createBaby( mEtNickname.getText().toString(), mRbBoy.isChecked() );
    }

    @OnClick( R.id.sdv_baby_avatar )
    public void onClickBabyAvatar() {
        mCreateBabyPresenter.switchBabyAvatarFromSystem();
    }

    @OnClick( R.id.tv_born )
    public void onClickBorn() {
        mCreateBabyPresenter.switchBorn();
    }

    @OnClick( R.id.rl_switch_relation )
    public void onClickSwitchRelation() {
        mCreateBabyPresenter.switchRelation( mTvRelation.getText().toString() );
    }

    @Override
    public void setBabyAvatar( @NonNull Uri data ) {
        mSdvBabyAvatar.setImageURI( data );
    }

    @Override
    public void back() {
        getActivity().onBackPressed();
    }

    @Override
    public void setBorn( @NonNull String pBorn ) {
        mTvBorn.setText( pBorn );
    }

    @Override
    public void setBoyCheck() {
        mRbBoy.setChecked( true );
    }

    @Override
    public void setRelName( @NonNull String pRelName ) {
        mTvRelation.setText( pRelName );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields while mRootView is kept for reuse by onCreateView.
        ButterKnife.unbind( this );
    }
}
