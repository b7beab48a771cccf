/*
 * Presenter contract letting the baby screen request its info page.
 */
package com.aldanor.baby.ui.activity.baby;

public interface BabyPresenter {
    void showBabyInfoPage();
}
