/*
 * View contract that lets the presenter send the screen back without touching the activity.
 */
package com.aldanor.baby.ui.fragment.inputfollowcode;

import com.aldanor.baby.ui.base.BaseView;

public interface InputFollowCodeView extends BaseView {
    /**
     * @透传Activity的onBackPressed()
     */
    void back();
}
