/*
 * Declares what the fragment forwards: loading a baby's tags, leaving the screen, and adding a tag
 * by name.
 */
package com.aldanor.baby.ui.fragment.edittagmanager;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface EditTagManagerPresenter extends BasePresenter {
    void bindData(EditTagManagerFragment.EditTagManagerBindDataOrder pOrder);
    void onBack();
    void onClickAdd(@NonNull String pTagName);
}
