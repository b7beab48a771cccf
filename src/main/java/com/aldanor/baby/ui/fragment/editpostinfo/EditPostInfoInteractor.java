/*
 * Declares the data-side operations of the post editor. They cover linking baby and relative info,
 * posting the text, exposing the photo grid's adapter and height, and adding to or replacing the
 * photo list. Baby info arrives through an OnDataChangeListener callback, while the other methods
 * return values directly.
 */
package com.aldanor.baby.ui.fragment.editpostinfo;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BaseInteractor;
import com.aldanor.baby.ui.fragment.postswitchrf.PostSwitchRFFragment;

import java.util.List;

public interface EditPostInfoInteractor extends BaseInteractor {

    /**
     * Must return a non-null text for the relatives held in the given order.
     */
    @NonNull
    String bindRelativeList(PostSwitchRFFragment.SwitchRFSuccessOrder pOrder);

    /**
     * One overload takes no ID and the other takes an explicit baby ID. Both report their result
     * through the listener instead of returning it.
     */
    void bindBabyInfo(@NonNull OnDataChangeListener onDataChangeListener);

    void bindBabyInfo(long pBabyID, @NonNull OnDataChangeListener onDataChangeListener);

    void postTopic(@NonNull String pContent);

    long getBabyID();

    @NonNull
    List<PersonalInfoBean> getSelectedRelative();

    @NonNull
    RecyclerView.Adapter getPhotoAdapter();

    void onBack();

    void addPhotoToList(@NonNull List<UploadPhotoChooseItemData> uploadPhotoChooseItemDatas);

    void addCameraPhotoToList(@NonNull String tempPhotoPath);

    /**
     * Unlike addPhotoToList, this receives a whole list, such as the one coming back from the
     * preview page.
     */
    void updatePhotoToList(@NonNull List<UploadPhotoChooseItemData> uploadPhotoChooseItemDatas);

    int getPhotoListHeight();
}
