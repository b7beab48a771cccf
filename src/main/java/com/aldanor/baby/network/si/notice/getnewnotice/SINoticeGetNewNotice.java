/*
 * Fetches new notices through notice/getNewNotice and returns them as an RxJava Observable of
 * NoticeGetNewNoticeResponseData. Requests follow the shared pattern: build the service for the
 * base URL, optionally bind to the fragment, then drop responses Func1NetSuccess rejects. The map
 * step then re-serialises the untyped notice_list with Gson, reads it as an org.json JSONArray and
 * parses each element into a NoticeItem. Subscribers therefore receive the response with
 * getNoticeItems already filled.
 */
package com.aldanor.baby.network.si.notice.getnewnotice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.SIBase;
import com.aldanor.baby.network.si.BaseSIRequest;
import com.aldanor.baby.network.si.Func1NetSuccess;
import com.aldanor.baby.ui.fragment.message.NoticeItem;
import com.aldanor.ssyjutil.net.RetrofitConnection;
import com.aldanor.ssyjutil.util.GsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Func1;

public class SINoticeGetNewNotice extends SIBase<NoticeGetNewNoticeRequestData> {

    public SINoticeGetNewNotice(@NonNull Context pContext, @NonNull NoticeGetNewNoticeRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SINoticeGetNewNotice(@NonNull Fragment pFragment, @NonNull NoticeGetNewNoticeRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    @NonNull
    @Override
    public String getPath() {
        return "notice/getNewNotice";
    }

    /**
     * Nothing here parses notices; that happens in the map stage, after the success filter.
     */
    public Observable<NoticeGetNewNoticeResponseData> getNewNotice() {
        BaseSIRequest.NoticeGetNewNoticeRequest request = RetrofitConnection.getInstance()
                .getPBRestAdapterBuild("https://api.babyapp.example/v1").build()
                .create(BaseSIRequest.NoticeGetNewNoticeRequest.class);
        // Without a fragment the request is used unbound; otherwise it is bound to mFragment
        // before the same filter and map.
        if (mFragment == null) {
            Observable<NoticeGetNewNoticeResponseData> observable = request.request(getPath(), mRequestMapData, mSig);
            return observable
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1NoticeGetNewNotice());
        } else {
            Observable<NoticeGetNewNoticeResponseData> observable
                    = AppObservable.bindSupportFragment(mFragment,
                    request.request(getPath(), mRequestMapData, mSig));
            return observable
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1NoticeGetNewNotice());
        }
    }

    /**
     * Unlike the plain cast mappers, this one also rewrites the response by filling its NoticeItem
     * list before returning it.
     */
    public class Func1NoticeGetNewNotice implements Func1<BaseResponseData, NoticeGetNewNoticeResponseData> {
        @Override
        public NoticeGetNewNoticeResponseData call(BaseResponseData pBaseResponseData) {
            // getData() must be non-null here; otherwise the calls below throw
            // NullPointerException, which RxJava routes to onError.
            NoticeGetNewNoticeResponseData NoticeGetNewNoticeResponseData =
                    (NoticeGetNewNoticeResponseData) pBaseResponseData;

            // Created before parsing, so a failure still leaves an empty, non-null list to store.
            ArrayList<NoticeItem> noticeItems = new ArrayList<NoticeItem>();
            try {
                // Example: a notice_list decoded as a list of two maps is written back as a
                // two-element JSON array and yields two items. A null notice_list becomes the text
                // null, which JSONArray rejects with JSONException.
                JSONArray jsonArray = new JSONArray(GsonUtil.getInstance().getGson().toJson(
                        NoticeGetNewNoticeResponseData.getData().getNotice_list()));
                for (int i = 0; i < jsonArray.length(); i++) {
                    NoticeItem noticeItem = new NoticeItem();
                    // optJSONObject returns null for an element that is not a JSON object, and
                    // that null is what parse receives.
                    noticeItem.parse(jsonArray.optJSONObject(i));
                    noticeItems.add(noticeItem);
                }
            } catch (JSONException pE) {
                // The error is only printed; the response is still returned, with whatever items
                // were added before it.
                pE.printStackTrace();
            }
            // Stored on the same response object that is returned, so getNoticeItems reflects this
            // parse.
            NoticeGetNewNoticeResponseData.getData().setNoticeItems(noticeItems);
            return NoticeGetNewNoticeResponseData;
        }
    }
}
