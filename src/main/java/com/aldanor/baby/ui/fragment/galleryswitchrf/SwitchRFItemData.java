/*
 * Holder pairing one PersonalInfoBean with a list of BabyInfoBean, read and written through plain
 * getters and setters with no checks, so either field stays null until it is set.
 */
package com.aldanor.baby.ui.fragment.galleryswitchrf;

import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.network.bean.PersonalInfoBean;

import java.util.List;

public class SwitchRFItemData {

    private List<BabyInfoBean> mBabyInfoBeans;
    private PersonalInfoBean mPersonalInfoBeans;

    public PersonalInfoBean getPersonalInfoBeans() {
        return mPersonalInfoBeans;
    }

    public void setPersonalInfoBeans(PersonalInfoBean personalInfoBeans) {
        mPersonalInfoBeans = personalInfoBeans;
    }

    public List<BabyInfoBean> getBabyInfoBeans() {
        return mBabyInfoBeans;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setBabyInfoBeans(List<BabyInfoBean> babyInfoBeans) {
        mBabyInfoBeans = babyInfoBeans;
    }
}
