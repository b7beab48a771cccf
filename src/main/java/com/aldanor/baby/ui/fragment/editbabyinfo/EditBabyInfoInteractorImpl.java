/*
 * Holds the edit state for one baby's profile and sends the changes to the server. bindData loads
 * the stored row by ID, hands display values to the listener, and seeds the sex code, birthday
 * timestamp and date fields. The sex and date dialogs then overwrite mSex and mBorn, and
 * bindAvatar records the picked image's local path. submit builds an update request from these
 * fields and the nickname, first uploading a compressed avatar to an OSS bucket when a new path
 * differs from the stored one. On a zero return code the local row is updated and onBack posts a
 * sticky order so the info page binds to this baby before the activity goes back. bindData must
 * run before the sex selector and submit, which read the fields it sets.
 */
package com.aldanor.baby.ui.fragment.editbabyinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.aldanor.baby.R;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.baby.updatebabyinfo.BabyUpdateBabyInfoRequestData;
import com.aldanor.baby.network.si.baby.updatebabyinfo.BabyUpdateBabyInfoResponseData;
import com.aldanor.baby.network.si.baby.updatebabyinfo.SIBabyUpdateBabyInfo;
import com.aldanor.baby.thirdparty.thirdaliyun.OSSConfig;
import com.aldanor.baby.ui.activity.baby.BabyActivity;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.babyinfo.BabyInfoFragment;
import com.aldanor.baby.util.DialogUtil;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.baby.util.PictureCompressUtil;
import com.aldanor.baby.util.systemimage.ImageDatabaseHelper;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Action1;
import rx.functions.Func1;

public class EditBabyInfoInteractorImpl extends BaseInteractorImpl implements EditBabyInfoInteractor {

    /**
     * Local file path of the image picked in the gallery, set by bindAvatar. It stays null until a
     * pick and is compared with the stored avatar in submit.
     */
    private String mBabyAvatarPath;
    /**
     * Object key of the avatar after an upload returns. While it is null, saveBabyInfoToDB keeps
     * the stored avatar.
     */
    private String mUploadedAvatarPath;
    /**
     * Row loaded in bindData. Its avatar decides whether submit uploads.
     */
    private BABY_INFORMATION mBabyInfo;
    private long mBabyID;
    /**
     * Sex as a 1-based code string. The dialog writes position + 1, so list position 0 becomes
     * "1".
     */
    private String mSex;
    /**
     * Birthday as the timestamp string from CZDateTimeUtils, sent unchanged as the request
     * birthday.
     */
    private String mBorn;
    /**
     * -1 means no date is set yet. mMonth is 0-based, like Calendar.MONTH and the picker.
     */
    private int mYear = -1;
    private int mMonth;
    private int mDay;

    public EditBabyInfoInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public EditBabyInfoInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void bindData(EditBabyInfoFragment.BindEditBabyInfoOrder pOrder,
                         @NonNull OnEditBabyInfoInitDataListener pOnEditBabyInfoInitDataListener) {
        mBabyID = pOrder.getBabyID();
        // The stored row is the baseline: submit compares its avatar, and its sex and birthday
        // seed the selectors.
        mBabyInfo = BabyInfoDao.getBabyInfo(mBabyID);
        // The listener gets display values: the remote avatar URL, the nickname, a sex label ("2"
        // gives the girl string, any other value the boy string), the formatted birth date and the
        // age.
        pOnEditBabyInfoInitDataListener.setBabyInfo(
                Uri.parse(PathConvert.getImageRemoteUrl(
                        mBabyInfo.getAvatar())),
                mBabyInfo.getNickname(),
                mBabyInfo.getSex().equals("2") ? mContext.getString(R.string.baby_info_girl) : mContext.getString(R.string.baby_info_boy),
                CZDateTimeUtils.getDateFromTimeStamp(mBabyInfo.getBirthday()),
                CZDateTimeUtils.getAge(mBabyInfo.getBirthday()));
        mSex = mBabyInfo.getSex();
        mBorn = mBabyInfo.getBirthday();
        // Splits the birthday timestamp into year, month and day strings. The month is shifted to
        // 0-based so the picker opens on the stored date; for example "2015", "3", "7" gives mYear
        // 2015, mMonth 2, mDay 7.
        String[] _Date = CZDateTimeUtils.getDateListFromTimeStamp(Long.parseLong(mBorn));
        mYear = Integer.parseInt(_Date[0]);
        mMonth = Integer.parseInt(_Date[1]) - 1;
        mDay = Integer.parseInt(_Date[2]);
    }

    @Override
    public void onBack() {
        // The order is posted sticky before going back, so a subscriber that registers after this
        // call still receives the baby ID.
        EventBus.getDefault().postSticky(new BabyInfoFragment.BindBabyInfoOrder(mBabyID));
        ((Activity) mContext).onBackPressed();
    }

    @Override
    public void navigateToSelectAvatar() {
        // Opens the system gallery to pick an image. The result comes back to the activity under
        // the RESULT_CHANGE_ACCOUNT_HEADER_LOAD_IMAGE request code.
        Intent _Intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ((Activity) mContext).startActivityForResult(_Intent, BabyActivity.RESULT_CHANGE_ACCOUNT_HEADER_LOAD_IMAGE);
    }

    @Override
    public void bindAvatar(@NonNull Uri pAvatar) {
        // Only the file path is kept here; nothing is uploaded until submit.
        mBabyAvatarPath = ImageDatabaseHelper.getImagePathByUri(mContext, pAvatar);
    }

    @Override
    public void filterSexSelector(@NonNull final OnEditBabyInfoInitDataListener pOnEditBabyInfoInitDataListener) {
        // Turns the 1-based sex code into the dialog's 0-based preselected index, so "2" becomes
        // 1.
        int _SexNum = Integer.parseInt(mSex) - 1;
        DialogUtil.getInstance().showSingleChoiceListDialogs(mContext, mContext.getResources().getStringArray(R.array.sex), _SexNum,
                new MaterialDialog.ListCallbackSingleChoice() {

                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int position, CharSequence charSequence) {
                        // The code and the shown label come from the same position in the same
                        // array, so they stay aligned; position 1 stores "2".
                        mSex = String.valueOf(position + 1);
                        pOnEditBabyInfoInitDataListener.setSex(mContext.getResources().getStringArray(R.array.sex)[position]);

                        return false;
                    }
                });
    }

    @Override
    public void filterBornSelector(@NonNull final OnEditBabyInfoInitDataListener pOnEditBabyInfoInitDataListener) {
        // Falls back to today only when no date was loaded. After bindData, the picker opens on
        // the stored birthday.
        if (mYear == -1) {
            Calendar now = Calendar.getInstance();
            mYear = now.get(Calendar.YEAR); // Initial year selection
            mMonth = now.get(Calendar.MONTH); // Initial month selection
            mDay = now.get(Calendar.DAY_OF_MONTH); // Initial day selection
        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;

                        // The picker gives a 0-based month, so +1 builds a "year-month-day"
                        // string. For example 2015, 2, 7 becomes "2015-3-7", which is converted to
                        // the timestamp kept in mBorn; the view gets the same text.
                        mBorn = CZDateTimeUtils.getTimestampFromDate((mYear) + "-" + (mMonth + 1) + "-" + mDay);
                        pOnEditBabyInfoInitDataListener.setBorn(mYear + "-" + (mMonth + 1) + "-" + mDay);
                    }
                }, mYear, mMonth, mDay);

        // mContext must be a BaseActivity. The dialog is shown through its framework fragment
        // manager, with the please_choose string as the tag.
        dpd.show(((BaseActivity) mContext).getFragmentManager(), mContext.getString(R.string.please_choose));
    }

    @Override
    public void submit(@NonNull final String pNickname) {
        // Uploads only when an image was picked and its path differs from the stored avatar value.
        // Otherwise the else branch sends the request without an avatar.
        if (null != mBabyAvatarPath && !mBabyAvatarPath.isEmpty() &&
                !mBabyAvatarPath.equals(mBabyInfo.getAvatar())) {
            // The chain is bound to the fragment. OSS setup runs first, then flatMap uploads the
            // file and returns the update request's observable.
            AppObservable.bindSupportFragment(mFragment, OSSConfig.getInstance()
                    .initConfig(mContext)
                    .flatMap(new Func1<OSSBucket, Observable<BabyUpdateBabyInfoResponseData>>() {
                                 @Override
                                 public Observable<BabyUpdateBabyInfoResponseData> call(OSSBucket ossBucket) {
                                     // The object key is built from the local path and is also the
                                     // avatar value sent to the server.
                                     String photoPath = PathConvert.buildOSSBabyAvatarPath(mContext, mBabyAvatarPath);
                                     OSSFile photoFile = OSSServiceProvider.getService().getOssFile(ossBucket, photoPath);
                                     try {
                                         // Uploads the compressed image with a MIME type of
                                         // "image/" plus the suffix derived from the extension
                                         // after the last dot. mUploadedAvatarPath is set only
                                         // after upload returns.
                                         photoFile.setUploadFilePath(
                                                 PictureCompressUtil.getCompressBabyAvatar(mBabyAvatarPath), "image/" +
                                                         PathConvert.getImageFileSuffix(mBabyAvatarPath.substring(mBabyAvatarPath.lastIndexOf("."))));
                                         photoFile.upload();
                                         mUploadedAvatarPath = photoPath;
                                     } catch (Exception e) {
                                         e.printStackTrace();
                                         // Any exception ends the chain empty, so the subscriber
                                         // gets no response: nothing is saved and the screen stays
                                         // open.
                                         return Observable.<BabyUpdateBabyInfoResponseData>empty();
                                     }

                                     // The request carries the new avatar key along with the
                                     // current sex, birthday and nickname.
                                     BabyUpdateBabyInfoRequestData babyUpdateBabyInfoRequestData = new BabyUpdateBabyInfoRequestData();
                                     babyUpdateBabyInfoRequestData.setBaby_id(String.valueOf(mBabyID));
                                     babyUpdateBabyInfoRequestData.setAvatar(photoPath);
                                     babyUpdateBabyInfoRequestData.setBirthday(mBorn);
                                     babyUpdateBabyInfoRequestData.setNickname(pNickname);
                                     babyUpdateBabyInfoRequestData.setSex(mSex);

                                     SIBabyUpdateBabyInfo siBabyUpdateBabyInfo = new SIBabyUpdateBabyInfo(mContext, babyUpdateBabyInfoRequestData);
                                     return siBabyUpdateBabyInfo.updateBabyInfo();
                                 }
                             }
                    )).subscribe(new Action1<BabyUpdateBabyInfoResponseData>() {
                        @Override
                        public void call(BabyUpdateBabyInfoResponseData pBabyUpdateBabyInfoResponseData) {
                            // A return code of 0 means success. Only then is the local row saved
                            // and the screen closed, the info page bound to the saved row.
                            if (0 == pBabyUpdateBabyInfoResponseData.getRetCode()) {
                                saveBabyInfoToDB(mBabyID, pNickname, mBorn, mSex);

                                onBack();
                            }
                        }
                    }, new BaseErrorAction());
        } else {
            // Without a new avatar the request has no avatar field. The local avatar changes only
            // if an earlier upload in this interactor set mUploadedAvatarPath.
            BabyUpdateBabyInfoRequestData babyUpdateBabyInfoRequestData = new BabyUpdateBabyInfoRequestData();
            babyUpdateBabyInfoRequestData.setBaby_id(String.valueOf(mBabyID));
            babyUpdateBabyInfoRequestData.setBirthday(mBorn);
            babyUpdateBabyInfoRequestData.setNickname(pNickname);
            babyUpdateBabyInfoRequestData.setSex(mSex);
            SIBabyUpdateBabyInfo siBabyUpdateBabyInfo = new SIBabyUpdateBabyInfo(mFragment, babyUpdateBabyInfoRequestData);
            siBabyUpdateBabyInfo.updateBabyInfo().subscribe(
                    new Action1<BabyUpdateBabyInfoResponseData>() {
                        @Override
                        public void call(BabyUpdateBabyInfoResponseData pBabyUpdateBabyInfoResponseData) {
                            // The same success rule as the upload branch applies. Request errors
                            // go to BaseErrorAction.
                            if (0 == pBabyUpdateBabyInfoResponseData.getRetCode()) {
                                saveBabyInfoToDB(mBabyID, pNickname, mBorn, mSex);

                                onBack();
                            }
                        }
                    }, new BaseErrorAction());
        }
    }

    /**
     * Reloads the row by ID and overwrites birthday, nickname, sex and, once uploaded, the avatar.
     * Other columns keep their stored values.
     */
    private void saveBabyInfoToDB(long pBabyID, @NonNull String pNickname, @NonNull String pBorn, @NonNull String pSex) {
        BABY_INFORMATION babyInfo = BabyInfoDao.getBabyInfo(pBabyID);
        babyInfo.setBirthday(pBorn);
        babyInfo.setNickname(pNickname);
        babyInfo.setSex(pSex);
        // The stored avatar is replaced only when an upload has returned in this interactor.
        if (null != mUploadedAvatarPath) {
            babyInfo.setAvatar(mUploadedAvatarPath);
        }

        BabyInfoDao.saveBabyInfo(babyInfo);
    }

}
