/*
 * Declares the data side of the tag manager: it supplies the list adapter, loads a baby's tags
 * into it, and sends a new tag, reporting results through OnEditTagManagerListener.
 */
package com.aldanor.baby.ui.fragment.edittagmanager;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface EditTagManagerInteractor extends BaseInteractor {
    @NonNull
    RecyclerView.Adapter getTagAdapter();

    void bindData(EditTagManagerFragment.EditTagManagerBindDataOrder pOrder, @NonNull OnEditTagManagerListener pOnEditTagManagerListener);
    void addTag(@NonNull String pTagName, @NonNull OnEditTagManagerListener pOnEditTagManagerListener);
}
