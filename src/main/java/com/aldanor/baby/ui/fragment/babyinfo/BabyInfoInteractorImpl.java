/*
 * Loads a baby's record from the local database and turns it into display values for the
 * presenter. bindBabyInfo stores the incoming order, and navigateToEditBabyInfoPage and getBabyID
 * read that stored order later. Both of those therefore need bindBabyInfo to have run first.
 */
package com.aldanor.baby.ui.fragment.babyinfo;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.R;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.editbabyinfo.EditBabyInfoFragment;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;

import de.greenrobot.event.EventBus;

public class BabyInfoInteractorImpl extends BaseInteractorImpl
        implements BabyInfoInteractor {

    /**
     * Set only by bindBabyInfo; it is the single source of the baby id for the other two methods.
     */
    private BabyInfoFragment.BindBabyInfoOrder mBindBabyInfoOrder;

    public BabyInfoInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public BabyInfoInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void bindBabyInfo(BabyInfoFragment.BindBabyInfoOrder pOrder,
                             @NonNull OnBabyInfoInitDataListener pOnBabyInfoInitDataListener) {
        mBindBabyInfoOrder = pOrder;

        BABY_INFORMATION babyInfo = BabyInfoDao.getBabyInfo(pOrder.getBabyID());
        // The avatar path becomes a remote URL, and the birthday timestamp gives both the shown
        // date and the age.
        pOnBabyInfoInitDataListener.setBabyInfo(
                Uri.parse(PathConvert.getImageRemoteUrl(babyInfo.getAvatar())),
                babyInfo.getNickname(),
                babyInfo.getSex().equals("2") ?
                        mContext.getString(R.string.baby_info_girl) :
                        mContext.getString(R.string.baby_info_boy),
                CZDateTimeUtils.getDateFromTimeStamp(babyInfo.getBirthday()),
                CZDateTimeUtils.getAge(babyInfo.getBirthday())
        );
    }

    @Override
    public void navigateToEditBabyInfoPage() {

        // The sticky edit order is posted before the navigation order, so the edit page finds the
        // baby id when it registers after navigation.
        EventBus.getDefault().postSticky(
                new EditBabyInfoFragment.BindEditBabyInfoOrder(mBindBabyInfoOrder.getBabyID()));

        EventBus.getDefault().post(
                BabyInfoFragment.BabyInfoOrder.NAVIGATE_TO_EDIT_BABY_INFO_PAGE);
    }

    @Override
    @NonNull
    public String getBabyID() {
        // The long id is turned into its decimal text, so 42 becomes "42".
        return String.valueOf(mBindBabyInfoOrder.getBabyID());
    }
}
