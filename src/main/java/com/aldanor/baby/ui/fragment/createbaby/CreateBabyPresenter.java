/*
 * Actions the create-baby screen asks for: opening the avatar picker, date picker and relation
 * list, recording an avatar or relation, creating the baby and going back.
 */
package com.aldanor.baby.ui.fragment.createbaby;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface CreateBabyPresenter extends BasePresenter {

    void switchBabyAvatarFromSystem();

    void updateAvatarFromLocalUri( @NonNull Uri pAvatarUri );

    void switchBorn();

    void switchRelation( @NonNull String pRelation );

    void bindRel( @NonNull String pRelName, @NonNull String pRelRole );

    void createBaby( @NonNull String pNickName, boolean pIsBoy );

    void onBack();
}
