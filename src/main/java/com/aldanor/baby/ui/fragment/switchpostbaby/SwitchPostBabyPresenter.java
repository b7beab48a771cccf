/*
 * Lists what the switch-baby view asks of its presenter: go back, fill the list from the database,
 * refresh from the server.
 */
package com.aldanor.baby.ui.fragment.switchpostbaby;

import com.aldanor.baby.ui.base.BasePresenter;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;

public interface SwitchPostBabyPresenter extends BasePresenter {
    void onBack();

    void bindDataFromDB(EditPostInfoFragment.NavigateToSwitchBabyOrder pOrder);

    void loadDataFromNet();
}
