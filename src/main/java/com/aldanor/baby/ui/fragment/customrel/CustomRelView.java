/*
 * Lets the presenter put a relative name into the screen's field.
 */
package com.aldanor.baby.ui.fragment.customrel;

import com.aldanor.baby.ui.base.BaseView;

public interface CustomRelView extends BaseView {
    void setRelName(final String pRelName);
}
