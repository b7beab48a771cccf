/*
 * View contract the personal presenter drives to put the personal page on screen.
 */
package com.aldanor.baby.ui.activity.personal;

import com.aldanor.baby.ui.base.BaseView;

public interface PersonalView extends BaseView {
    void showPersonalPage();
}
