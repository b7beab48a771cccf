/*
 * Screen where a verified phone number finishes registration: the user sees the phone, picks an
 * avatar, enters nickname, sex and password and submits. Taps and picked images go to a presenter
 * created on the first view creation, which reports back through setPhone and setAvatar. The phone
 * and token arrive as a sticky EventBus event received between onStart and onStop, so the
 * presenter must already exist when onStart runs.
 */
package com.aldanor.baby.ui.fragment.registerinfo;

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

import de.greenrobot.event.EventBus;

public class RegisterInfoFragment extends BaseFragment implements RegisterInfoView {

    private RegisterInfoPresenter mRegisterInfoPresenter;

    @Bind(R.id.tv_phone)
    TextView mTvPhone;

    @Bind(R.id.sdv_avatar)
    SimpleDraweeView mSdvAvatar;

    @Bind(R.id.rb_male)
    RadioButton mRbMale;

    @Bind(R.id.et_nick_name)
    EditText mEtNickName;

    @Bind(R.id.et_password)
    EditText mEtPassword;

    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so the presenter and title bar are
        // set up only once; later calls only rebind the fields that onDestroyView cleared.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.view_register_info, container, false);

            ButterKnife.bind(this, mRootView);
            initBarBackIconTitle(mRootView, getString(R.string.register));

            mRegisterInfoPresenter = new RegisterInfoPresenterImpl(this, this);

        } else {
            ButterKnife.bind(this, mRootView);
        }

        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration delivers an already posted NavigateToRegisterInfoPageOrder at once,
        // even one posted before this fragment started.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 2 carries a picked image URI in data.getData(); a null intent means
            // nothing came back and the avatar stays as it was.
            case 2:
                if (data != null) {
                    mRegisterInfoPresenter.updateAvatarFromLocalUri(data.getData());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Takes a local file path and has the presenter record it and show it as the avatar.
     */
    public void setPhoto(String photo) {
        mRegisterInfoPresenter.updateAvatarFromLocalPath(photo);
    }

    /**
     * Choices posted by the avatar menu: row 0 posts OPEN_SYSTEM_CAMERA and row 1 posts
     * SWITCH_PHOTO_FROM_SYSTEM.
     */
    public enum RegisterInfoOrder {
        SWITCH_PHOTO_FROM_SYSTEM,
        OPEN_SYSTEM_CAMERA,
    }

    /**
     * Sticky event that hands this screen the registration token and phone number; both end up in
     * the interactor's registration request.
     */
    public static class NavigateToRegisterInfoPageOrder {

        // Data

        private String mPSToken;
        private String mPhone;

        // Construction

        public NavigateToRegisterInfoPageOrder(String psToken, String phone) {
            mPSToken = psToken;
            mPhone = phone;
        }

        // Setter & Getter

        public String getPSToken() {
            return mPSToken;
        }

        public void setPSToken(String PSToken) {
            mPSToken = PSToken;
        }

        public String getPhone() {
            return mPhone;
        }

        public void setPhone(String phone) {
            mPhone = phone;
        }

    }

    // EventBus

    public void onEventMainThread(NavigateToRegisterInfoPageOrder pNavigateToRegisterInfoPageOrder) {
        // The event is removed after use so a later registerSticky, such as on the next onStart,
        // does not apply it again.
        mRegisterInfoPresenter.bindRegisterVerifyData(pNavigateToRegisterInfoPageOrder.getPSToken(),
                                                      pNavigateToRegisterInfoPageOrder.getPhone());
        EventBus.getDefault().removeStickyEvent(pNavigateToRegisterInfoPageOrder);
    }

    // UI

    @OnClick(R.id.tv_success) public void onClickSuccess() {
        // Raw field text is passed on; the check for an empty nickname or password happens in the
        // interactor.
        mRegisterInfoPresenter.register(mEtNickName.getText().toString(), mRbMale.isChecked(),
                                        mEtPassword.getText().toString());
    }

    @OnClick(R.id.rl_add_avatar) public void onClickAddAvatar() {
        mRegisterInfoPresenter.onClickAvatar();
    }

    // RegisterInfoView

    @Override
    public void setPhone(@NonNull String phone) {
        mTvPhone.setText(phone);
    }

    @Override
    public void setAvatar(@NonNull Uri uri) {
        mSdvAvatar.setImageURI(uri);
    }
}
