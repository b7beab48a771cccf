/*
 * Model side of the create-baby screen. It keeps the chosen avatar, relation and birth date
 * between calls and uses them when createBaby sends the new baby to the server.
 */
package com.aldanor.baby.ui.fragment.createbaby;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface CreateBabyInteractor extends BaseInteractor {

    void switchBabyAvatar();

    void bindBabyAvatar( @NonNull Uri data );

    void filterSwitchBorn( @NonNull OnCreateBabyListener pOnCreateBabyListener );

    void filterSwitchRelation( @NonNull String pRelation );

    void bindRelName( @NonNull String pRelName );

    void bindRelRole( @NonNull String pRelRole );

    void createBaby( @NonNull String pNickName, boolean pIsBoy );
}
