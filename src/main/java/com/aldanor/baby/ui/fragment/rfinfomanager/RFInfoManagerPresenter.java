/*
 * Contract the fragment calls into: loading a member, opening the relation list, and applying
 * edits to the relation type or name.
 */
package com.aldanor.baby.ui.fragment.rfinfomanager;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface RFInfoManagerPresenter extends BasePresenter {

    void bindRFInfo(RFInfoManagerFragment.NavigateRFInfoOrder pOrder);

    void navigateToRelList();

    void bindRelType(boolean isChecked);

    void bindRel(@NonNull String pRelName, @NonNull String pRelRole);
}
