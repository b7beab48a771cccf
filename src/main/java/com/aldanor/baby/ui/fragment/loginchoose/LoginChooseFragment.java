/*
 * Shows the login-choice screen as the passive view of a presenter: button taps go straight to the
 * presenter, which shows progress and asks the interactor to start a platform sign-in. The
 * interactor's SDK callbacks post a sticky ThirdPartyLoginOrder on EventBus. This fragment
 * receives it only while resumed and hands it back to the presenter for the server exchange, which
 * ends by opening the home screen or closing the progress dialog.
 */
package com.aldanor.baby.ui.fragment.loginchoose;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.loginbyphone.LoginByPhoneFragment;
import com.aldanor.baby.util.DialogUtil;

import de.greenrobot.event.EventBus;

public class LoginChooseFragment extends BaseFragment implements LoginChooseView{
    /**
     * Created in onCreateView with this fragment as both host and view, so every click handler
     * relies on the view having been created.
     */
    private LoginChoosePresenter mLoginChoosePresenter;
    /**
     * Built on first use and reused for each later move to phone login.
     */
    private LoginByPhoneFragment mLoginByPhoneFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_login_choose, container, false);
        ButterKnife.bind(this, rootView);
        mLoginChoosePresenter = new LoginChoosePresenterImpl(this, this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sticky registration also delivers an order that was posted while this fragment was
        // paused.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onPause() {
        // After this, orders posted before the next onResume wait as sticky events.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        // Closes any progress dialog so it does not stay up once the fragment is no longer
        // visible.
        DialogUtil.getInstance().closeDialog();
        super.onStop();
    }

    @Override
    public void navigateLoginByPhonePage() {
        if (null == mLoginByPhoneFragment) {
            mLoginByPhoneFragment = new LoginByPhoneFragment();
        }
        // Replaces whatever fills fl_base and records the step on the back stack, so Back returns
        // to this chooser.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_base, mLoginByPhoneFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onShowProgress() {
        DialogUtil.getInstance().showProgressDialog(getActivity());
        // Blocks the calling thread for 500 ms after the dialog is requested; an interruption only
        // prints the trace.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCloseProgress() {
        DialogUtil.getInstance().closeDialog();
    }

    @Override
    public void navigateHomePage() {
        startActivity(new Intent(getActivity(), HomeActivity.class));
        // Finishing the host activity keeps Back from returning to the login screen once home
        // opens.
        getActivity().finish();
    }

    @OnClick(R.id.jump2login)
    public void jump2Login() {
        mLoginChoosePresenter.onClickLoginByPhone();
    }

    @OnClick(R.id.bt_wechat)
    public void onCLickWeChatLogin() {
        mLoginChoosePresenter.onWechatLogin();
    }

    @OnClick(R.id.bt_weibo_login)
    public void onClickWeiboLogin() {
        mLoginChoosePresenter.onWeiboLogin();
    }

    @OnClick(R.id.bt_qq_login)
    public void onClickQQLogin() {
        mLoginChoosePresenter.onQQLogin();
    }

    public void onEventMainThread(ThirdPartyLoginOrder partyLogin) {
        mLoginChoosePresenter.thirdPartyLogin(partyLogin.mPlatform, partyLogin.getCode(), partyLogin.getPID());
        // Removed after handling; otherwise the next registerSticky in onResume would redeliver it
        // and start a second server login.
        EventBus.getDefault().removeStickyEvent(partyLogin);
    }

    /**
     * Event carrying a numeric platform string, the platform's token or code, and the user's id on
     * that platform.
     */
    public static class ThirdPartyLoginOrder {
        private String mPlatform;
        private String mCode;
        private String mPID;

        public ThirdPartyLoginOrder(String platform, String pCode, String pID) {
            this.mPlatform = platform;
            this.mCode = pCode;
            this.mPID = pID;
        }

        public String getPID() {
            return mPID;
        }

        public void setPID(String PID) {
            mPID = PID;
        }

        public String getPlatform() {
            return mPlatform;
        }

        public void setPlatform(String platform) {
            this.mPlatform = platform;
        }

        public String getCode() {
            return mCode;
        }

        public void setCode(String code) {
            mCode = code;
        }
    }
}
