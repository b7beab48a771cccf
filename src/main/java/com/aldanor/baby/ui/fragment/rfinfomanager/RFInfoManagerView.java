/*
 * Setters the presenter uses to fill the screen: avatar, nickname, relation label and its color,
 * switch state, enable flags for the switch and the relation row, and arrow visibility as a View
 * visibility constant.
 */
package com.aldanor.baby.ui.fragment.rfinfomanager;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

public interface RFInfoManagerView extends BaseView {

    void setUserAvatar(@NonNull Uri pUserAvatar);

    void setRelName(@NonNull String pRelName);

    void setRelType(boolean pEelType);

    void setUserNickname(@NonNull String pNickname);

    void setRelTypeEnable(boolean pRelTypeEnable);

    void setRelNameEnable(boolean pRelNameEnable);

    void setRelNameColor(int pRelNameColor);

    void setRelNameArrowVisitable(int pVisibilyState);
}
