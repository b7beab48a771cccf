package com.aldanor.baby.ui.fragment.editpostinfo;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

/**
 * Passive view driven by EditPostInfoPresenterImpl. The photo list height arrives in pixels,
 * already computed from the screen width and the item count.
 */
public interface EditPostInfoView extends BaseView {

    /**
     * Init photo list
     *
     * @param pAdapter adapter for photo list
     */
    void initPhotoList(@NonNull RecyclerView.Adapter pAdapter);

    /**
     * Set photo list height
     *
     * @param photoListHeight photo list height
     */
    void setPhotoListHeight(int photoListHeight);

    /**
     * Set baby name
     *
     * @param pBabyName baby name
     */
    void setBabyName(@NonNull String pBabyName);

    /**
     * Set baby avatar
     *
     * @param pAvatar baby avatar
     */
    void setBabyAvatar(@NonNull Uri pAvatar);

    /**
     * Set relative list
     *
     * @param pRelativeList relative list
     */
    void setRelativeList(@NonNull String pRelativeList);
}
