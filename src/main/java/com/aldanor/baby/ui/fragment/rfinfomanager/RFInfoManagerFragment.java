/*
 * Shows one family member's relation to a baby and forwards edits to a presenter. onCreateView
 * inflates the layout once and keeps it in view, so later calls only rebind that view and keep the
 * same presenter. The presenter pushes the avatar, nickname, relation label and enable states back
 * through the RFInfoManagerView setters. Data arrives as sticky EventBus events while the fragment
 * is started: NavigateRFInfoOrder loads the member, and picks from the relation list or custom
 * relation screens update the name and role. Toggling the switch or tapping the relation row goes
 * to the presenter, which uploads the change.
 */
package com.aldanor.baby.ui.fragment.rfinfomanager;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.customrel.CustomRelFragment;
import com.aldanor.baby.ui.fragment.rellist.RelListFragment;

import de.greenrobot.event.EventBus;

public class RFInfoManagerFragment extends BaseFragment
        implements RFInfoManagerView, CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.sdv_avatar)
    SimpleDraweeView mSdvAvatar;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.tv_rel)
    TextView mTvRel;
    @Bind(R.id.sc_relative_state)
    SwitchButton mScRelativeState;
    @Bind(R.id.rl_relative)
    View mRlRelative;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;


    private RFInfoManagerPresenter mRFInfoManagerPresenter;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is built only on first creation. When the fragment comes back from the
        // back stack, the cached view is reused and only its bindings are restored, because
        // onDestroyView unbinds them.
        if (view == null) {
            view = inflater.inflate(R.layout.view_relative_info_manager, container, false);

            ButterKnife.bind(this, view);

            initBarBackIconTitle(view, getString(R.string.relative_info));
            mRFInfoManagerPresenter = new RFInfoManagerPresenterImpl(this, this);
            mRFInfoManagerPresenter.initView(view);
        } else {
            ButterKnife.bind(this, view);
        }
        // Set on every call because the field is rebound each time. setRelType uses
        // setCheckedNoEvent, so updates driven by the presenter do not loop back into
        // onCheckedChanged.
        mScRelativeState.setOnCheckedChangeListener(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration delivers events posted before this fragment started, such as the
        // order that opened it. Each handler removes its event afterwards so it is not delivered
        // again on the next onStart.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * This must arrive before any relation edit, because the interactor reads the member data
     * stored here in every other call.
     */
    public void onEventMainThread(NavigateRFInfoOrder pOrder) {
        mRFInfoManagerPresenter.bindRFInfo(pOrder);
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    /**
     * This handler and the custom-relation handler feed the same presenter call; they differ only
     * in the getter that supplies the role.
     */
    public void onEventMainThread(RelListFragment.SelectRelOrder pOrder) {
        mRFInfoManagerPresenter.bindRel(pOrder.getRelName(), pOrder.getRole());
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    public void onEventMainThread(CustomRelFragment.CustomRelFinishOrder pOrder) {
        mRFInfoManagerPresenter.bindRel(pOrder.getRelName(), pOrder.getRelRole());
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.rl_relative)
    public void onClickRel() {
        mRFInfoManagerPresenter.navigateToRelList();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mRFInfoManagerPresenter.bindRelType(isChecked);
    }

    @Override
    public void setUserAvatar(@NonNull Uri pUserAvatar) {
        mSdvAvatar.setImageURI(pUserAvatar);
    }

    @Override
    public void setRelName(@NonNull String pRelName) {
        mTvRel.setText(pRelName);
    }

    @Override
    public void setRelType(boolean pEelType) {
        mScRelativeState.setCheckedNoEvent(pEelType);
    }

    @Override
    public void setUserNickname(@NonNull String pNickname) {
        mTvNickName.setText(pNickname);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references but keeps the cached view field, which is what lets
        // onCreateView rebind it.
        ButterKnife.unbind(this);
    }

    @Override
    public void setRelTypeEnable(boolean pRelTypeEnable) {
        mScRelativeState.setEnabled(pRelTypeEnable);
    }

    @Override
    public void setRelNameEnable(boolean pRelNameEnable) {
        mRlRelative.setEnabled(pRelNameEnable);
    }

    @Override
    public void setRelNameColor(int pRelNameColor) {
        mTvRel.setTextColor(pRelNameColor);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, as returned by the
     * interactor's getVisibilyState.
     */
    @Override
    public void setRelNameArrowVisitable(int pVisibilyState) {
        mIvArrow.setVisibility(pVisibilyState);
    }

    /**
     * Sticky event that opens this screen. It carries the baby's ID and the member's info bean,
     * which the interactor keeps and changes in place when the relation or its type is edited.
     */
    public static class NavigateRFInfoOrder {
        private PersonalInfoBean mPersonalInfoBean;
        private String mBabyID;


        public NavigateRFInfoOrder(String babyID, PersonalInfoBean personalInfoBean) {
            mBabyID = babyID;
            mPersonalInfoBean = personalInfoBean;
        }

        public PersonalInfoBean getPersonalInfoBean() {
            return mPersonalInfoBean;
        }

        public void setPersonalInfoBean(PersonalInfoBean personalInfoBean) {
            mPersonalInfoBean = personalInfoBean;
        }

        public String getBabyID() {
            return mBabyID;
        }

        public void setBabyID(String babyID) {
            mBabyID = babyID;
        }
    }


}
