/*
 * Keeps the baby record and follow code handed over by the presenter and turns them into display
 * values and the follow action. getFollowStr checks the local baby store and records whether the
 * baby is already followed. followBaby reads that flag to either select the baby locally, or ask
 * the server to follow it and then fetch and store its full record. Both success paths save the
 * baby id as the current one and post a sticky FollowBabySuccessOrder.
 */
package com.aldanor.baby.ui.fragment.followbaby;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.baby.getbabyinfo.BabyGetBabyInfoRequestData;
import com.aldanor.baby.network.si.baby.getbabyinfo.BabyGetBabyInfoResponseData;
import com.aldanor.baby.network.si.baby.getbabyinfo.SIBabyGetBabyInfo;
import com.aldanor.baby.network.si.babyinvite.follow.BabyInviteFollowRequestData;
import com.aldanor.baby.network.si.babyinvite.follow.BabyInviteFollowResponseData;
import com.aldanor.baby.network.si.babyinvite.follow.SIBabyInviteFollow;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Action1;
import rx.functions.Func1;

public class FollowBabyInteractorImpl extends BaseInteractorImpl implements FollowBabyInteractor {

    private BabyInfoBean mBabyInfo;
    /**
     * Stays false until getFollowStr runs, so a followBaby call made earlier always takes the
     * network path.
     */
    private boolean mIsMyFollowBaby = false;
    /**
     * 被关注宝宝的关注码
     */
    private String mFollowCode;

    public FollowBabyInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public FollowBabyInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void bindBabyData(@NonNull BabyInfoBean babyInfoBean) {
        mBabyInfo = babyInfoBean;
    }

    @Override
    @NonNull
    public Uri getAvatar() {
        // Requires bindBabyData first; the stored avatar value is turned into a full remote URL
        // before parsing.
        return Uri.parse(PathConvert.getImageRemoteUrl(mBabyInfo.getAvatar()));
    }

    @Override
    @NonNull
    public String getBabyBorn() {
        return CZDateTimeUtils.getAge(mBabyInfo.getBirthday());
    }

    @Override
    public void followBaby() {
        if (mIsMyFollowBaby) {// 如果该宝宝在列表，直接选中该宝宝
            // No request is made here: the baby is already in the local store, so making it
            // current is enough.
            LocalState.setBabyId(mContext, mBabyInfo.getBaby_id());
            EventBus.getDefault().postSticky(new FollowBabyFragment.FollowBabySuccessOrder());
        } else {//如果该宝宝不在列表，发出关注请求。
            BabyInviteFollowRequestData babyInviteFollowRequestData = new BabyInviteFollowRequestData();
            babyInviteFollowRequestData.setBaby_id(mBabyInfo.getBaby_id());
            babyInviteFollowRequestData.setSource("2");
            babyInviteFollowRequestData.setCode(mFollowCode);
            SIBabyInviteFollow siBabyInviteFollow = new SIBabyInviteFollow(mContext, babyInviteFollowRequestData);

            // bindSupportFragment ties result delivery to mFragment's lifecycle, and flatMap
            // chains the follow response into a fetch of the baby's full record.
            AppObservable.bindSupportFragment(mFragment, siBabyInviteFollow.followBaby()
                    .flatMap(new Func1<BabyInviteFollowResponseData, Observable<BabyGetBabyInfoResponseData>>() {
                        @Override
                        public Observable<BabyGetBabyInfoResponseData> call(BabyInviteFollowResponseData babyInviteFollowResponseData) {
                            // A refused follow (Func1NetSuccess shows why) fetches and saves nothing.
                            if (0L != babyInviteFollowResponseData.getRetCode()) {
                                // An empty stream completes without emitting, so the subscriber
                                // below never runs and no success order is posted.
                                return Observable.empty();
                            }
                            BabyGetBabyInfoRequestData babyGetBabyInfoRequestData = new BabyGetBabyInfoRequestData();
                            babyGetBabyInfoRequestData.setBaby_id(mBabyInfo.getBaby_id());
                            SIBabyGetBabyInfo siBabyGetBabyInfo = new SIBabyGetBabyInfo(mContext, babyGetBabyInfoRequestData);
                            return siBabyGetBabyInfo.getBabyInfo();
                        }
                    }))
                    .subscribe(new Action1<BabyGetBabyInfoResponseData>() {
                        @Override
                        public void call(BabyGetBabyInfoResponseData babyGetBabyInfoResponseData) {
                            // Only a zero return code counts as success. The record is saved
                            // before the id is selected and the order is posted, so the baby is
                            // already stored when the order goes out.
                            if (0L == babyGetBabyInfoResponseData.getRetCode()) {
                                BabyInfoDao.saveBabyList(babyGetBabyInfoResponseData.getData());
                                LocalState.setBabyId(mContext, mBabyInfo.getBaby_id());
                                EventBus.getDefault().postSticky(new FollowBabyFragment.FollowBabySuccessOrder());
                            }
                        }
                    }, new BaseErrorAction());
        }
    }

    @Override
    @NonNull
    public String getFollowStr() {
        // baby_id is a string parsed as a long for the lookup, so a non-numeric id makes parseLong
        // throw. Example: a baby already in the local store sets the flag to true and gives the
        // jump_to_baby_zone label.
        mIsMyFollowBaby = BabyInfoDao.getBabyInfo(Long.parseLong(mBabyInfo.getBaby_id())) != null;
        return mIsMyFollowBaby ? mContext.getString(R.string.jump_to_baby_zone) : mContext.getString(R.string.follow);
    }

    @Override
    public void bindFollowCode(@NonNull String pFollowCode) {
        mFollowCode = pFollowCode;
    }
}
