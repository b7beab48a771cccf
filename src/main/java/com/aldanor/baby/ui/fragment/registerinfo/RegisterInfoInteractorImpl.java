/*
 * Holds the data gathered on the registration screen and runs the sign-up. bindData stores the
 * token and phone, the two avatar methods store a local image path, and filterRegister reads all
 * three when it builds the request, so bindData must come first or the request carries nulls.
 * After the account is created, the chain saves login state locally, uploads a compressed avatar
 * to OSS storage when a path is set, sends a profile update and opens HomeActivity on success.
 * Failures anywhere in the chain go to BaseErrorAction.
 */
package com.aldanor.baby.ui.fragment.registerinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.PersonalInfoDao;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.account.regphone.AccountRegPhoneRequestData;
import com.aldanor.baby.network.si.account.regphone.AccountRegPhoneResponseData;
import com.aldanor.baby.network.si.account.regphone.SIAccountRegPhone;
import com.aldanor.baby.network.si.user.updateuserinfo.SIUserUpdateUserInfo;
import com.aldanor.baby.network.si.user.updateuserinfo.UserUpdateUserInfoRequestData;
import com.aldanor.baby.network.si.user.updateuserinfo.UserUpdateUserInfoResponseData;
import com.aldanor.baby.thirdparty.thirdaliyun.OSSConfig;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.util.DialogUtil;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.baby.util.PictureCompressUtil;
import com.aldanor.baby.util.systemimage.ImageDatabaseHelper;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RegisterInfoInteractorImpl extends BaseInteractorImpl implements
                                                                   RegisterInfoInteractor {

    /**
     * Registration token and phone from the sticky navigation event, set by bindData.
     */
    private String mPSToken;
    private String mPhone;
    /**
     * Local file path of the chosen avatar; null or empty means no avatar is uploaded.
     */
    private String mUserAvatarPath;

    public RegisterInfoInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public RegisterInfoInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void bindData(@NonNull String psToken, @NonNull String phone) {
        mPSToken = psToken;
        mPhone = phone;
    }

    @Override
    public void showSwitchAvatarMenu() {

        DialogUtil.getInstance()
                  .showSingleChoiceListDialogs(mContext, R.array.change_avatar_menu,
                                               new MaterialDialog.ListCallback() {
                                                   @Override
                                                   public void onSelection(
                                                           MaterialDialog materialDialog,
                                                           View view, int i,
                                                           CharSequence charSequence) {

                                                       // Row 0 asks for the camera and row 1 for a system
                                                       // photo; the choice is only posted on EventBus and
                                                       // not acted on here.
                                                       if (i == 0) {
                                                           EventBus.getDefault()
                                                                   .post(RegisterInfoFragment
                                                                                 .RegisterInfoOrder.OPEN_SYSTEM_CAMERA);
                                                       }
                                                       if (1 == i) {
                                                           EventBus.getDefault()
                                                                   .post(RegisterInfoFragment
                                                                                 .RegisterInfoOrder.SWITCH_PHOTO_FROM_SYSTEM);
                                                       }

                                                   }
                                               });

    }

    @NonNull
    @Override
    public Uri bindAvatarFromLocalPath(@NonNull String photo) {
        mUserAvatarPath = photo;
        return Uri.parse("file://" + photo);
    }

    @Override
    public void bindAvatarFromLocalUri(@NonNull Uri uri) {
        // A picked URI is resolved to a file path through ImageDatabaseHelper so the later upload
        // can read the file.
        mUserAvatarPath = ImageDatabaseHelper.getImagePathByUri(mContext, uri);
    }

    @Override
    public void filterRegister(@NonNull final String pNickname, final boolean pIsMale,
                               @NonNull String password) {

        // Only emptiness is checked: an empty nickname or password shows a toast through EventBus
        // and returns before any request is made.
        if (pNickname.isEmpty()) {
            EventBus.getDefault()
                    .post(new BaseActivity.ShowToastOrder(
                            mContext.getString(R.string.please_input_nickname)));
            return;
        }

        if (password.isEmpty()) {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(
                    mContext.getString(R.string.please_input_6_30_password)));
            return;
        }

        AccountRegPhoneRequestData accountRegPhoneRequestData = new AccountRegPhoneRequestData();

        // Sex is sent as a code string: true (male) gives "1" and false gives "2".
        accountRegPhoneRequestData.setSex(pIsMale ? "1" : "2");
        accountRegPhoneRequestData.setNickname(pNickname);
        accountRegPhoneRequestData.setPassword(password);
        accountRegPhoneRequestData.setPhone(mPhone);
        accountRegPhoneRequestData.setReg_token(mPSToken);

        // The local path is sent here as it is; the uploaded storage path is sent later in the
        // profile update.
        accountRegPhoneRequestData.setAvatar(mUserAvatarPath);

        // The chain is bound to mFragment with AppObservable, so results arrive on the main thread
        // and are dropped once the fragment is no longer added.
        AppObservable.bindSupportFragment(mFragment, Observable.just(accountRegPhoneRequestData)
                                                               .flatMap(new Func1<AccountRegPhoneRequestData, Observable<AccountRegPhoneResponseData>>() {
                                                                   @Override
                                                                   public Observable<AccountRegPhoneResponseData> call(
                                                                           AccountRegPhoneRequestData pAccountRegPhoneRequestData) {
                                                                       // Step one registers the account; its response
                                                                       // supplies the user id and token saved below.
                                                                       SIAccountRegPhone siAccountRegPhone = new SIAccountRegPhone(
                                                                               mContext,
                                                                               pAccountRegPhoneRequestData);
                                                                       return siAccountRegPhone.register();
                                                                   }
                                                               }).map(
                        new Func1<AccountRegPhoneResponseData, String>() {
                            @Override
                            public String call(
                                    AccountRegPhoneResponseData accountRegPhoneResponseData) {

                                // Update local info
                                LocalState.setUserId(mContext,
                                                     accountRegPhoneResponseData.getData()
                                                                                .getUser_id());
                                // Login state is saved before the avatar and profile steps, so it
                                // remains even if those later steps fail.
                                LocalState.setisFirstTimeLogin(mContext, true);
                                LocalState.setLogin(mContext, true);
                                LocalState.setToken(mContext,
                                                    accountRegPhoneResponseData.getData()
                                                                               .getToken());

                                PersonalInfoDao.saveSinglePersonalInfo(
                                        accountRegPhoneResponseData.getData());

                                // The user id is passed on, but the next step ignores it and
                                // decides on mUserAvatarPath instead.
                                return accountRegPhoneResponseData.getData().getUser_id();
                            }
                        }).flatMap(new Func1<String, Observable<OSSBucket>>() {
                    @Override
                    public Observable<OSSBucket> call(String pBabyAvatarPath) {
                        // With no avatar path, a null bucket is emitted instead of initialising
                        // OSS, which makes the next step skip the upload and yield an empty avatar
                        // path.
                        if ((null == mUserAvatarPath) || mUserAvatarPath.isEmpty()) {
                            return Observable.just(null);
                        }

                        return OSSConfig.getInstance().initConfig(mContext);

                    }
                }).map(new Func1<OSSBucket, String>() {
                    @Override
                    public String call(OSSBucket ossBucket) {
                        String avatarPath = "";

                        if (null != ossBucket) {
                            // The remote object path is built from the local path; this is the
                            // value the profile update will send.
                            avatarPath = PathConvert.buildOSSUserAvatarPath(mContext,
                                                                            mUserAvatarPath);

                            OSSFile photoFile = OSSServiceProvider.getService().getOssFile(
                                    ossBucket, avatarPath);

                            try {
                                // The upload uses a compressed copy, and the content type is
                                // "image/" plus the suffix derived from the extension, e.g.
                                // /x/a.png passes ".png". A path with no dot makes substring(-1)
                                // throw, which is caught below like any upload error.
                                photoFile.setUploadFilePath(PictureCompressUtil
                                                                    .getCompressUserAvatar(
                                                                            mUserAvatarPath),
                                                            "image/" +
                                                                    PathConvert.getImageFileSuffix(
                                                                            mUserAvatarPath.substring(
                                                                                    mUserAvatarPath
                                                                                            .lastIndexOf(
                                                                                                    ".")

                                                                           )));
                                photoFile.upload();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On any failure the avatar path is cleared, so the profile update
                                // still runs, only without an avatar.
                                avatarPath = "";
                            }
                        }

                        return avatarPath;
                    }
                }).flatMap(new Func1<String, Observable<UserUpdateUserInfoResponseData>>() {
                    @Override
                    public Observable<UserUpdateUserInfoResponseData> call(String photoPath) {

                        UserUpdateUserInfoRequestData userUpdateUserInfoRequestData = new UserUpdateUserInfoRequestData();

                        // Nickname and sex are sent again with the avatar path, which is empty
                        // when no upload happened.
                        userUpdateUserInfoRequestData.setAvatar(photoPath);
                        userUpdateUserInfoRequestData.setSex(pIsMale ? "1" : "2");
                        userUpdateUserInfoRequestData.setNickname(pNickname);


                        SIUserUpdateUserInfo
                                siUserUpdateUserInfo
                                = new SIUserUpdateUserInfo(mContext,
                                                           userUpdateUserInfoRequestData);

                        return siUserUpdateUserInfo.updateUserInfo();
                    }
                })).subscribe(new Action1<UserUpdateUserInfoResponseData>() {
            @Override
            public void call(
                    UserUpdateUserInfoResponseData accountRegPhoneResponseData) {
                // Only return code 0 opens HomeActivity; any other code ends the flow here with no
                // message from this subscriber.
                if (0 == accountRegPhoneResponseData.getRetCode()) {
                    mContext.startActivity(
                            new Intent(mContext, HomeActivity.class));
                }
            }
        }, new BaseErrorAction());

    }
}
