/*
 * Screen where the user types a custom relative name. A sticky NavigateToCustomRelPageOrder,
 * received while the fragment is started, fills the field and gives the name and role to the
 * presenter. Tapping the right bar button sends the typed text to the presenter, which passes it
 * to the interactor for checking and publishing as a CustomRelFinishOrder. The root view is built
 * once and reused when the view is recreated, so the presenter and the role it holds stay alive as
 * long as this fragment instance does.
 */
package com.aldanor.baby.ui.fragment.customrel;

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
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.ssyjutil.util.CZKeyBoardUtils;

import de.greenrobot.event.EventBus;

public class CustomRelFragment extends BaseFragment implements CustomRelView {
    public static final String TAG = "CustomRelFragment";
    @Bind(R.id.et_custom_rel) EditText mEtCustomRel;

    private View mRootView;
    private CustomRelPresenter mCustomRelPresenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls reuse the cached root view and only rebind fields, so the presenter below is
        // created once per fragment instance and keeps the role stored by bindData.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.view_custom_rel, container, false);
            ButterKnife.bind(this, mRootView);
            initBarBackIconTitleRightText(mRootView, getString(R.string.custom_relative), getString(R.string.finish));
            mCustomRelPresenter = new CustomRelPresenterImpl(this, this);
            mCustomRelPresenter.initView(mRootView);
        } else {
            ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration also delivers an order posted before this screen started; onStop
        // unregisters, so events no longer arrive once it is hidden.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        CZKeyBoardUtils.closeKeyboard(getActivity());
        super.onStop();
    }

    public void onEventMainThread(NavigateToCustomRelPageOrder pOrder) {
        mCustomRelPresenter.bindData(pOrder);
        // Removing the sticky order after handling keeps the next onStart from replaying it, which
        // would overwrite what the user has typed.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    /**
     * Sticky event that carries the starting name and role into this screen.
     */
    public static class NavigateToCustomRelPageOrder {
        private String mRelName;
        private String mRelRole;

        public NavigateToCustomRelPageOrder(String pRelName, String pRelRole) {
            mRelName = pRelName;
            mRelRole = pRelRole;
        }

        public String getRelName() {
            return mRelName;
        }

        public void setRelName(String pRelName) {
            mRelName = pRelName;
        }

        public String getRelRole() {
            return mRelRole;
        }

        public void setRelRole(String pRelRole) {
            mRelRole = pRelRole;
        }
    }

    /**
     * Result event that the interactor posts sticky, carrying the typed name and the role from the
     * opening order.
     */
    public static class CustomRelFinishOrder {
        private String mRelName;
        private String mRelRole;

        public CustomRelFinishOrder(String pRelName, String pRelRole) {
            mRelName = pRelName;
            mRelRole = pRelRole;
        }

        public String getRelName() {
            return mRelName;
        }

        public void setRelName(String pRelName) {
            mRelName = pRelName;
        }

        public String getRelRole() {
            return mRelRole;
        }

        public void setRelRole(String pRelRole) {
            mRelRole = pRelRole;
        }
    }

    @OnClick(R.id.tv_right)
    public void onClickFinish() {
        // The text is read at tap time and may be empty; the interactor decides what to do with
        // it.
        mCustomRelPresenter.onFinish(mEtCustomRel.getText().toString());
    }

    @Override
    public void setRelName(String pRelName) {
        mEtCustomRel.setText(pRelName);
    }
}
