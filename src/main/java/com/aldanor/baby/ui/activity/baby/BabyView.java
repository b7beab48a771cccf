/*
 * View contract: the host shows the baby info page on request.
 */
package com.aldanor.baby.ui.activity.baby;

import com.aldanor.baby.ui.base.BaseView;

public interface BabyView extends BaseView {
    void showBabyInfoPage();
}
