/*
 * Holds the state behind the photo-choose screen: a grid adapter built on the first initAdapter
 * call and reused after that, and the id of the baby the photos are filed under. initBabyInfo sets
 * that id, initAdapter hands it to a new adapter, and filterBabyList changes it in both places.
 * Device photos are read on a background thread and appended on the main thread. The preview, back
 * and upload methods all read the adapter, so initAdapter must run before them.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.db.greendao.UPLOAD_PHOTO_LIST;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.db.localdao.UploadPhotoListDao;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.service.StandardService;
import com.aldanor.baby.thirdparty.thirdaliyun.UploadControl;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.util.DialogUtil;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.baby.util.systemimage.ImageDataHelper;
import com.aldanor.ssyjutil.util.GsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadPhotoChooseInteractorImpl extends BaseInteractorImpl implements UploadPhotoChooseInteractor {
    /**
     * adapter for this fragment
     */
    private UploadPhotoChooseAdapter mUploadPhotoChooseAdapter;
    /**
     * baby id
     */
    private long mBabyId;

    /**
     * The fragment goes to the base class, which supplies the mFragment and mContext used below.
     * uploadPhoto casts mContext to Activity, so it must be one.
     */
    public UploadPhotoChooseInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    /**
     * The progress dialog opens before the query starts. The subscribe function emits once and
     * never calls onCompleted, so onNext is what closes the progress and publishes the photos.
     * onError also closes it, so a failed query does not leave the dialog up.
     */
    @Override
    public void loadImageData(@NonNull final UploadPhotoChooseAdapter photoChooseAdapter, @NonNull final OnPhotoClickListener pOnPhotoClickListener) {
        pOnPhotoClickListener.showProgress();
        final ArrayList<UploadPhotoChooseItemData> loadedItemDatas = new ArrayList<>();
        // Binds delivery of the results to mFragment. The device query runs on a new thread and
        // the results arrive on the main thread.
        AppObservable.bindSupportFragment(mFragment,
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    ArrayList<ImageDataHelper.ImageItem> allImage = ImageDataHelper.getAllImage(mContext);
                    // Photos are collected here and appended to the adapter's own list on the main
                    // thread, after the CAMERA tile, which keeps position 0.
                    for (int i = 0; i < allImage.size(); i++) {
                        loadedItemDatas.add(new UploadPhotoChooseItemData(UploadPhotoChooseItemData.ItemType.PHOTO, allImage.get(i), new ArrayList<TagBean>()));
                    }
                    photoChooseAdapter.setOnPhotoClickListener(pOnPhotoClickListener);
                    subscriber.onNext(true);
                }
            }))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                    pOnPhotoClickListener.closeProgress();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    pOnPhotoClickListener.closeProgress();
                }

                @Override
                public void onNext(Boolean pBoolean) {
                    pOnPhotoClickListener.closeProgress();
                    // The adapter's list is changed only here, on the main thread, followed by one
                    // full refresh. For example, a device with 5 images ends with 6 entries: the
                    // camera tile and then 5 photos.
                    photoChooseAdapter.getAdapterDataList().addAll(loadedItemDatas);
                    photoChooseAdapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * Lays out three photos per row. An existing adapter is reattached with its selection intact,
     * and the upload label is rebuilt: the plain label with no selection, or with 4 chosen photos
     * the count format filled with 4. Otherwise a new adapter starts with only a CAMERA item at
     * position 0. It takes the current mBabyId, which stays 0 unless initBabyInfo ran first. The
     * device photos then load into it.
     */
    @Override
    public void initAdapter(@NonNull RecyclerView pRecyclerView, @NonNull OnPhotoClickListener pOnPhotoClickListener) {
        pRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (mUploadPhotoChooseAdapter != null) {
            pRecyclerView.setAdapter(mUploadPhotoChooseAdapter);
            if (mUploadPhotoChooseAdapter.getSelectedPhotos().size() == 0) {
                pOnPhotoClickListener.onCheckChoosePhoto(mContext.getString(R.string.choose_photo_upload));
            } else {
                pOnPhotoClickListener.onCheckChoosePhoto(String.format(mContext.getString(R.string.choose_photo_upload_and_count), mUploadPhotoChooseAdapter.getSelectedPhotos().size()));
            }
        } else {
            ArrayList<UploadPhotoChooseItemData> uploadPhotoChooseItemDatas = new ArrayList<>();
            uploadPhotoChooseItemDatas.add(new UploadPhotoChooseItemData(UploadPhotoChooseItemData.ItemType.CAMERA, null));
            mUploadPhotoChooseAdapter = new UploadPhotoChooseAdapter(mContext, uploadPhotoChooseItemDatas, mBabyId);
            pRecyclerView.setAdapter(mUploadPhotoChooseAdapter);
            loadImageData(mUploadPhotoChooseAdapter, pOnPhotoClickListener);
        }
    }

    /**
     * With an empty selection this only posts a toast order on EventBus. Otherwise the listener
     * gets a new list holding the selected items, the list the adapter returns for its selection,
     * start index 0 and the current baby id.
     */
    @Override
    public void filterPreviewChoosePhoto(@NonNull OnNavigatePreviewChoosePhotoListener pOnNavigatePreviewChoosePhotoListener) {
        if (mUploadPhotoChooseAdapter.getSelectedPhotos().size() == 0) {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.preview_upload_please_choose_photo)));
        } else {
            ArrayList<UploadPhotoChooseItemData> previewPhotoList = new ArrayList<>();
            previewPhotoList.addAll(mUploadPhotoChooseAdapter.getSelectedPhotos());
            pOnNavigatePreviewChoosePhotoListener.onNavigateToPreviewChoosePhotoPage(previewPhotoList, mUploadPhotoChooseAdapter.getSelectedPhotos(), 0, mBabyId);
        }
    }

    /**
     * With photos chosen, leaving asks for confirmation first: ok goes back and cancel keeps the
     * screen. With nothing chosen it goes back at once.
     */
    @Override
    public void filterBackData(@NonNull final OnFilterBackListener onFilterBackListener) {
        if (mUploadPhotoChooseAdapter.getSelectedPhotos().size() > 0) {
            DialogUtil.getInstance().showDialogWithTitleAndContent(mContext, mContext.getString(R.string.progress_warning_title), mContext.getString(R.string.progress_give_up_content), new DialogUtil.DialogButtonCallback() {
                @Override
                public void ok() {
                    onFilterBackListener.onBack();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            onFilterBackListener.onBack();
        }
    }

    /**
     * StandardService is started once with no extras before the selection is checked, so this
     * start happens even when nothing is selected. The service is addressed by its class name as
     * the action and limited to this app's package.
     */
    @Override
    public void uploadPhoto(@NonNull TextView textView) {
        Intent intent00 = new Intent();
        intent00.setAction(StandardService.class.getName());
        intent00.setPackage(mContext.getPackageName());
        mContext.startService(intent00);
        if (mUploadPhotoChooseAdapter.getSelectedPhotos().size() > 0) {
            // The queue rows, all marked "WIFI", are saved before the second start, which carries
            // ACTION_TYPE 1. After that the hosting activity is finished.
            UploadPhotoListDao.saveUploadQueue(getDBUploadPhotoLists(mUploadPhotoChooseAdapter.getSelectedPhotos(), "WIFI", mBabyId));
            Intent intent = new Intent();
            intent.setAction(StandardService.class.getName());
            intent.putExtra("ACTION_TYPE", 1);
            intent.setPackage(mContext.getPackageName());
            mContext.startService(intent);
            ((Activity) mContext).finish();
        } else {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.preview_upload_please_choose_photo)));
        }
    }

    /**
     * The stored current baby id is a string parsed here, so a non-numeric value throws
     * NumberFormatException. When that baby's rel_type is "1", the family-relation baby is shown
     * instead, and its id becomes mBabyId. The header avatar is a remote URL built from the stored
     * avatar path.
     */
    @Override
    public void initBabyInfo(OnBabyInfoInitListener pOnBabyInfoInitListener) {
        BABY_INFORMATION baby_information = BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(mContext)));
        if (baby_information.getRel_type().equals("1")) {
            baby_information = BabyInfoDao.getRelFamilyBabyInfo();
        }
        pOnBabyInfoInitListener.bindBabyInfo(Uri.parse(PathConvert.getImageRemoteUrl(baby_information.getAvatar())), baby_information.getNickname());
        // An adapter built before this call keeps the id it was created with; only filterBabyList
        // calls setBabyID.
        mBabyId = baby_information.getBaby_id();
    }

    /**
     * The position chosen in the dialog indexes babyInformations directly, so the dialog rows must
     * keep that list's order.
     */
    @Override
    public void filterBabyList(final OnSwitchBabyListener pOnSwitchBabyListener) {
        final List<BABY_INFORMATION> babyInformations = BabyInfoDao.getRelFamilyBabyList();
        // The list marks the current mBabyId. Picking an entry updates the id, the adapter's id and the header.
        DialogUtil.getInstance().showSingleChoiceListDialogs(mContext, R.string.choose_photo_switch_baby_title, new SwitchBabyListAdapter(mContext, babyInformations, mBabyId), new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                mBabyId = babyInformations.get(position).getBaby_id();
                mUploadPhotoChooseAdapter.setBabyID(mBabyId);
                pOnSwitchBabyListener.bindBabyInfo(Uri.parse(PathConvert.getImageRemoteUrl(babyInformations.get(position).getAvatar())), babyInformations.get(position).getNickname());
                dialog.dismiss();
            }
        });
    }


    /**
     * Turns the selection into queue rows that share one upload id from UploadControl. With 3
     * selected photos, the rows get upload_index 0, 1 and 2 and total_num 3. Each row also gets
     * state "WAIT", the given network and baby id, the photo's id and path, the whole item as JSON
     * in data, and its tags as a separate JSON string.
     */
    private ArrayList<UPLOAD_PHOTO_LIST> getDBUploadPhotoLists(@NonNull ArrayList<UploadPhotoChooseItemData> pSelectedPhotos, @NonNull String pNetworkType, long pBabyID) {
        ArrayList<UPLOAD_PHOTO_LIST> uploadPhotoLists = new ArrayList<>();
        long upload_id = UploadControl.getUploadID();
        for (int i = 0; i < pSelectedPhotos.size(); i++) {
            UploadPhotoChooseItemData uploadPhotoChooseItemData = pSelectedPhotos.get(i);
            UPLOAD_PHOTO_LIST uploadPhotoList = new UPLOAD_PHOTO_LIST();
            uploadPhotoList.setPhoto_id(uploadPhotoChooseItemData.getImageItem().getImageId());
            uploadPhotoList.setData(GsonUtil.getInstance().getGson().toJson(uploadPhotoChooseItemData));
            uploadPhotoList.setNetwork(pNetworkType);
            uploadPhotoList.setPhoto_path(uploadPhotoChooseItemData.getImageItem().getPath());
            uploadPhotoList.setUpload_index(i);
            uploadPhotoList.setUpload_state("WAIT");
            uploadPhotoList.setUpload_id(upload_id);
            uploadPhotoList.setBaby_id(pBabyID);
            uploadPhotoList.setTotal_num(pSelectedPhotos.size());
            uploadPhotoList.setTag_list(GsonUtil.getInstance().getGson().toJson(pSelectedPhotos.get(i).getTags()));
            uploadPhotoLists.add(uploadPhotoList);
        }
        return uploadPhotoLists;
    }
}
