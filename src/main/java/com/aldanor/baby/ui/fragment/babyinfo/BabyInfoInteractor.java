/*
 * Model-side operations for the baby info page: loading a baby's data, starting navigation to
 * editing, and giving back the current baby's id.
 */
package com.aldanor.baby.ui.fragment.babyinfo;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

/**
 * 宝宝资料页的宝宝资料呈现页的交互器
 */
public interface BabyInfoInteractor extends BaseInteractor {

    /**
     * Results are not returned but pushed to the listener, which receives values already formatted
     * for display.
     */
    void bindBabyInfo(BabyInfoFragment.BindBabyInfoOrder pOrder,
                      @NonNull OnBabyInfoInitDataListener pOnBabyInfoInitDataListener);

    void navigateToEditBabyInfoPage();

    @NonNull
    String getBabyID();
}
