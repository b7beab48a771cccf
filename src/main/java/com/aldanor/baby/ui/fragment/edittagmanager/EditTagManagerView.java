/*
 * Lists the screen operations the presenter drives: leaving, installing the tag adapter, toggling
 * the empty logo and the list, and clearing the add field.
 */
package com.aldanor.baby.ui.fragment.edittagmanager;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface EditTagManagerView extends BaseView {
    void onBack();
    void initTagList(@NonNull RecyclerView.Adapter pTagAdapter);
    void showNoItemLogo();
    void hideNoItemLogo();
    void showTagList();
    void hideTagList();
    void clearAddTagEt();
}
