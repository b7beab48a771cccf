/*
 * Edits the signed-in user's profile. The constructor loads the stored record and copies its
 * fields into working fields. The sex, area, birthday and avatar pickers overwrite only those
 * working fields, while the getters keep reading the stored record. post compares the working
 * fields with the record; when the avatar path changed it first uploads a compressed copy to the
 * OSS bucket and swaps in the remote path. It then sends one update request built from all working
 * fields, and on a zero return code writes them back to the record and the database. EventBus
 * events drive the progress indicator, the toast and the camera or gallery choice.
 */
package com.aldanor.baby.ui.fragment.personalinfomanager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.aldanor.baby.R;
import com.aldanor.baby.constant.ChinaCityUtil;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.PERSONAL_INFORMATION;
import com.aldanor.baby.db.localdao.PersonalInfoDao;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.user.updateuserinfo.SIUserUpdateUserInfo;
import com.aldanor.baby.network.si.user.updateuserinfo.UserUpdateUserInfoRequestData;
import com.aldanor.baby.network.si.user.updateuserinfo.UserUpdateUserInfoResponseData;
import com.aldanor.baby.thirdparty.thirdaliyun.OSSConfig;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.util.DialogUtil;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.baby.util.PictureCompressUtil;
import com.aldanor.baby.util.systemimage.ImageDatabaseHelper;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Hashtable;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PersonalInfoManagerInteractorImpl extends BaseInteractorImpl implements PersonalInfoManagerInteractor {

    /**
     * Birthday timestamp; 0 means unset, which makes filterSwitchBorn open the picker on today.
     * Like the other working fields, it is compared with mPersonalInformation in
     * filterIsNeedPostData to decide whether post sends anything.
     */
    private long mBirthday = 0;
    private int mSex;
    private String mProvince;
    private String mCity;
    /**
     * Holds the stored avatar key, a local file path after a new pick, or the OSS object path once
     * the upload in post has succeeded.
     */
    private String mUserAvatarPath;
    private String mNickname;


    /**
     * Stored record loaded in bindPersonalInfo; the working fields are copied into it only after a
     * successful update.
     */
    private PERSONAL_INFORMATION mPersonalInformation;

    /**
     * Kept in a field because the nested area dialog callback needs the same table to look up
     * cities for the chosen province.
     */
    private Hashtable<String, Hashtable<String, String[]>> mStringHashtableHashtable;

    /**
     * Builds the request from the working fields at call time and ignores its argument, which is
     * either the bucket or "". It therefore has to run after the upload has replaced
     * mUserAvatarPath, so the request carries the remote path and not the local one.
     */
    private Func1<Object, Observable<UserUpdateUserInfoResponseData>> updateUserData = new Func1<Object, Observable<UserUpdateUserInfoResponseData>>() {
        @Override
        public Observable<UserUpdateUserInfoResponseData> call(Object ossBucket) {
            UserUpdateUserInfoRequestData userUpdateUserInfoRequestData = new UserUpdateUserInfoRequestData();
            userUpdateUserInfoRequestData.setNickname(mNickname);
            userUpdateUserInfoRequestData.setSex(String.valueOf(mSex));
            userUpdateUserInfoRequestData.setBirthday(String.valueOf(mBirthday));
            userUpdateUserInfoRequestData.setProvince(mProvince);
            userUpdateUserInfoRequestData.setCity(mCity);
            userUpdateUserInfoRequestData.setAvatar(mUserAvatarPath);

            SIUserUpdateUserInfo siUserUpdateUserInfo = new SIUserUpdateUserInfo(mContext, userUpdateUserInfoRequestData);
            return siUserUpdateUserInfo.updateUserInfo();
        }
    };

    /**
     * Copies the working fields into the record and saves it only when a response arrived with
     * return code 0. The progress is closed and the screen goes back in every case, including a
     * null response or a non-zero code.
     */
    private Action1<UserUpdateUserInfoResponseData> updateUserDataSuccess = new Action1<UserUpdateUserInfoResponseData>() {
        @Override
        public void call(UserUpdateUserInfoResponseData userUpdateUserInfoResponseData) {
            if (userUpdateUserInfoResponseData != null && (0 == userUpdateUserInfoResponseData.getRetCode())) {
                mPersonalInformation.setAvatar(mUserAvatarPath);
                mPersonalInformation.setProvince(mProvince);
                mPersonalInformation.setCity(mCity);
                mPersonalInformation.setNickname(mNickname);
                mPersonalInformation.setBirthday(mBirthday);
                mPersonalInformation.setSex(mSex);
                PersonalInfoDao.saveSinglePersonalInfo(mPersonalInformation);
            }
            EventBus.getDefault().post(BaseActivity.BaseActivityOrder.CLOSE_PROGRESS);
            ((Activity) mContext).onBackPressed();
        }
    };

    /**
     * Both constructors load the record at once, so the user id in LocalState must parse as a long
     * and the dao must return a record; bindPersonalInfo dereferences it without a check.
     */
    public PersonalInfoManagerInteractorImpl(@NonNull Context pContext) {
        super(pContext);
        bindPersonalInfo();
    }

    public PersonalInfoManagerInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
        bindPersonalInfo();
    }

    @NonNull
    @Override
    public String getPhone() {
        // An empty stored phone shows the "not bound" string instead of an empty field.
        return mPersonalInformation.getPhone().isEmpty() ?
                mContext.getString(R.string.personal_not_bind_phone) : mPersonalInformation.getPhone();
    }

    @NonNull
    @Override
    public Uri getAvatarUri() {
        // Reads the stored avatar, so a newly picked local image is not reflected here; the
        // presenter previews that from the local Uri instead.
        return Uri.parse(PathConvert.getImageRemoteUrl(mPersonalInformation.getAvatar()));
    }

    private void bindPersonalInfo() {
        mPersonalInformation = PersonalInfoDao.loadPersonalInfoById(Long.parseLong(LocalState.getUserId(mContext)));

        // The working copies start equal to the stored values, so filterIsNeedPostData returns
        // false until some picker changes one of them.
        mSex = mPersonalInformation.getSex();
        mUserAvatarPath = mPersonalInformation.getAvatar();
        mCity = mPersonalInformation.getCity();
        mProvince = mPersonalInformation.getProvince();
        mBirthday = mPersonalInformation.getBirthday();
        mNickname = mPersonalInformation.getNickname();
    }

    @NonNull
    @Override
    public String getNickname() {
        return mPersonalInformation.getNickname();
    }

    @Override
    public boolean getIsShowResetPassword() {
        // Uses the same empty-phone test as getPhone: the reset-password option appears only when
        // a phone is bound.
        return !mPersonalInformation.getPhone().isEmpty();
    }

    @NonNull
    @Override
    public String getArea() {
        // Province and city from the stored record, joined by one space, the same format
        // onSwitchAreaFinish receives after a new pick.
        return mPersonalInformation.getProvince() + " " + mPersonalInformation.getCity();
    }

    @NonNull
    @Override
    public String getBorn() {
        // The util returns year, month and day strings with a 1-based month, as filterSwitchBorn's
        // subtraction shows. For example, pieces "2015", "3" and "8" become 2015, the year unit,
        // 3, the month unit, 8, the day unit.
        String[] pBorn = CZDateTimeUtils.getDateListFromTimeStamp(mPersonalInformation.getBirthday());
        return pBorn[0] + mContext.getString(R.string.year)
                + pBorn[1] + mContext.getString(R.string.month)
                + pBorn[2] + mContext.getString(R.string.day);
    }

    @NonNull
    @Override
    public String getSex() {
        // With a two-entry array, a stored 2 reads sexArr[1], while 0 (unset) or 3 falls outside
        // the range and yields the empty string.
        String[] sexArr = mContext.getResources().getStringArray(R.array.sex);
        // Sex is stored 1-based, so value n maps to sexArr[n - 1]. Values outside the
        // array show "".
        return (mPersonalInformation.getSex() - 1) > sexArr.length - 1 || mPersonalInformation.getSex() < 1 ?
                "" : sexArr[mPersonalInformation.getSex() - 1];
    }

    @Override
    public void buildChangeAvatarDialog() {
        // Item 0 asks the fragment to open the camera and item 1 to pick from the gallery; any
        // other index does nothing. The chosen image comes back through bindAvatarFromLocalPath or
        // bindAvatarFromLocalUri.
        DialogUtil.getInstance().showSingleChoiceListDialogs(mContext, R.array.change_avatar_menu, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                if (i == 0) {
                    EventBus.getDefault().post(PersonalInfoManagerFragment.PersonalInfoManagerOrder.OPEN_SYSTEM_CAMERA);
                }
                if (1 == i)
                    EventBus.getDefault().post(PersonalInfoManagerFragment.PersonalInfoManagerOrder.SWITCH_PHOTO_FROM_SYSTEM);
            }
        });
    }

    @NonNull
    @Override
    public Uri bindAvatarFromLocalPath(String pTempPhotoPath) {
        mUserAvatarPath = pTempPhotoPath;
        return Uri.parse("file://" + pTempPhotoPath);
    }

    @Override
    public void bindAvatarFromLocalUri(@NonNull Uri pAvatarUri) {
        // The content Uri is resolved to a filesystem path because post compresses this path and
        // takes the MIME suffix from its last dot.
        mUserAvatarPath = ImageDatabaseHelper.getImagePathByUri(mContext, pAvatarUri);
    }

    /**
     * Leaves by finishing the activity without posting, so any picked values are dropped.
     */
    @Override
    public void filterBack(@NonNull String pNickName) {
        ((Activity) mContext).finish();
    }

    @Override
    public void filterSwitchSex(@NonNull final OnPersonalInfoManagerListener
                                        personalInfoManagerListener) {
        final String[] sex = mContext.getResources().getStringArray(R.array.sex);
        DialogUtil.getInstance().showSingleChoiceListDialogs(mContext, sex, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // Keeps the stored value 1-based: picking the first entry (which 0) sets mSex to
                // 1.
                mSex = which + 1;
                personalInfoManagerListener.onSwitchSexFinish(sex[which]);
            }
        });
    }

    @Override
    public void filterSwitchArea(@NonNull final OnPersonalInfoManagerListener
                                         personalInfoManagerListener) {
        // The table is rebuilt on every open. Level 1 lists provinces, and level 2 together with a
        // province lists that province's cities.
        mStringHashtableHashtable = ChinaCityUtil.initChinaCitysHashtable();
        final String[] areaStringArr = ChinaCityUtil.findAreaStringArr(mStringHashtableHashtable, 1);
        DialogUtil.getInstance().showSingleChoiceListDialogs(mContext, areaStringArr, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        // The province is set and the city cleared before the city dialog appears.
                        // Dismissing that second dialog therefore leaves the new province with an
                        // empty city, which filterIsNeedPostData will see as a change.
                        mProvince = areaStringArr[i];
                        mCity = "";
                        final String[] areaStringArr1 = ChinaCityUtil.
                                findAreaStringArr(mStringHashtableHashtable, 2, areaStringArr[i]);
                        DialogUtil.getInstance().showSingleChoiceListDialogs(mContext, areaStringArr1, new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                mCity = areaStringArr1[i];
                                personalInfoManagerListener.onSwitchAreaFinish(mProvince + " " + mCity);
                            }
                        });
                    }
                }
        );
    }

    @Override
    public void filterSwitchBorn(@NonNull final OnPersonalInfoManagerListener
                                         personalInfoManagerListener) {
        int year, month, day;
        // A stored 0 means no birthday, so the picker starts on today's date.
        if (0 == mBirthday) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            String[] yearMonthDay = CZDateTimeUtils.getDateListFromTimeStamp(mBirthday);
            year = Integer.parseInt(yearMonthDay[0]);
            // the picker counts months from 0
            month = Integer.parseInt(yearMonthDay[1]) - 1;
            day = Integer.parseInt(yearMonthDay[2]);
        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's monthOfYear is 0-based, so 2 is shown as 3.
                        personalInfoManagerListener.onSwitchBornFinish(year + mContext.getString(R.string.year)
                                + (monthOfYear + 1) + mContext.getString(R.string.month)
                                + dayOfMonth + mContext.getString(R.string.day));
                        // Stores the date as a timestamp parsed from a year-month-day string, e.g.
                        // picker values 2015, 2, 8 give "2015-3-8".
                        mBirthday = Long.valueOf(CZDateTimeUtils.getTimestampFromDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth));

                    }
                },
                year,
                month,
                day
        );
        // Requires the context to be a BaseActivity, whose fragment manager hosts the dialog.
        dpd.show(((BaseActivity) mContext).getFragmentManager(), mContext.getString(R.string.please_choose));
    }

    @Override
    public void post(@NonNull String pNickname) {
        // The progress is closed in updateUserDataSuccess, on a failed avatar upload, or below
        // when nothing is sent.
        EventBus.getDefault().post(BaseActivity.BaseActivityOrder.OPEN_PROGRESS);
        // Stored before branching because updateUserData reads mNickname when it builds the
        // request.
        mNickname = pNickname;
        // A changed avatar alone selects the upload branch; the request that follows still sends
        // every working field.
        if (!mUserAvatarPath.equals(mPersonalInformation.getAvatar())) {
            // initConfig emits the bucket. The filter uploads synchronously inside the stream
            // before flatMap sends the update, and the whole chain is bound to mFragment's
            // lifecycle.
            AppObservable.bindSupportFragment(mFragment, OSSConfig.getInstance().initConfig(mContext).filter(new Func1<OSSBucket, Boolean>() {
                @Override
                public Boolean call(OSSBucket ossBucket) {
                    Boolean ret = true;
                    // With a null bucket, ret stays true, the upload is skipped and the update is
                    // sent with mUserAvatarPath unchanged.
                    if (ossBucket != null) {
                        // The remote object path is derived from the local file path.
                        String photoPath = PathConvert.buildOSSUserAvatarPath(mContext, mUserAvatarPath);
                        OSSFile photoFile = OSSServiceProvider.getService().getOssFile(ossBucket, photoPath);
                        try {
                            // Uploads a compressed copy; the MIME type uses the text from the last
                            // dot on, e.g. ".jpg" for "/x/a.jpg", passed to getImageFileSuffix.
                            photoFile.setUploadFilePath(PictureCompressUtil.getCompressUserAvatar(mUserAvatarPath), "image/" + PathConvert.getImageFileSuffix(mUserAvatarPath.substring(mUserAvatarPath.lastIndexOf("."))));
                            photoFile.upload();
                            // Replaced only after upload returns, so updateUserData sends the
                            // remote path and the success handler saves it to the record.
                            mUserAvatarPath = photoPath;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Returning false drops the item, so no profile update is sent; the
                            // progress closes and the user stays on the page.
                            EventBus.getDefault().post(BaseActivity.BaseActivityOrder.CLOSE_PROGRESS);
                            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.notify_fail_warning)));
                            ret = false;
                        }
                    }
                    return ret;
                }
            }).flatMap(updateUserData)
            ).subscribe(updateUserDataSuccess, new BaseErrorAction());
        } else if (filterIsNeedPostData(pNickname)) {
            // The "" item exists only to trigger flatMap; updateUserData ignores it.
            AppObservable.bindSupportFragment(mFragment, Observable.just("").flatMap(updateUserData))
                    .subscribe(updateUserDataSuccess, new BaseErrorAction());
        } else {
            // Nothing differs from the stored record, so no request is made and the screen goes
            // back at once.
            EventBus.getDefault().post(BaseActivity.BaseActivityOrder.CLOSE_PROGRESS);
            ((Activity) mContext).onBackPressed();
        }
    }

    private boolean filterIsNeedPostData(@NonNull String pNickname) {
        // True if any field differs from the stored record. The nickname is compared through the
        // parameter, since at this point mNickname already holds the same value.
        return !pNickname.equals(mPersonalInformation.getNickname())
                || mSex != mPersonalInformation.getSex()
                || mBirthday != mPersonalInformation.getBirthday()
                || !mProvince.equals(mPersonalInformation.getProvince())
                || !mCity.equals(mPersonalInformation.getCity())
                || !mUserAvatarPath.equals(mPersonalInformation.getAvatar());
    }
}
