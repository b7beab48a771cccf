/*
 * Backs a post-editing screen: it keeps the photo grid's entries inside an EditPostInfoAdapter,
 * along with the chosen baby id and the chosen relatives, and turns them into an upload order.
 * getPhotoAdapter must run first, since it creates the adapter that the photo methods,
 * getPhotoListHeight, bindBabyInfo(long, ...) and postTopic all dereference. The entry list starts
 * as a lone CAMERA entry, and photos are inserted just before the last entry, so the CAMERA entry
 * stays at the end while it remains. Baby details go out through OnDataChangeListener, and
 * postTopic sends everything over EventBus as an UploadTopicOrder, then closes the Activity.
 */
package com.aldanor.baby.ui.fragment.editpostinfo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.service.UpdateService;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.postswitchrf.PostSwitchRFFragment;
import com.aldanor.baby.util.DialogUtil;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.baby.util.systemimage.ImageDataHelper;
import com.aldanor.ssyjutil.util.CZDensity;
import com.aldanor.ssyjutil.util.CZScreenUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditPostInfoInteractorImpl extends BaseInteractorImpl
        implements EditPostInfoInteractor {

    /**
     * Set from LocalState in getPhotoAdapter and from the switch in bindBabyInfo(long, ...); read
     * by getBabyID and sent, as a string, with the upload order.
     */
    private long mBabyID;

    // adapter
    private EditPostInfoAdapter mEditPhotoInfoAdapter;

    // selected relative
    private List<PersonalInfoBean> mSelectedRelative;

    public EditPostInfoInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public EditPostInfoInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getPhotoAdapter() {
        // The stored id must be a decimal number, or parseLong throws NumberFormatException.
        mBabyID = Long.parseLong(LocalState.getBabyId(mContext));

        List<UploadPhotoChooseItemData> uploadPhotoChooseItemDatas = new ArrayList<>();
        // The list starts with the single CAMERA entry, which carries no image; later inserts go
        // at size - 1, in front of it.
        uploadPhotoChooseItemDatas
                .add(new UploadPhotoChooseItemData(UploadPhotoChooseItemData.ItemType.CAMERA,
                                                   null));
        mEditPhotoInfoAdapter = new EditPostInfoAdapter(mContext, uploadPhotoChooseItemDatas,
                mBabyID);

        return mEditPhotoInfoAdapter;
    }

    @Override
    public int getPhotoListHeight() {
        // get width for photo item, four items per row
        int imageItemWidth = (CZScreenUtils.getScreenWidth(mContext)
                - CZDensity.dp2px(mContext, 25.0F)) / 4;

        // Rows are the entry count divided by 4 and rounded up, each row one item width tall, plus
        // 6 dp. For example, 5 entries give 5 % 4 = 1, so 5 / 4 + 1 = 2 rows; on a 1080 px screen
        // where 25 dp converts to 75 px, the width is 1005 / 4 = 251 px, so the height is 502 px
        // plus 6 dp.
        return ((mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas().size()
                % 4 > 0)
                ? (mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas().size() / 4 + 1)
                : (mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas().size() / 4))
                    * imageItemWidth + CZDensity.dp2px(mContext, 6.0F);
    }

    @Override
    public void addPhotoToList(@NonNull List<UploadPhotoChooseItemData> photoChooseItemDatas) {
        // Inserting at size - 1 places the new photos in front of the last entry; the list must
        // hold at least one entry, or the index is -1.
        mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas()
                .addAll(mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas().size() - 1,
                        photoChooseItemDatas);

        // Only one trailing entry is dropped, once the adapter counts more than 9 items; while the
        // CAMERA entry is last, that removes it.
        if (mEditPhotoInfoAdapter.getItemCount() > 9) {
            mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas()
                    .remove(mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas().size() - 1);
        }

        mEditPhotoInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePhotoToList(@NonNull List<UploadPhotoChooseItemData> photoChooseItemDatas) {
        // The argument is not read; only a redraw from the adapter's current entries is requested.
        mEditPhotoInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindBabyInfo(@NonNull OnDataChangeListener pOnDataChangeListener) {
        // The baby is read from LocalState again, and mBabyID is left unchanged here.
        BABY_INFORMATION babyInfo = BabyInfoDao
                .getBabyInfo(Long.parseLong(LocalState.getBabyId(mContext)));

        pOnDataChangeListener.bindBabyInfo(babyInfo.getNickname(),
                                           Uri.parse(PathConvert.
                                                   getImageRemoteUrl(babyInfo.getAvatar())));
    }

    @Override
    public void bindBabyInfo(long pBabyID, @NonNull OnDataChangeListener pOnDataChangeListener) {
        mBabyID = pBabyID;

        // Relatives chosen for the earlier baby are dropped; clear() empties the list in place, so
        // the order's list stored by bindRelativeList is emptied too.
        if (mSelectedRelative != null) {
            mSelectedRelative.clear();
        }

        // Keeps the adapter's baby id in step with mBabyID.
        mEditPhotoInfoAdapter.setBabyID(pBabyID);

        BABY_INFORMATION babyInfo = BabyInfoDao.getBabyInfo(pBabyID);

        // A rel_type of "1" swaps the shown name and avatar for the record from
        // getRelFamilyBabyInfo, while mBabyID keeps pBabyID.
        if (babyInfo.getRel_type().equals("1")) {
            babyInfo = BabyInfoDao.getRelFamilyBabyInfo();
        }

        pOnDataChangeListener.bindBabyInfo(babyInfo.getNickname(),
                                           Uri.parse(PathConvert.
                                                   getImageRemoteUrl(babyInfo.getAvatar())));
    }

    @Override
    public long getBabyID() {
        return mBabyID;
    }

    @NonNull
    @Override
    public List<PersonalInfoBean> getSelectedRelative() {
        // Created on first use, so callers never get null; the same list object is returned until
        // bindRelativeList replaces it.
        if (mSelectedRelative == null) {
            mSelectedRelative = new ArrayList<>();
        }

        return mSelectedRelative;
    }

    @Override
    public void onBack() {
        // Asks before leaving; only the confirm button goes back, and it needs mContext to be an
        // Activity, or the cast throws ClassCastException.
        DialogUtil.getInstance().showDialogWithTitleAndContent(
                mContext,
                mContext.getString(R.string.progress_warning_title),
                mContext.getString(R.string.progress_give_up_content),
                new DialogUtil.DialogButtonCallback() {
                    @Override
                    public void ok() {
                        ((Activity) mContext).onBackPressed();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @NonNull
    @Override
    public String bindRelativeList(PostSwitchRFFragment.SwitchRFSuccessOrder pOrder) {
        // Keeps the order's own list, not a copy, as the selection.
        mSelectedRelative = pOrder.getRFListEntities();

        StringBuilder stringBuilder = new StringBuilder();

        // Each nickname is followed by one space, so "Mom" and "Dad" give "Mom Dad ", and an empty
        // list gives an empty string.
        for (int i = 0; i < pOrder.getRFListEntities().size(); i++) {
            stringBuilder.append(pOrder.getRFListEntities().get(i).getNickname()).append(" ");
        }

        return stringBuilder.toString();
    }

    @Override
    public void postTopic(@NonNull String pContent) {
        // Only a zero-length string is refused; text made of blanks goes through.
        if (pContent.isEmpty()) {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(
                    mContext.getString(R.string.post_please_input_something)));
            return;
        }

        // No photo yet: the list is empty or the CAMERA entry, always last, comes first. The
        // CAMERA entry stays, to add the photo.
        if (mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas().size() <= 0
                || mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas().get(0).getItemType()
                == UploadPhotoChooseItemData.ItemType.CAMERA) {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(
                    mContext.getString(R.string.post_more_than_1)));
            return;
        }

        // The trailing CAMERA entry, if still present, is removed, so the list sent as the photo
        // payload carries no CAMERA entry.
        if (mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas()
                .get(mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas().size() - 1)
                .getItemType() == UploadPhotoChooseItemData.ItemType.CAMERA) {
            mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas()
                    .remove(mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas().size() - 1);
        }

        // A selection never touched goes out as an empty list rather than null.
        if (mSelectedRelative == null) {
            mSelectedRelative = new ArrayList<>();
        }

        // The adapter's own entry list is passed, not a copy, and the Activity is finished right
        // after posting.
        EventBus.getDefault().post(new UpdateService.UploadTopicOrder(
                String.valueOf(mBabyID),
                "",
                "",
                "",
                mSelectedRelative,
                mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas(),
                pContent));

        ((Activity) mContext).finish();
    }

    @Override
    public void addCameraPhotoToList(@NonNull String photo) {
        // The camera file path is wrapped as an ImageItem and inserted before the last entry as a
        // PHOTO with an empty tag list.
        ImageDataHelper.ImageItem imageItem = new ImageDataHelper.ImageItem();

        imageItem.setPath(photo);

        mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas()
                .add(mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas().size() - 1,
                        new UploadPhotoChooseItemData(
                                UploadPhotoChooseItemData.ItemType.PHOTO,
                                imageItem,
                                new ArrayList<TagBean>()));

        // When the insert brings the list past 9 entries, the trailing entry (the CAMERA entry) is
        // removed. For example, 9 photos plus the CAMERA entry leaves 9 photos.
        if (mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas().size() > 9) {
            mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas()
                    .remove(mEditPhotoInfoAdapter.getUploadPhotoChooseItemDatas().size() - 1);
        }

        // The grid height is not recomputed here; the presenter asks for it after this call.
        mEditPhotoInfoAdapter.notifyDataSetChanged();
    }
}
