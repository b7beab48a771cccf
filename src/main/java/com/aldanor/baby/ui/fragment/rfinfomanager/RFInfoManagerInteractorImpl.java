/*
 * Holds one family member's data for the screen, works out what may be shown or edited, and sends
 * relation changes to the server. bindUserData must be called first, because every other method
 * reads mUserData and its PersonalInfoBean. Edit permissions compare the member's user id with the
 * signed-in user; for anyone else, they check whether the locally stored baby's relation type is
 * "3". bindRelType and bindRel change the bean in place and then upload the member's full relation
 * record. The response is ignored and errors go to BaseErrorAction.
 */
package com.aldanor.baby.ui.fragment.rfinfomanager;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.baby.updatefamilyrel.BabyUpdateFamilyRelRequestData;
import com.aldanor.baby.network.si.baby.updatefamilyrel.BabyUpdateFamilyRelResponseData;
import com.aldanor.baby.network.si.baby.updatefamilyrel.SIBabyUpdateFamilyRel;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.util.PathConvert;

import rx.functions.Action1;

public class RFInfoManagerInteractorImpl extends BaseInteractorImpl implements RFInfoManagerInteractor {

    /**
     * Set by bindUserData and null until then.
     */
    private RFInfoManagerFragment.NavigateRFInfoOrder mUserData;

    public RFInfoManagerInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public RFInfoManagerInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void bindUserData(RFInfoManagerFragment.NavigateRFInfoOrder pOrder) {
        mUserData = pOrder;
    }

    @NonNull
    @Override
    public Uri getUserAvatar() {
        // PathConvert turns the stored avatar value into a full remote URL before it is parsed.
        return Uri.parse(PathConvert.getImageRemoteUrl(mUserData.getPersonalInfoBean().getAvatar()));
    }

    @Override
    public boolean getRelType() {
        // 1主看 2协看 ---> true == 协看, false == 主看
        boolean type;
        // Any rel_type other than "1", including "3", yields true, which turns the switch on.
        if (mUserData.getPersonalInfoBean().getRel_type().equals("1")) {
            type = false;
        } else {
            type = true;
        }
        return type;
    }

    /**
     * A member may never change their own relation type. For other members, the baby id held in
     * LocalState is parsed as a long, so it must be numeric, and the locally cached baby info
     * decides.
     */
    @Override
    public boolean getRelTypeEnable() {
        // 如果用户自己操作自己,设置为false.
        if (mUserData.getPersonalInfoBean().getUser_id().equals(LocalState.getUserId(mContext))) {
            return false;
        } else {
            // 只有当前宝宝的关系类型为 "3" 时才可修改他人
            return BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(mContext)))
                    .getRel_type().equals("3");
        }

    }

    @NonNull
    @Override
    public String getRelName() {
        return mUserData.getPersonalInfoBean().getRel_name();
    }

    @NonNull
    @Override
    public String getRelRole() {
        return mUserData.getPersonalInfoBean().getRel_role();
    }

    /**
     * Sends all five relation fields together, not only the changed one, so the bean must already
     * hold the new value when this runs. The success callback does nothing because the screen was
     * already updated locally.
     */
    private void uploadUserInfo() {

        BabyUpdateFamilyRelRequestData babyUpdateFamilyRelRequestData = new BabyUpdateFamilyRelRequestData();
        babyUpdateFamilyRelRequestData.setBaby_id(mUserData.getBabyID());
        babyUpdateFamilyRelRequestData.setRel_role(mUserData.getPersonalInfoBean().getRel_role());
        babyUpdateFamilyRelRequestData.setRel_name(mUserData.getPersonalInfoBean().getRel_name());
        babyUpdateFamilyRelRequestData.setFamily_uid(mUserData.getPersonalInfoBean().getUser_id());
        babyUpdateFamilyRelRequestData.setRel_type(mUserData.getPersonalInfoBean().getRel_type());

        SIBabyUpdateFamilyRel siBabyUpdateFamilyRel = new SIBabyUpdateFamilyRel(mFragment, babyUpdateFamilyRelRequestData);
        siBabyUpdateFamilyRel.getUpdateRel().subscribe(
                new Action1<BabyUpdateFamilyRelResponseData>() {
                    @Override
                    public void call(BabyUpdateFamilyRelResponseData babyUpdateFamilyRelResponseData) {
                    }
                },
                new BaseErrorAction()
        );
    }

    @Override
    public void bindRelType(boolean isChecked) {
        // 1主看 2协看
        if (isChecked) {
            // Switch on stores "2" and off stores "1". A member whose type was "3" therefore
            // becomes "1" or "2" as soon as the switch is toggled.
            mUserData.getPersonalInfoBean().setRel_type("2");
        } else {
            mUserData.getPersonalInfoBean().setRel_type("1");
        }
        uploadUserInfo();

    }

    @Override
    public void bindRel(@NonNull String pRelName, @NonNull String pRelRole) {
        mUserData.getPersonalInfoBean().setRel_name(pRelName);
        mUserData.getPersonalInfoBean().setRel_role(pRelRole);
        uploadUserInfo();
    }

    /**
     * Unlike getRelTypeEnable, members may edit their own relation name; other members are checked
     * against the same "3" rule.
     */
    @Override
    public boolean getRelNameEnable() {
        if (mUserData.getPersonalInfoBean().getUser_id().equals(LocalState.getUserId(mContext))) {
            return true;
        } else {
            return BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(mContext)))
                    .getRel_type().equals("3");
        }
    }

    /**
     * Enabled gives R.color.h2 and disabled gives R.color.h3. Each call runs getRelNameEnable
     * again, including its database lookup for other members.
     */
    @Override
    public int getRelNameColor() {
        return getRelNameEnable() ? mContext.getResources().getColor(R.color.h2) : mContext.getResources().getColor(R.color.h3);

    }

    /**
     * Follows the same permission check: enabled gives View.VISIBLE and disabled gives View.GONE,
     * so the arrow hides when the row cannot be tapped.
     */
    @Override
    public int getVisibilyState() {
        return getRelNameEnable() ? View.VISIBLE : View.GONE;
    }

}
