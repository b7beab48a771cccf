/*
 * Holds the create-baby form state that is not read from widgets: the avatar file path, relation
 * name and role, and birth date. The bind methods and the date picker fill this state. createBaby
 * checks it, uploads the avatar to OSS when one was chosen, sends the add-baby request and stores
 * the result. Navigation requests go out as EventBus events.
 */
package com.aldanor.baby.ui.fragment.createbaby;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.DatePicker;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.baby.add.BabyAddRequestData;
import com.aldanor.baby.network.si.baby.add.BabyAddResponseData;
import com.aldanor.baby.network.si.baby.add.SIBabyAdd;
import com.aldanor.baby.thirdparty.thirdaliyun.OSSConfig;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.rellist.RelListFragment;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.baby.util.PictureCompressUtil;
import com.aldanor.baby.util.systemimage.ImageDatabaseHelper;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CreateBabyInteractorImpl extends BaseInteractorImpl implements CreateBabyInteractor {

    /**
     * Local file path of the picked avatar, or null if none was picked; createBaby skips the
     * upload when it is null or empty.
     */
    private String mBabyAvatarPath;
    private String mRelName;
    private String mRelRole;
    /**
     * Holds {year, month, day}, the month counted from 1, and stays null until the date picker is
     * first opened.
     */
    private int[] mDate;

    public CreateBabyInteractorImpl( @NonNull Context pContext ) {
        super( pContext );
    }

    public CreateBabyInteractorImpl( @NonNull Fragment pFragment ) {
        super( pFragment );
    }

    @Override
    public void switchBabyAvatar() {
        EventBus.getDefault().post( CreateBabyFragment.CreateBabyOrder.SWITCH_BABY_AVATAR_FROM_SYSTEM );
    }

    @Override
    public void bindBabyAvatar( @NonNull Uri data ) {
        // Resolves the content Uri to a file path now, because the upload later needs a path with
        // an extension.
        mBabyAvatarPath = ImageDatabaseHelper.getImagePathByUri( mContext, data );
    }

    @Override
    public void filterSwitchBorn( @NonNull final OnCreateBabyListener pOnCreateBabyListener ) {
        // The first opening starts the picker on today's date; later openings start on the last
        // date confirmed.
        if ( mDate == null ) {
            String[] date = CZDateTimeUtils.getDateListFromTimeStamp( System.currentTimeMillis() );
            mDate = new int[] { Integer.parseInt( date[0] ), Integer.parseInt( date[1] ),
                    Integer.parseInt( date[2] ) };
        }
        // mDate changes only when a date is confirmed, so dismissing the dialog keeps the earlier
        // choice.
        DatePickerDialog datePickerDialog = new DatePickerDialog( mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet( DatePicker view, int year, int monthOfYear, int dayOfMonth ) {
                // The picker's month is zero-based. Picking day 9 of the third month gives
                // monthOfYear 2, so the text is year-3-9 and mDate[1] becomes 3. No zero padding
                // is added.
                pOnCreateBabyListener.onResponseBorn( year + "-" + ( monthOfYear + 1 ) + "-" + dayOfMonth );
                mDate[0] = year;
                mDate[1] = monthOfYear + 1;
                mDate[2] = dayOfMonth;
            }
        }, mDate[0], mDate[1] - 1, mDate[2] );
        datePickerDialog.show();
    }

    @Override
    public void filterSwitchRelation( @NonNull String pRelation ) {
        // Posted sticky, so the relation list receives the current role and name even if it
        // subscribes after the post. Both are null until a relation has been bound.
        EventBus.getDefault().postSticky( new RelListFragment.NavigateToRelListOrder( mRelRole, mRelName ) );
    }

    @Override
    public void bindRelName( @NonNull String pRelName ) {
        mRelName = pRelName;
    }

    @Override
    public void bindRelRole( @NonNull String pRelRole ) {
        mRelRole = pRelRole;
    }

    @Override
    public void createBaby( @NonNull final String pNickName, boolean pIsBoy ) {

        // 数据检查
        if ( pNickName.isEmpty() || mDate == null || mRelName == null || mRelName.isEmpty() || mRelRole == null
                || mRelRole.isEmpty() ) {
            // Incomplete input ends the call silently, with no request and no message. This
            // happens with an empty nickname, a date picker never opened, or a missing relation
            // name or role.
            return;
        }

        // bindSupportFragment ties the chain to mFragment, so results are delivered on the main
        // thread and only while the fragment is still added.
        AppObservable.bindSupportFragment( mFragment,
                Observable.just( mBabyAvatarPath ).flatMap( new Func1<String, Observable<OSSBucket>>() {
                    @Override
                    public Observable<OSSBucket> call( String pBabyAvatarPath ) {
                        // Without an avatar path, a single null bucket is emitted so the chain
                        // still reaches the request, with an empty avatar.
                        return mBabyAvatarPath != null && !mBabyAvatarPath.isEmpty() ?
                                OSSConfig.getInstance().initConfig( mContext ) : Observable.<OSSBucket>just( null );
                    }
                } ).map( new Func1<OSSBucket, String>() {
                    @Override
                    public String call( OSSBucket ossBucket ) {
                        if ( ossBucket != null ) {
                            String ossFilePath = PathConvert.buildOSSUserAvatarPath( mContext, mBabyAvatarPath );
                            OSSFile ossFile = OSSServiceProvider.getService().getOssFile( ossBucket, ossFilePath );
                            try {
                                // The suffix passed in runs from the last dot, so a path ending in
                                // .png passes .png. The content type is image/ plus what
                                // getImageFileSuffix returns.
                                ossFile.setUploadFilePath( PictureCompressUtil.getCompressBabyAvatar( mBabyAvatarPath ),
                                        "image/" + PathConvert.getImageFileSuffix( mBabyAvatarPath.substring(
                                                mBabyAvatarPath.lastIndexOf( "." ) ) ) );
                                ossFile.upload();
                            } catch ( Exception e ) {
                                e.printStackTrace();
                                // A failed compression or upload returns an empty avatar path, so
                                // the baby is still created, only without an avatar.
                                return "";
                            }
                            return ossFilePath;
                        }
                        return "";
                    }
                } ).flatMap( new Func1<String, Observable<BabyAddResponseData>>() {
                    @Override
                    public Observable<BabyAddResponseData> call( String ossFilePath ) {
                        BabyAddRequestData babyAddRequestData = new BabyAddRequestData();
                        babyAddRequestData.setNickname( pNickName );
                        babyAddRequestData.setAvatar( ossFilePath );
                        babyAddRequestData.setRel_name( mRelName );
                        babyAddRequestData.setRel_role( mRelRole );
                        babyAddRequestData.setBirthday( CZDateTimeUtils.getTimestampFromDate(
                                mDate[0] + "-" + mDate[1] + "-" + mDate[2] ) );

                        // Built on the upload thread, so it is not bound to the fragment itself: the
                        // whole chain is.
                        SIBabyAdd siBabyAdd = new SIBabyAdd( mContext, babyAddRequestData );
                        return siBabyAdd.addBaby();
                    }
                } ) ).subscribe( new Action1<BabyAddResponseData>() {
            @Override
            public void call( BabyAddResponseData pBabyAddResponseData ) {
                // On success the returned baby is saved locally, made the current baby, and
                // announced with a sticky event so a screen subscribing later still sees it.
                // Failures go to BaseErrorAction instead.
                BabyInfoDao.saveBabyList( pBabyAddResponseData.getData() );
                LocalState.setBabyId( mContext, pBabyAddResponseData.getData().getBaby_id() );
                EventBus.getDefault().postSticky( new CreateBabyFragment.CreateBabySuccessOrder(
                        pBabyAddResponseData.getData().getBaby_id() ) );
            }
        }, new BaseErrorAction() );
    }
}
