/*
 * Callbacks by which the interactor reports list emptiness and a successful add.
 */
package com.aldanor.baby.ui.fragment.edittagmanager;

public interface OnEditTagManagerListener {
    void onNoItem();
    void onHaveItem();
    void onAddTagSuccess();
}
