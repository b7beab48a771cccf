// Stand-in for the app's server (stubs/, not the real server): the in-memory state that every
// endpoint reads and writes, its records, and the JSON shapes of the app's beans built from them.
// Callers hold the Store's lock (StubServer synchronizes each API call on it).
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {

    /** rel_type values, as the app's screens read them (SwitchRFListAdapter, RFListAdapter). */
    static final String FRIEND = "1";
    static final String FAMILY = "2";
    static final String ADMIN = "3";

    /** Notice verbs; 103 and 104 are the ones NoticeItem names. */
    static final int VERB_TOPIC = 101;
    static final int VERB_PHOTOS = 102;
    static final int VERB_FOLLOW = 103;

    static final long SMS_INTERVAL_MS = 60 * 1000L;
    static final long SMS_LIFETIME_MS = 5 * 60 * 1000L;
    static final long TOKEN_LIFETIME_MS = 30 * 60 * 1000L;

    /** The invite URL that the QR image holds; QrFragment reads ?code=<long> from it. */
    static final String INVITE_URL = "http://www.sample-host.example?code=";

    /** The relation catalogue of baby/relationList; role "100" is the custom entry (RelListAdapter). */
    static final String[][] RELATIONS = {
            {"1", "爸爸"}, {"2", "妈妈"}, {"3", "爷爷"}, {"4", "奶奶"}, {"5", "外公"}, {"6", "外婆"},
            {"7", "哥哥"}, {"8", "姐姐"}, {"9", "叔叔"}, {"10", "阿姨"}, {"11", "舅舅"}, {"12", "姑姑"},
            {"100", "自定义关系"}};

    /** Common tags that Tag/suggest offers. */
    static final String[] SUGGESTED_TAGS = {"第一次", "生日", "睡觉", "吃饭", "洗澡", "玩耍", "出游", "全家福"};

    static final class Account {
        String id, phone = "", password = "", nickname = "", avatar = "", sex = "1", birthday = "0";
        String province = "", city = "";
        long createTime, lastLogin;
        final Set<String> tokens = new LinkedHashSet<String>();
        final List<ThirdIdentity> identities = new ArrayList<ThirdIdentity>();
    }

    static final class ThirdIdentity {
        String pkId, userId, platform, pid, accessToken = "";
        long createTime;
    }

    static final class Relation {
        String userId, relType, relRole = "", relName = "";
        long since;
    }

    static final class Baby {
        String id, nickname = "", avatar = "", birthday = "0", sex = "1", creatorId, inviteCode;
        long createTime;
        /** user id -> relation, in joining order (the creator first). */
        final Map<String, Relation> members = new LinkedHashMap<String, Relation>();
        final Map<Long, Tag> tags = new LinkedHashMap<Long, Tag>();
    }

    static final class Tag {
        long id;
        String name, type = "1", source = "1", isRec = "0";
        long createTime;
    }

    static final class Pic {
        long id, feedId, createTime;
        String babyId, userId, address = "", currentIndex = "0", uploadType = "1", recordTime = "0";
        String exif = "", location = "", latitude = "", longtitude = "";
        final List<Long> tagIds = new ArrayList<Long>();
    }

    /** One album feed: the pictures of one upload (same upload_id) or of one topic. */
    static final class AlbumFeed {
        long id, createTime, totalNum;
        String babyId, userId, uploadId, location = "", latitude = "", longitude = "";
        final List<Long> picIds = new ArrayList<Long>();
        final List<Notice> notices = new ArrayList<Notice>();
    }

    static final class Topic {
        long id, feedId, createTime;
        String babyId, userId, content = "", location = "", latitude = "", longitude = "";
        final List<Long> picIds = new ArrayList<Long>();
        final List<String> remindUids = new ArrayList<String>();
    }

    static final class Notice {
        long id, createTime, targetId;
        String receiverId, actorId, babyId;
        int verb;
        String title = "", content = "";
        boolean read;
    }

    static final class PendingToken {
        final String phone;
        final long expires;

        PendingToken(String pPhone, long pExpires) {
            phone = pPhone;
            expires = pExpires;
        }
    }

    static final class SmsCode {
        String code;
        long sentAt;
    }

    private final Random mRandom = new SecureRandom();
    private long mNextUserId = 10001, mNextBabyId = 20001, mNextPicId = 300001, mNextTagId = 1;
    private long mNextFeedId = 100000001L, mNextTopicId = 1, mNextNoticeId = 1, mNextThirdId = 1;

    final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    final Map<String, Account> accountsByPhone = new LinkedHashMap<String, Account>();
    final Map<String, ThirdIdentity> thirdIdentities = new LinkedHashMap<String, ThirdIdentity>();
    /** purpose + ":" + phone -> the code sent last. */
    final Map<String, SmsCode> smsCodes = new LinkedHashMap<String, SmsCode>();
    final Map<String, String> lastSms = new LinkedHashMap<String, String>();
    final Map<String, PendingToken> regTokens = new LinkedHashMap<String, PendingToken>();
    final Map<String, PendingToken> psTokens = new LinkedHashMap<String, PendingToken>();
    final Map<String, Baby> babies = new LinkedHashMap<String, Baby>();
    final Map<String, Baby> babiesByCode = new LinkedHashMap<String, Baby>();
    final Map<Long, Pic> pics = new LinkedHashMap<Long, Pic>();
    final Map<Long, AlbumFeed> albumFeeds = new LinkedHashMap<Long, AlbumFeed>();
    final Map<Long, Topic> topics = new LinkedHashMap<Long, Topic>();
    final List<Notice> notices = new ArrayList<Notice>();
    final List<Tag> suggestedTags = new ArrayList<Tag>();

    Store() {
        for (String name : SUGGESTED_TAGS) {
            Tag tag = newTag(name, "1");
            tag.source = "0";
            tag.isRec = "1";
            suggestedTags.add(tag);
        }
    }

    // ---- ids and secrets

    String newUserId() {
        return String.valueOf(mNextUserId++);
    }

    String newBabyId() {
        return String.valueOf(mNextBabyId++);
    }

    long newPicId() {
        return mNextPicId++;
    }

    /** Feed ids keep nine digits: the app stores them as TEXT and orders them as text. */
    long newFeedId() {
        return mNextFeedId++;
    }

    long newTopicId() {
        return mNextTopicId++;
    }

    String newThirdId() {
        return String.valueOf(mNextThirdId++);
    }

    String randomHex(int pBytes) {
        byte[] bytes = new byte[pBytes];
        mRandom.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    String newSmsCode() {
        return String.valueOf(100000 + mRandom.nextInt(900000));
    }

    /** A numeric invite code no baby holds. */
    String newInviteCode() {
        String code;
        do {
            code = String.valueOf(10000000 + mRandom.nextInt(90000000));
        } while (babiesByCode.containsKey(code));
        return code;
    }

    Tag newTag(String pName, String pType) {
        Tag tag = new Tag();
        tag.id = mNextTagId++;
        tag.name = pName;
        tag.type = pType == null || pType.isEmpty() ? "1" : pType;
        tag.createTime = System.currentTimeMillis();
        return tag;
    }

    // ---- look-ups

    Relation relation(Baby pBaby, String pUserId) {
        return pBaby.members.get(pUserId);
    }

    /** Babies the user is a member of, in joining order. */
    List<Baby> babiesOf(String pUserId) {
        List<Baby> result = new ArrayList<Baby>();
        for (Baby baby : babies.values()) {
            if (baby.members.containsKey(pUserId)) {
                result.add(baby);
            }
        }
        java.util.Collections.sort(result, (a, b) -> Long.compare(a.members.get(pUserId).since, b.members.get(pUserId).since));
        return result;
    }

    List<Baby> commonBabies(String pUserA, String pUserB) {
        List<Baby> result = new ArrayList<Baby>();
        for (Baby baby : babiesOf(pUserA)) {
            if (baby.members.containsKey(pUserB)) {
                result.add(baby);
            }
        }
        return result;
    }

    // ---- notices

    /**
     * Records one notice per member of the baby other than the actor (plus the extra receivers),
     * newest last; returns them.
     */
    List<Notice> notify(Baby pBaby, String pActorId, int pVerb, long pTargetId, String pTitle,
                        String pContent, Set<String> pSpecial, String pSpecialTitle) {
        List<Notice> made = new ArrayList<Notice>();
        for (String receiver : pBaby.members.keySet()) {
            if (receiver.equals(pActorId)) {
                continue;
            }
            Notice notice = new Notice();
            notice.id = mNextNoticeId++;
            notice.receiverId = receiver;
            notice.actorId = pActorId;
            notice.babyId = pBaby.id;
            notice.verb = pVerb;
            notice.targetId = pTargetId;
            notice.title = pSpecial != null && pSpecial.contains(receiver) ? pSpecialTitle : pTitle;
            notice.content = pContent;
            notice.createTime = System.currentTimeMillis();
            notices.add(notice);
            made.add(notice);
        }
        return made;
    }

    /** A {%@name_...%} label of the notice templates (NoticeTemplateUtils). */
    static String nameLabel(String pText) {
        return "{%@name_" + (pText == null || pText.isEmpty() ? " " : pText.replace("%}", "%")) + "%}";
    }

    static String numberLabel(long pNumber) {
        return "{%@number_" + pNumber + "%}";
    }

    static String imageLabel(String pPath) {
        return pPath == null || pPath.isEmpty() ? "" : "{%@image_" + pPath + "%}";
    }

    Map<String, Object> noticeJson(Notice pNotice) {
        Account actor = accounts.get(pNotice.actorId);
        Baby baby = babies.get(pNotice.babyId);
        return Json.obj(
                "notice_id", String.valueOf(pNotice.id),
                "actor", Json.obj("id", pNotice.actorId),
                "receiver_id", Json.obj("receiver_id", pNotice.receiverId),
                "object", Json.obj("object_id", pNotice.babyId),
                "target", Json.obj("id", String.valueOf(pNotice.targetId)),
                "verb", String.valueOf(pNotice.verb),
                "is_read", pNotice.read ? "1" : "0",
                "create_time", String.valueOf(pNotice.createTime),
                "detail", Json.obj(
                        "actor_image", imageLabel(actor == null ? "" : actor.avatar),
                        "object_image", imageLabel(baby == null ? "" : baby.avatar),
                        "title", pNotice.title,
                        "content", pNotice.content));
    }

    // ---- the app's beans

    /** PersonalInfoBean; the rel_* fields describe the relation given (empty without one). */
    Map<String, Object> personal(Account pAccount, Relation pRelation) {
        Map<String, Object> bean = Json.obj(
                "user_id", pAccount.id,
                "username", pAccount.phone,
                "nickname", pAccount.nickname,
                "avatar", pAccount.avatar,
                "sex", pAccount.sex,
                "birthday", pAccount.birthday,
                "phone", pAccount.phone,
                "email", "",
                "country", "",
                "province", pAccount.province,
                "city", pAccount.city,
                "location", (pAccount.province + " " + pAccount.city).trim(),
                "description", "",
                "last_login", String.valueOf(pAccount.lastLogin));
        bean.put("rel_type", pRelation == null ? "" : pRelation.relType);
        bean.put("rel_role", pRelation == null ? "" : pRelation.relRole);
        bean.put("rel_name", pRelation == null ? "" : pRelation.relName);
        return bean;
    }

    /** The login data: the profile, the token and the third-party rows. */
    Map<String, Object> loginData(Account pAccount, String pToken) {
        Map<String, Object> data = personal(pAccount, null);
        data.put("token", pToken);
        List<Object> rows = new ArrayList<Object>();
        for (ThirdIdentity identity : pAccount.identities) {
            rows.add(thirdParty(identity));
        }
        data.put("thirdPartyBean", rows);
        return data;
    }

    Map<String, Object> thirdParty(ThirdIdentity pIdentity) {
        return Json.obj(
                "pk_id", pIdentity.pkId,
                "user_id", pIdentity.userId,
                "ptype", pIdentity.platform,
                "pid", pIdentity.pid,
                "unionid", "",
                "access_token", pIdentity.accessToken,
                "refresh_token", "",
                "token_expire", String.valueOf(pIdentity.createTime + 30L * 24 * 3600 * 1000),
                "create_time", String.valueOf(pIdentity.createTime));
    }

    /**
     * BabyInfoBean as seen through one user's relation: user_id is that user (BabyInfoDao counts a
     * user's babies by it), rel_* are that user's relation ("" when not a member).
     */
    Map<String, Object> baby(Baby pBaby, String pUserId) {
        Relation relation = pBaby.members.get(pUserId);
        int friends = 0, relatives = 0;
        for (Relation member : pBaby.members.values()) {
            if (FRIEND.equals(member.relType)) {
                friends++;
            } else {
                relatives++;
            }
        }
        int picNum = 0;
        for (Pic pic : pics.values()) {
            if (pic.babyId.equals(pBaby.id)) {
                picNum++;
            }
        }
        int topicNum = 0;
        for (Topic topic : topics.values()) {
            if (topic.babyId.equals(pBaby.id)) {
                topicNum++;
            }
        }
        return Json.obj(
                "baby_id", pBaby.id,
                "user_id", pUserId,
                "creator_id", pBaby.creatorId,
                "nickname", pBaby.nickname,
                "firstname", "",
                "lastname", "",
                "avatar", pBaby.avatar,
                "sex", pBaby.sex,
                "birthday", pBaby.birthday,
                "rel_type", relation == null ? "" : relation.relType,
                "rel_role", relation == null ? "" : relation.relRole,
                "rel_name", relation == null ? "" : relation.relName,
                "score", "0",
                "total_score", "0",
                "friend_num", String.valueOf(friends),
                "relative_num", String.valueOf(relatives),
                "pic_num", String.valueOf(picNum),
                "topic_num", String.valueOf(topicNum));
    }

    Map<String, Object> tag(Tag pTag) {
        return Json.obj(
                "tag_id", pTag.id,
                "name", pTag.name,
                "type", pTag.type,
                "desc", "",
                "photo", "",
                "rank", "0",
                "source", pTag.source,
                "is_rec", pTag.isRec,
                "create_time", String.valueOf(pTag.createTime));
    }

    /** PicInfoBean (tag_list is never null: the tag screens add to it). */
    Map<String, Object> pic(Pic pPic) {
        Baby baby = babies.get(pPic.babyId);
        List<Object> tags = new ArrayList<Object>();
        for (Long tagId : pPic.tagIds) {
            Tag tag = baby == null ? null : baby.tags.get(tagId);
            if (tag != null) {
                tags.add(tag(tag));
            }
        }
        return Json.obj(
                "pic_id", String.valueOf(pPic.id),
                "baby_id", pPic.babyId,
                "user_id", pPic.userId,
                "address", pPic.address,
                "current_index", pPic.currentIndex,
                "upload_type", pPic.uploadType,
                "record_time", pPic.recordTime,
                "exif", pPic.exif,
                "location", pPic.location,
                "latitude", pPic.latitude,
                "longtitude", pPic.longtitude,
                "create_time", String.valueOf(pPic.createTime),
                "tag_list", tags);
    }

    List<Object> picList(List<Long> pPicIds) {
        List<Object> result = new ArrayList<Object>();
        for (Long id : pPicIds) {
            Pic pic = pics.get(id);
            if (pic != null) {
                result.add(pic(pic));
            }
        }
        return result;
    }

    /** The baby_list / user_list maps of a feed: the baby and the poster with their relation. */
    Map<String, Object> babyList(Baby pBaby, String pViewerId) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put(pBaby.id, baby(pBaby, pViewerId));
        return map;
    }

    Map<String, Object> userList(Baby pBaby, String pUserId) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Account account = accounts.get(pUserId);
        if (account != null) {
            map.put(pUserId, personal(account, pBaby.members.get(pUserId)));
        }
        return map;
    }

    /** AlbumTimeLineResponseData.DataEntity.FeedsListEntity. */
    Map<String, Object> albumFeed(AlbumFeed pFeed, String pViewerId) {
        Baby baby = babies.get(pFeed.babyId);
        Map<String, Object> info = Json.obj(
                "baby_id", pFeed.babyId,
                "user_id", pFeed.userId,
                "create_time", String.valueOf(pFeed.createTime),
                "upload_id", pFeed.uploadId,
                "pk_id", String.valueOf(pFeed.id),
                "batch_id", String.valueOf(pFeed.id),
                "total_num", String.valueOf(Math.max(pFeed.totalNum, pFeed.picIds.size())),
                "latitude", pFeed.latitude,
                "longitude", pFeed.longitude,
                "location", pFeed.location,
                "pic_list", picList(pFeed.picIds),
                "baby_list", babyList(baby, pViewerId),
                "user_list", userList(baby, pFeed.userId));
        return Json.obj("feed_type", 1, "feed_id", String.valueOf(pFeed.id), "feed_info", info);
    }

    /** RFCircleFeedInfoBean of a topic. */
    Map<String, Object> topicFeed(Topic pTopic, String pViewerId) {
        Baby baby = babies.get(pTopic.babyId);
        Map<String, Object> info = Json.obj(
                "baby_id", pTopic.babyId,
                "user_id", pTopic.userId,
                "create_time", String.valueOf(pTopic.createTime),
                "pic_list", picList(pTopic.picIds),
                "baby_list", babyList(baby, pViewerId),
                "user_list", userList(baby, pTopic.userId),
                "type", "1",
                "topic_id", String.valueOf(pTopic.id),
                "content", pTopic.content,
                "location", pTopic.location,
                "latitude", pTopic.latitude,
                "longitude", pTopic.longitude,
                "comment_num", 0,
                "like_flag", 0,
                "like_num", 0,
                "deleted_flag", "0",
                "remind_uid", new ArrayList<String>(pTopic.remindUids));
        return Json.obj("feed_type", 2, "feed_id", String.valueOf(pTopic.feedId), "feed_info", info);
    }
}
