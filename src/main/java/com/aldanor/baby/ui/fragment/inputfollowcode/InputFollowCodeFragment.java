/*
 * Screen where the user types a follow code. The fragment inflates its layout once and creates a
 * presenter that gets the fragment as both host and view. It forwards the OK and back taps to that
 * presenter, while the scan tap opens QRActivity directly. The presenter passes the code to the
 * interactor, which on success posts a sticky NavigateToFollowPageOrder carrying the returned baby
 * info and the code. back() returns control to the hosting activity.
 */
package com.aldanor.baby.ui.fragment.inputfollowcode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.ui.activity.qr.QRActivity;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.ssyjutil.util.CZKeyBoardUtils;

/**
 * @实现"输入关注码"的Fragment
 */

public class InputFollowCodeFragment extends BaseFragment implements InputFollowCodeView {
  /**
   * Kept across view recreation, so the layout and presenter are built only on the first
   * onCreateView.
   */
  private View mRootView;
  private InputFollowCodePresenter mInputFollowCodePresenter;

  @Bind(R.id.et_follow_code) EditText mEtFollowCode;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (null == mRootView) {
      mRootView = inflater.inflate(R.layout.view_input_follow_code, container, false);
      ButterKnife.bind(this, mRootView);
      initBarBackIconTitleRightText(mRootView, getString(R.string.create_baby_input_follow_code),
          getString(R.string.create_baby_scan));

      mInputFollowCodePresenter = new InputFollowCodePresenterImpl(this, this);
      mInputFollowCodePresenter.initView(mRootView);
    } else {
      // Reusing the cached root still needs a rebind, because onDestroyView unbinds and clears
      // mEtFollowCode.
      ButterKnife.bind(this, mRootView);
    }
    return mRootView;
  }

  @Override public void onStop() {
    // Hides any soft keyboard the code field opened before the fragment leaves the screen.
    CZKeyBoardUtils.closeKeyboard(getActivity());
    super.onStop();
  }

  @OnClick(R.id.bt_ok)
  public void onClickOk() {
    // Sends the raw, untrimmed text; an empty field gives an empty string rather than null.
    mInputFollowCodePresenter.verifyFollowCode(mEtFollowCode.getText().toString());
  }

  @OnClick(R.id.iv_left)
  public void onClickBack() {
    mInputFollowCodePresenter.onBack();
  }

  @OnClick(R.id.tv_right)
  public void onClickScan() {
    startActivity(new Intent(getActivity(), QRActivity.class));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * Sticky event payload posted once a code is accepted. It pairs the baby info returned for the
   * code with the code itself.
   */
  public static class NavigateToFollowPageOrder {
    private BabyInfoBean mBabyInfoBean;
    private String mFollowCode;

    public NavigateToFollowPageOrder(BabyInfoBean pBabyInfoBean, String pFollowCode) {
      mBabyInfoBean = pBabyInfoBean;
      mFollowCode = pFollowCode;
    }

    public BabyInfoBean getBabyInfoBean() {
      return mBabyInfoBean;
    }

    public void setBabyInfoBean(BabyInfoBean pBabyInfoBean) {
      mBabyInfoBean = pBabyInfoBean;
    }

    public String getFollowCode() {
      return mFollowCode;
    }

    public void setFollowCode(String pFollowCode) {
      mFollowCode = pFollowCode;
    }
  }

  @Override
  public void back() {
    // Reached through the presenter's onBack, so the back icon goes via the presenter rather than
    // straight to the activity.
    getActivity().onBackPressed();
  }
}
