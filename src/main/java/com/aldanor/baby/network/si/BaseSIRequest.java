/*
 * Defines Retrofit service interfaces, one per server endpoint, each with a single GET method that
 * returns an RxJava Observable of that endpoint's typed response. Every method takes the same
 * three arguments: the endpoint path, put unescaped into "/{path}"; a map of query parameters,
 * added without encoding; and a signature, sent as the "sig" query parameter with its value
 * encoded. Most interfaces carry a PATH constant for callers to pass as the path.
 * InitByCodeRequest, SendRegSMSRequest, VerifyPhoneRequest and LoginRequest have none, so their
 * callers supply the path.
 */
package com.aldanor.baby.network.si;

import com.aldanor.baby.network.si.account.regphone.AccountRegPhoneResponseData;
import com.aldanor.baby.network.si.account.sendpasswordsms.AccountSendPasswordSMSResponseData;
import com.aldanor.baby.network.si.account.sendregsms.SendRegSMSResponseData;
import com.aldanor.baby.network.si.account.updatepassword.AccountUpdatePasswordResponseData;
import com.aldanor.baby.network.si.account.verifyPhone.VerifyPhoneResponseData;
import com.aldanor.baby.network.si.account.verifypasswordcode.AccountVerifyPasswordCodeResponseData;
import com.aldanor.baby.network.si.album.addpics.AlbumAddPicsResponseData;
import com.aldanor.baby.network.si.album.deletepic.AlbumDeletePicResponseData;
import com.aldanor.baby.network.si.album.timeline.AlbumTimeLineResponseData;
import com.aldanor.baby.network.si.auth.picupload.AuthPicUploadResponseData;
import com.aldanor.baby.network.si.baby.add.BabyAddResponseData;
import com.aldanor.baby.network.si.baby.familylist.BabyFamilyListResponseData;
import com.aldanor.baby.network.si.baby.getbabyinfo.BabyGetBabyInfoResponseData;
import com.aldanor.baby.network.si.baby.relationlist.BabyRelationListResponseData;
import com.aldanor.baby.network.si.baby.taglist.BabyTagListResponseData;
import com.aldanor.baby.network.si.baby.updatebabyinfo.BabyUpdateBabyInfoResponseData;
import com.aldanor.baby.network.si.baby.updatefamilyrel.BabyUpdateFamilyRelResponseData;
import com.aldanor.baby.network.si.babyinvite.follow.BabyInviteFollowResponseData;
import com.aldanor.baby.network.si.babyinvite.getdetail.BabyInviteGetDetailResponseData;
import com.aldanor.baby.network.si.babyinvite.getprofile.BabyInviteGetProfileResponseData;
import com.aldanor.baby.network.si.babyinvite.resetinviteinfo.BabyInviteResetInviteInfoResponseData;
import com.aldanor.baby.network.si.feedsfriend.timeline.FeedsFriendTimeLineResponseData;
import com.aldanor.baby.network.si.notice.getnewnotice.NoticeGetNewNoticeResponseData;
import com.aldanor.baby.network.si.picture.settags.PictureSetTagsResponseData;
import com.aldanor.baby.network.si.relation.frienddetail.RelationFriendDetailResponseData;
import com.aldanor.baby.network.si.relation.friendlist.RelationFriendListResponseData;
import com.aldanor.baby.network.si.screen.getbabypics.ScreenGetBabyPicsResponseData;
import com.aldanor.baby.network.si.search.picbytag.SearchPicByTagResponseData;
import com.aldanor.baby.network.si.tag.add.TagAddResponseData;
import com.aldanor.baby.network.si.tag.delete.TagDeleteResponseData;
import com.aldanor.baby.network.si.tag.suggest.TagSuggestResponseData;
import com.aldanor.baby.network.si.topic.publish.TopicPublishResponseData;
import com.aldanor.baby.network.si.user.babylist.UserBabyListResponseData;
import com.aldanor.baby.network.si.user.initbycode.InitByCodeResponseData;
import com.aldanor.baby.network.si.user.loginbyphone.LoginByPhoneResponseData;
import com.aldanor.baby.network.si.user.logout.UserLogoutResponseData;
import com.aldanor.baby.network.si.user.updateuserinfo.UserUpdateUserInfoResponseData;

import java.util.HashMap;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Has no fields or methods of its own and only groups the nested endpoint interfaces. Member
 * interfaces are implicitly static, so Retrofit can build any of them without an instance of this
 * class.
 */
public class BaseSIRequest {

    /**
     * Has no PATH constant, so the caller must pass the endpoint path itself. The body is decoded
     * into InitByCodeResponseData.
     */
    public interface InitByCodeRequest {
        /**
         * encode=false on path keeps any '/' in the passed value as a real separator instead of
         * %2F. The query map is written without encoding, so its keys and values must already be
         * URL-safe. Only sig is percent-encoded; for example, a sig of "ab=" is sent as sig=ab%3D.
         * Every interface below repeats these three parameters with the same encoding rules.
         */
        @GET(value = "/{path}")
        Observable<InitByCodeResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Like InitByCodeRequest, this has no PATH, so the path comes from the caller. The result is
     * decoded into SendRegSMSResponseData.
     */
    public interface SendRegSMSRequest {
        @GET(value = "/{path}")
        Observable<SendRegSMSResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Callers pass PATH as the path argument. request(PATH, params, sig) then issues GET
     * /account/regPhone, with params and sig in the query string and the slash kept unescaped.
     */
    public interface AccountRegPhoneRequest {

        /**
         * Implicitly public static final, like every interface field, so it can be read as
         * AccountRegPhoneRequest.PATH without an instance.
         */
        String PATH = "account/regPhone";

        /**
         * The returned Observable is lazy: the GET is only sent when it is subscribed to, and each
         * new subscription sends the request again. Network or conversion failures arrive through
         * onError rather than being thrown by request().
         */
        @GET(value = "/{path}")
        Observable<AccountRegPhoneResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Reads a baby's profile from baby/getBabyInfo into BabyGetBabyInfoResponseData.
     */
    public interface BabyGetBabyInfoRequest {

        String PATH = "baby/getBabyInfo";

        /**
         * params is a raw HashMap, so the compiler checks nothing about its key and value types.
         * Its entries reach the query string in HashMap iteration order, which is not fixed.
         */
        @GET(value = "/{path}")
        Observable<BabyGetBabyInfoResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Targets babyInvite/getProfile; the response is decoded into
     * BabyInviteGetProfileResponseData.
     */
    public interface BabyInviteGetProfileRequest {

        String PATH = "babyInvite/getProfile";

        @GET(value = "/{path}")
        Observable<BabyInviteGetProfileResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Targets babyInvite/follow. As with every endpoint here, the action is sent as a GET, so all
     * of its inputs travel in the query string.
     */
    public interface BabyInviteFollowRequest {

        String PATH = "babyInvite/follow";

        @GET(value = "/{path}")
        Observable<BabyInviteFollowResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Sends baby/add and decodes the reply into BabyAddResponseData.
     */
    public interface BabyAddRequest {

        String PATH = "baby/add";

        @GET(value = "/{path}")
        Observable<BabyAddResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Sends account/updatePassword; the new credentials must already be URL-safe inside params,
     * because the map is not encoded.
     */
    public interface AccountUpdatePasswordRequest {

        String PATH = "account/updatePassword";

        @GET(value = "/{path}")
        Observable<AccountUpdatePasswordResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Targets account/verifyPasswordCode and decodes into AccountVerifyPasswordCodeResponseData.
     */
    public interface AccountVerifyPasswordCodeRequest {

        String PATH = "account/verifyPasswordCode";

        @GET(value = "/{path}")
        Observable<AccountVerifyPasswordCodeResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Targets account/sendPasswordSMS and decodes into AccountSendPasswordSMSResponseData.
     */
    public interface AccountSendPasswordSMSRequest {

        String PATH = "account/sendPasswordSMS";

        @GET(value = "/{path}")
        Observable<AccountSendPasswordSMSResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Targets babyInvite/resetInviteInfo and decodes into BabyInviteResetInviteInfoResponseData.
     */
    public interface BabyInviteResetInviteInfoRequest {

        String PATH = "babyInvite/resetInviteInfo";

        @GET(value = "/{path}")
        Observable<BabyInviteResetInviteInfoResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Sends user/logout; the request is not made until the returned Observable is subscribed.
     */
    public interface UserLogoutRequest {

        String PATH = "user/logout";

        @GET(value = "/{path}")
        Observable<UserLogoutResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches from screen/getBabyPics into ScreenGetBabyPicsResponseData.
     */
    public interface ScreenGetBabyPicsRequest {

        String PATH = "screen/getBabyPics";

        @GET(value = "/{path}")
        Observable<ScreenGetBabyPicsResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Sends baby/updateBabyInfo and decodes into BabyUpdateBabyInfoResponseData.
     */
    public interface BabyUpdateBabyInfoRequest {

        String PATH = "baby/updateBabyInfo";

        @GET(value = "/{path}")
        Observable<BabyUpdateBabyInfoResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Sends user/updateUserInfo and decodes into UserUpdateUserInfoResponseData.
     */
    public interface UserUpdateUserInfoRequest {

        String PATH = "user/updateUserInfo";

        @GET(value = "/{path}")
        Observable<UserUpdateUserInfoResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches babyInvite/getDetail into BabyInviteGetDetailResponseData.
     */
    public interface BabyInviteGetDetailRequest {

        String PATH = "babyInvite/getDetail";

        @GET(value = "/{path}")
        Observable<BabyInviteGetDetailResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches relation/friendDetail into RelationFriendDetailResponseData.
     */
    public interface RelationFriendDetailRequest {

        String PATH = "relation/friendDetail";

        @GET(value = "/{path}")
        Observable<RelationFriendDetailResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Sends baby/updateFamilyRel and decodes into BabyUpdateFamilyRelResponseData.
     */
    public interface BabyUpdateFamilyRelRequest {

        String PATH = "baby/updateFamilyRel";

        @GET(value = "/{path}")
        Observable<BabyUpdateFamilyRelResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches baby/relationList into BabyRelationListResponseData.
     */
    public interface BabyRelationListRequest {

        String PATH = "baby/relationList";

        @GET(value = "/{path}")
        Observable<BabyRelationListResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Sends topic/Publish and decodes into TopicPublishResponseData.
     */
    public interface TopicPublishRequest {

        /**
         * Sent exactly as written, capital P included: encode=false only turns off escaping and
         * leaves case untouched, giving /topic/Publish.
         */
        String PATH = "topic/Publish";

        @GET(value = "/{path}")
        Observable<TopicPublishResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches baby/familyList into BabyFamilyListResponseData.
     */
    public interface BabyFamilyListRequest {

        String PATH = "baby/familyList";

        @GET(value = "/{path}")
        Observable<BabyFamilyListResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches relation/friendList into RelationFriendListResponseData.
     */
    public interface RelationFriendListRequest {

        String PATH = "relation/friendList";

        @GET(value = "/{path}")
        Observable<RelationFriendListResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Sends tag/add and decodes into TagAddResponseData.
     */
    public interface TagAddRequest {

        String PATH = "tag/add";

        @GET(value = "/{path}")
        Observable<TagAddResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches baby/tagList into BabyTagListResponseData.
     */
    public interface BabyTagListRequest {

        String PATH = "baby/tagList";

        @GET(value = "/{path}")
        Observable<BabyTagListResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Sends tag/delete and decodes into TagDeleteResponseData.
     */
    public interface TagDeleteRequest {

        String PATH = "tag/delete";

        @GET(value = "/{path}")
        Observable<TagDeleteResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches search/picByTag into SearchPicByTagResponseData.
     */
    public interface SearchPicByTagRequest {

        String PATH = "search/picByTag";

        @GET(value = "/{path}")
        Observable<SearchPicByTagResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Sends picture/setTags and decodes into PictureSetTagsResponseData.
     */
    public interface PictureSetTagsRequest {

        String PATH = "picture/setTags";

        @GET(value = "/{path}")
        Observable<PictureSetTagsResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches tag suggestions into TagSuggestResponseData.
     */
    public interface TagSuggestRequest {

        /**
         * The leading capital T is sent verbatim, so the request path is /Tag/suggest.
         */
        String PATH = "Tag/suggest";

        @GET(value = "/{path}")
        Observable<TagSuggestResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches notice/getNewNotice into NoticeGetNewNoticeResponseData.
     */
    public interface NoticeGetNewNoticeRequest {

        String PATH = "notice/getNewNotice";

        @GET(value = "/{path}")
        Observable<NoticeGetNewNoticeResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches the friend feed into FeedsFriendTimeLineResponseData.
     */
    public interface FeedsFriendTimeLineRequest {

        /**
         * Both capitals in the first segment are kept, so the request goes to
         * /FeedsFriend/timeline.
         */
        String PATH = "FeedsFriend/timeline";

        @GET(value = "/{path}")
        Observable<FeedsFriendTimeLineResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Sends album/deletePic and decodes into AlbumDeletePicResponseData.
     */
    public interface AlbumDeletePicRequest {
        String PATH = "album/deletePic";

        @GET(value = "/{path}")
        Observable<AlbumDeletePicResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches album/timeLine, with a capital L, into AlbumTimeLineResponseData.
     */
    public interface AlbumTimeLineRequest {
        String PATH = "album/timeLine";

        @GET(value = "/{path}")
        Observable<AlbumTimeLineResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Sends album/addPics and decodes into AlbumAddPicsResponseData.
     */
    public interface AlbumAddPicsRequest {
        String PATH = "album/addPics";

        @GET(value = "/{path}")
        Observable<AlbumAddPicsResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Requests auth/picUpload and decodes into AuthPicUploadResponseData.
     */
    public interface AuthPicUploadRequest {
        String PATH = "auth/picUpload";

        @GET(value = "/{path}")
        Observable<AuthPicUploadResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Fetches the user's babies from the all-lowercase path user/babylist into
     * UserBabyListResponseData.
     */
    public interface UserBabyListRequest {

        String PATH = "user/babylist";

        @GET(value = "/{path}")
        Observable<UserBabyListResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Has no PATH constant; the caller supplies the path, and the reply is decoded into
     * VerifyPhoneResponseData.
     */
    public interface VerifyPhoneRequest {

        @GET(value = "/{path}")
        Observable<VerifyPhoneResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

    /**
     * Has no PATH constant; the caller supplies the path, and the reply is decoded into
     * LoginByPhoneResponseData, despite the shorter interface name.
     */
    public interface LoginRequest {

        @GET(value = "/{path}")
        Observable<LoginByPhoneResponseData> request(
                @Path(value = "path", encode = false) String path,
                @QueryMap(encodeNames = false, encodeValues = false) HashMap params,
                @Query(value = "sig", encodeName = false, encodeValue = true) String digest
        );
    }

}
