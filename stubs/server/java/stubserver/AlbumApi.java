// Stand-in for the app's server (stubs/, not the real server): photos and what hangs on them.
// The OSS upload token, the album (album/addPics groups the photos of one upload_id into one feed;
// album/timeLine pages the feeds), tags and tag search, the lock-screen photos, topics and the
// relatives-circle feed, and the notices those actions leave for the baby's other members.
package stubserver;

import com.aldanor.baby.network.bean.PicInfoBean;
import com.aldanor.baby.network.bean.TagBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the album endpoints on the shared Store. Photos arrive as JSON lists of the app's
 * PicInfoBean and become Store.Pic entries grouped into Store.AlbumFeed entries; timeLine lists
 * them, setTags and searchByTag work on their tags, and screenPics picks the newest across babies.
 * Each baby-scoped endpoint first looks up the baby through BabyApi.baby, then checks the caller
 * with BabyApi.family or BabyApi.member. publishTopic makes a topic whose photos also form an
 * album feed. Uploads and topics leave notices through Store.notify, which newNotices hands out
 * and marks read.
 */
final class AlbumApi {

    static final int TAG_EXISTS = 5101;
    static final int TAG_NOT_FOUND = 5102;
    static final int PHOTO_NOT_FOUND = 5103;

    /**
     * Default page size of timeLine and friendsTimeline when no limit is sent.
     */
    private static final int PAGE = 20;

    private final Store mStore;

    AlbumApi(Store pStore) {
        mStore = pStore;
    }

    void register(Map<String, Call.Endpoint> pEndpoints) {
        pEndpoints.put("auth/picUpload", this::picUploadToken);
        pEndpoints.put("album/addPics", this::addPics);
        pEndpoints.put("album/deletePic", this::deletePic);
        pEndpoints.put("album/timeLine", this::timeLine);
        pEndpoints.put("picture/setTags", this::setTags);
        pEndpoints.put("baby/tagList", this::tagList);
        pEndpoints.put("tag/add", this::addTag);
        pEndpoints.put("tag/delete", this::deleteTag);
        pEndpoints.put("Tag/suggest", this::suggestTags);
        pEndpoints.put("search/picByTag", this::searchByTag);
        pEndpoints.put("screen/getBabyPics", this::screenPics);
        pEndpoints.put("topic/Publish", this::publishTopic);
        pEndpoints.put("FeedsFriend/timeline", this::friendsTimeline);
        pEndpoints.put("notice/getNewNotice", this::newNotices);
    }

    /**
     * Both failures become BAD_PARAM: malformed JSON throws JsonParseException, and Gson returns
     * null for an empty string or the literal null, which is refused too.
     */
    private static <T> T parse(String pJson, Type pType) {
        try {
            T value = Json.GSON.fromJson(pJson, pType);
            if (value == null) {
                throw new Call.Refusal(Call.BAD_PARAM);
            }
            return value;
        } catch (JsonParseException e) {
            throw new Call.Refusal(Call.BAD_PARAM);
        }
    }

    private static List<PicInfoBean> parsePics(String pJson) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds PicInfoBean
        // objects rather than maps.
        return parse(pJson, new TypeToken<List<PicInfoBean>>() {}.getType());
    }

    /**
     * Null or empty text gives the default: orEmpty("", "1") is "1" and orEmpty("3", "1") is "3".
     */
    private static String orEmpty(String pText, String pDefault) {
        return pText == null || pText.isEmpty() ? pDefault : pText;
    }

    private static int limit(Call pCall, int pDefault) {
        // The limit is clamped to 1..100: limit=0 gives 1, limit=500 gives 100, and no limit gives
        // pDefault.
        return (int) Math.max(1, Math.min(100, pCall.optLong("limit", pDefault)));
    }

    /** A photo of the baby from the app's PicInfoBean; tags are kept when they are the baby's. */
    private Store.Pic newPic(Store.Baby pBaby, String pUserId, PicInfoBean pBean, long pFeedId) {
        // A missing bean or an empty address is refused; every other field falls back to a
        // default.
        if (pBean == null || orEmpty(pBean.getAddress(), "").isEmpty()) {
            throw new Call.Refusal(Call.BAD_PARAM);
        }
        Store.Pic pic = new Store.Pic();
        pic.id = mStore.newPicId();
        pic.feedId = pFeedId;
        pic.babyId = pBaby.id;
        pic.userId = pUserId;
        pic.address = pBean.getAddress();
        pic.currentIndex = orEmpty(pBean.getCurrent_index(), "0");
        pic.uploadType = orEmpty(pBean.getUpload_type(), "1");
        pic.recordTime = orEmpty(pBean.getRecord_time(), "0");
        pic.exif = orEmpty(pBean.getExif(), "");
        pic.location = orEmpty(pBean.getLocation(), "");
        pic.latitude = orEmpty(pBean.getLatitude(), "");
        pic.longtitude = orEmpty(pBean.getLongtitude(), "");
        if (pBean.getTag_list() != null) {
            for (TagBean tag : pBean.getTag_list()) {
                // Tag ids the baby does not have are dropped silently here, unlike setTags, which
                // refuses them; a repeated id is kept once.
                if (tag != null && pBaby.tags.containsKey(tag.getTag_id()) && !pic.tagIds.contains(tag.getTag_id())) {
                    pic.tagIds.add(tag.getTag_id());
                }
            }
        }
        pic.createTime = System.currentTimeMillis();
        // The photo is stored here, but the callers add its id to the feed themselves.
        mStore.pics.put(pic.id, pic);
        return pic;
    }

    private Store.AlbumFeed newAlbumFeed(Store.Baby pBaby, String pUserId, String pUploadId, Call pCall) {
        Store.AlbumFeed feed = new Store.AlbumFeed();
        feed.id = mStore.newFeedId();
        feed.babyId = pBaby.id;
        feed.userId = pUserId;
        feed.uploadId = pUploadId;
        feed.location = pCall.opt("location");
        feed.latitude = pCall.opt("latitude");
        feed.longitude = pCall.opt("longitude");
        feed.createTime = System.currentTimeMillis();
        mStore.albumFeeds.put(feed.id, feed);
        return feed;
    }

    private static String photosTitle(String pNickname, int pCount) {
        // The title names the uploader and the photo count, formatted by Store's label helpers.
        return Store.nameLabel(pNickname) + "上传了" + Store.numberLabel(pCount) + "张照片";
    }

    // ---- uploads

    /** STS-style credentials for the OSS stand-in, valid an hour. */
    private Object picUploadToken(Call pCall) {
        // Each call gives fresh random values, with the key id prefixed "STS.stub"; nothing about
        // the caller is checked.
        return Json.obj(
                "access_key_id", "STS.stub" + mStore.randomHex(8),
                "access_key_secret", mStore.randomHex(16),
                "security_token", mStore.randomHex(32),
                "expire_second", 3600);
    }

    /**
     * Adds the photos to the feed of their upload (one feed per baby, uploader and upload_id; the
     * app sends one photo a call); the first photo of an upload leaves a notice that later ones
     * update with the count.
     */
    private Object addPics(Call pCall) {
        Store.Baby baby = BabyApi.baby(mStore, pCall);
        BabyApi.family(baby, pCall);
        List<PicInfoBean> beans = parsePics(pCall.req("pic_list"));
        if (beans.isEmpty()) {
            throw new Call.Refusal(Call.BAD_PARAM);
        }
        // upload_id 0 or absent never matches an existing feed, so each such call makes a feed of
        // its own.
        String uploadId = pCall.has("upload_id") ? pCall.reqNumber("upload_id") : "0";
        Store.AlbumFeed feed = null;
        if (!"0".equals(uploadId)) {
            // The whole feed map is scanned; if several feeds match, the last one in iteration
            // order is used.
            for (Store.AlbumFeed candidate : mStore.albumFeeds.values()) {
                if (candidate.babyId.equals(baby.id) && candidate.userId.equals(pCall.userId())
                        && candidate.uploadId.equals(uploadId)) {
                    feed = candidate;
                }
            }
        }
        boolean isNew = feed == null;
        if (isNew) {
            feed = newAlbumFeed(baby, pCall.userId(), uploadId, pCall);
        }
        // total_num only grows: calls sending 3 then 2 leave totalNum at 3.
        feed.totalNum = Math.max(feed.totalNum, pCall.optLong("total_num", 0));
        for (PicInfoBean bean : beans) {
            feed.picIds.add(newPic(baby, pCall.userId(), bean, feed.id).id);
        }
        // The count is the feed's photos so far, so the third one-photo call of an upload gives a
        // title with 3.
        String title = photosTitle(pCall.user.nickname, feed.picIds.size());
        if (isNew) {
            // Only a new feed notifies; its notices are kept on the feed so later calls can
            // retitle them and mark them unread again.
            feed.notices.addAll(mStore.notify(baby, pCall.userId(), Store.VERB_PHOTOS, feed.id, title,
                    Store.nameLabel(baby.nickname) + "的相册有新照片", null, null));
        } else {
            for (Store.Notice notice : feed.notices) {
                notice.title = title;
                notice.read = false;
            }
        }
        return null;
    }

    /** The uploader or the admin may delete; an emptied feed goes too. */
    private Object deletePic(Call pCall) {
        Store.Baby baby = BabyApi.baby(mStore, pCall);
        Store.Relation relation = BabyApi.member(baby, pCall);
        // The photo must exist and belong to this baby; a photo of another baby is 5103 as if it
        // were missing.
        Store.Pic pic = mStore.pics.get(Long.parseLong(pCall.reqNumber("pic_id")));
        if (pic == null || !pic.babyId.equals(baby.id)) {
            throw new Call.Refusal(PHOTO_NOT_FOUND);
        }
        // Anyone other than the uploader needs the ADMIN relation, else NO_PERMISSION.
        if (!pic.userId.equals(pCall.userId()) && !Store.ADMIN.equals(relation.relType)) {
            throw new Call.Refusal(Call.NO_PERMISSION);
        }
        mStore.pics.remove(pic.id);
        Store.AlbumFeed feed = mStore.albumFeeds.get(pic.feedId);
        if (feed != null) {
            // The photo leaves its feed and every topic; a feed left with no photos is removed, so
            // timeLine no longer lists it.
            feed.picIds.remove(pic.id);
            if (feed.picIds.isEmpty()) {
                mStore.albumFeeds.remove(feed.id);
            }
        }
        for (Store.Topic topic : mStore.topics.values()) {
            topic.picIds.remove(pic.id);
        }
        return null;
    }

    /**
     * type 1: the newest feeds (newer than feed_id when it is not 0); type 2: the feeds older than
     * feed_id. Newest first, at most limit.
     */
    private Object timeLine(Call pCall) {
        Store.Baby baby = BabyApi.baby(mStore, pCall);
        BabyApi.family(baby, pCall);
        int limit = limit(pCall, PAGE);
        long type = pCall.optLong("type", 1);
        long feedId = pCall.optLong("feed_id", 0);
        List<Store.AlbumFeed> feeds = new ArrayList<Store.AlbumFeed>();
        for (Store.AlbumFeed feed : mStore.albumFeeds.values()) {
            // type 2 with feed_id 0 or less acts as a first page; any type other than 2 takes ids
            // above feed_id. With feeds 3, 5 and 9: type 2 and feed_id 9 gives 5 and 3; type 1 and
            // feed_id 5 gives 9.
            if (feed.babyId.equals(baby.id) && (type == 2 ? feedId <= 0 || feed.id < feedId : feed.id > feedId)) {
                feeds.add(feed);
            }
        }
        // Sorted by id descending, then cut to limit; truncated is 1 when more feeds matched than
        // were returned.
        Collections.sort(feeds, (a, b) -> Long.compare(b.id, a.id));
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < feeds.size() && i < limit; i++) {
            list.add(mStore.albumFeed(feeds.get(i), pCall.userId()));
        }
        return Json.obj(
                "count", list.size(),
                "truncated", feeds.size() > limit ? 1 : 0,
                "delete_cache", 0,
                "feeds_list", list);
    }

    // ---- tags

    /** Replaces a photo's tags with the tag_list of pic_info (tags of the baby, by id or name). */
    private Object setTags(Call pCall) {
        Store.Baby baby = BabyApi.baby(mStore, pCall);
        BabyApi.family(baby, pCall);
        PicInfoBean bean = parse(pCall.req("pic_info"), PicInfoBean.class);
        Store.Pic pic = null;
        // Call.number gives null for a pic_id that is not a number, which ends as 5103 like an
        // unknown photo.
        Long picId = Call.number(bean.getPic_id());
        if (picId != null) {
            pic = mStore.pics.get(picId);
        }
        if (pic == null || !pic.babyId.equals(baby.id)) {
            throw new Call.Refusal(PHOTO_NOT_FOUND);
        }
        List<Long> tagIds = new ArrayList<Long>();
        if (bean.getTag_list() != null) {
            for (TagBean tagBean : bean.getTag_list()) {
                // Each tag is looked up by id, then by name; any unresolved tag refuses the whole
                // call before the photo is touched, and an empty or absent tag_list clears all its
                // tags.
                Store.Tag tag = tagBean == null ? null : baby.tags.get(tagBean.getTag_id());
                if (tag == null && tagBean != null && tagBean.getName() != null) {
                    tag = tagByName(baby, tagBean.getName());
                }
                if (tag == null) {
                    throw new Call.Refusal(TAG_NOT_FOUND);
                }
                if (!tagIds.contains(tag.id)) {
                    tagIds.add(tag.id);
                }
            }
        }
        pic.tagIds.clear();
        pic.tagIds.addAll(tagIds);
        return null;
    }

    private static Store.Tag tagByName(Store.Baby pBaby, String pName) {
        for (Store.Tag tag : pBaby.tags.values()) {
            // Only the given name is trimmed; stored names are compared as they are, and the first
            // match in the baby's tag map wins.
            if (tag.name.equals(pName.trim())) {
                return tag;
            }
        }
        return null;
    }

    private Object tagList(Call pCall) {
        Store.Baby baby = BabyApi.baby(mStore, pCall);
        // Listing passes BabyApi.member, while adding, deleting and setting tags go through
        // BabyApi.family.
        BabyApi.member(baby, pCall);
        List<Object> list = new ArrayList<Object>();
        for (Store.Tag tag : baby.tags.values()) {
            list.add(mStore.tag(tag));
        }
        return list;
    }

    /** A new tag of the baby; a name the baby has already is 5101, with that tag as data. */
    private Object addTag(Call pCall) {
        Store.Baby baby = BabyApi.baby(mStore, pCall);
        BabyApi.family(baby, pCall);
        String name = pCall.req("tag_name").trim();
        if (name.isEmpty()) {
            throw new Call.Refusal(Call.MISSING_PARAM);
        }
        Store.Tag existing = tagByName(baby, name);
        if (existing != null) {
            // The existing tag goes back as the refusal's data, so the app can use it in place of
            // a new one.
            throw new Call.Refusal(TAG_EXISTS, mStore.tag(existing));
        }
        // tag_type is optional and goes to Store.newTag as sent.
        Store.Tag tag = mStore.newTag(name, pCall.opt("tag_type"));
        baby.tags.put(tag.id, tag);
        return mStore.tag(tag);
    }

    /** Removes the tag from the baby and from its photos. */
    private Object deleteTag(Call pCall) {
        Store.Baby baby = BabyApi.baby(mStore, pCall);
        BabyApi.family(baby, pCall);
        long tagId = Long.parseLong(pCall.reqNumber("tag_id"));
        // The tag must be the baby's; it is then taken off that baby's photos only.
        if (baby.tags.remove(tagId) == null) {
            throw new Call.Refusal(TAG_NOT_FOUND);
        }
        for (Store.Pic pic : mStore.pics.values()) {
            if (pic.babyId.equals(baby.id)) {
                pic.tagIds.remove(tagId);
            }
        }
        return null;
    }

    private Object suggestTags(Call pCall) {
        List<Object> list = new ArrayList<Object>();
        // Every caller gets the same Store.suggestedTags, with no baby or membership check.
        for (Store.Tag tag : mStore.suggestedTags) {
            list.add(mStore.tag(tag));
        }
        return list;
    }

    /**
     * The baby's photos that carry every tag of tag_list, newest first. The app sends the tag ids
     * as strings (["3","7"]); tag objects are taken too.
     */
    private Object searchByTag(Call pCall) {
        Store.Baby baby = BabyApi.baby(mStore, pCall);
        BabyApi.family(baby, pCall);
        List<JsonElement> items = parse(pCall.req("tag_list"), new TypeToken<List<JsonElement>>() {}.getType());
        List<TagBean> tags = new ArrayList<TagBean>();
        for (JsonElement item : items) {
            // Strings and numbers go through Call.number: ["3","7"] and [3,7] both give ids 3 and
            // 7, while "x" is BAD_PARAM. A JSON null element is no primitive; Gson maps it to a
            // null TagBean, which ends as 5102.
            if (item != null && item.isJsonPrimitive()) {
                Long id = Call.number(item.getAsString());
                if (id == null) {
                    throw new Call.Refusal(Call.BAD_PARAM);
                }
                TagBean tag = new TagBean();
                tag.setTag_id(id);
                tags.add(tag);
            } else {
                tags.add(Json.GSON.fromJson(item, TagBean.class));
            }
        }
        // The set drops a tag named twice, whether by id or by name.
        Set<Long> wanted = new LinkedHashSet<Long>();
        for (TagBean tagBean : tags) {
            Store.Tag tag = tagBean == null ? null : baby.tags.get(tagBean.getTag_id());
            if (tag == null && tagBean != null && tagBean.getName() != null) {
                tag = tagByName(baby, tagBean.getName());
            }
            if (tag == null) {
                throw new Call.Refusal(TAG_NOT_FOUND);
            }
            wanted.add(tag.id);
        }
        List<Store.Pic> found = new ArrayList<Store.Pic>();
        for (Store.Pic pic : mStore.pics.values()) {
            // A photo must carry every wanted tag: with 3 and 7 wanted, a photo tagged 3, 7, 9
            // matches and one tagged 3 alone does not; an empty tag_list matches every photo of
            // the baby.
            if (pic.babyId.equals(baby.id) && pic.tagIds.containsAll(wanted)) {
                found.add(pic);
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(b.id, a.id));
        List<Object> list = new ArrayList<Object>();
        for (Store.Pic pic : found) {
            list.add(mStore.pic(pic));
        }
        return list;
    }

    /** The newest photos of the babies whose album the user may see, with their baby and uploader. */
    private Object screenPics(Call pCall) {
        // One photo by default; the scan covers all babies, skipping photos whose baby is gone and
        // those where the caller is no member or only a FRIEND.
        int limit = limit(pCall, 1);
        List<Store.Pic> found = new ArrayList<Store.Pic>();
        for (Store.Pic pic : mStore.pics.values()) {
            Store.Baby baby = mStore.babies.get(pic.babyId);
            Store.Relation relation = baby == null ? null : baby.members.get(pCall.userId());
            if (relation != null && !Store.FRIEND.equals(relation.relType)) {
                found.add(pic);
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(b.id, a.id));
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < found.size() && i < limit; i++) {
            Store.Pic pic = found.get(i);
            Store.Baby baby = mStore.babies.get(pic.babyId);
            // The map from mStore.pic is extended in place with the photo's baby and its uploader.
            Map<String, Object> entry = mStore.pic(pic);
            entry.put("baby_list", mStore.babyList(baby, pCall.userId()));
            entry.put("user_list", mStore.userList(baby, pic.userId));
            list.add(entry);
        }
        return list;
    }

    // ---- topics, the relatives circle and notices

    /**
     * A topic of the baby: its photos also go into the album (as one feed); the other members get
     * a notice, the reminded ones (members only) a reminding one.
     */
    private Object publishTopic(Call pCall) {
        Store.Baby baby = BabyApi.baby(mStore, pCall);
        BabyApi.family(baby, pCall);
        // pic_list and remind_uid are optional, but a present, malformed one is BAD_PARAM through
        // parse.
        List<PicInfoBean> beans = pCall.has("pic_list") ? parsePics(pCall.opt("pic_list")) : new ArrayList<PicInfoBean>();
        List<String> remind = pCall.has("remind_uid")
                ? AlbumApi.<List<String>>parse(pCall.opt("remind_uid"), new TypeToken<List<String>>() {}.getType())
                : new ArrayList<String>();
        // content counts when it is sent at all, even empty; only with neither content nor photos
        // is the call refused.
        if (!pCall.has("content") && beans.isEmpty()) {
            throw new Call.Refusal(Call.MISSING_PARAM);
        }
        Store.Topic topic = new Store.Topic();
        topic.id = mStore.newTopicId();
        // The topic's own feed id is what friendsTimeline pages by; its photos get a separate
        // album feed, drawn from newFeedId after it, whose upload_id is the topic id.
        topic.feedId = mStore.newFeedId();
        topic.babyId = baby.id;
        topic.userId = pCall.userId();
        topic.content = pCall.opt("content");
        topic.location = pCall.opt("location");
        topic.latitude = pCall.opt("latitude");
        topic.longitude = pCall.opt("longitude");
        topic.createTime = System.currentTimeMillis();
        if (!beans.isEmpty()) {
            Store.AlbumFeed feed = newAlbumFeed(baby, pCall.userId(), String.valueOf(topic.id), pCall);
            feed.totalNum = beans.size();
            for (PicInfoBean bean : beans) {
                Store.Pic pic = newPic(baby, pCall.userId(), bean, feed.id);
                feed.picIds.add(pic.id);
                topic.picIds.add(pic.id);
            }
        }
        for (String uid : remind) {
            // Reminded users must be members of the baby other than the author; unknown ids and
            // repeats are dropped.
            if (uid != null && baby.members.containsKey(uid) && !uid.equals(pCall.userId()) && !topic.remindUids.contains(uid)) {
                topic.remindUids.add(uid);
            }
        }
        mStore.topics.put(topic.id, topic);
        String actor = Store.nameLabel(pCall.user.nickname);
        // Without text, the notice body names the baby and the photo count instead, so a topic of
        // 2 photos reads as the baby's 2 new photos.
        String content = topic.content.isEmpty()
                ? Store.nameLabel(baby.nickname) + "的" + Store.numberLabel(topic.picIds.size()) + "张新照片"
                : topic.content;
        mStore.notify(baby, pCall.userId(), Store.VERB_TOPIC, topic.id, actor + "发布了新话题", content,
                new LinkedHashSet<String>(topic.remindUids), actor + "发布了新话题，提醒你看");
        return null;
    }

    /** Topics of every baby the user belongs to; type 1 the newest, type 2 older than feed_id. */
    private Object friendsTimeline(Call pCall) {
        int limit = limit(pCall, PAGE);
        // Only type "2" pages backwards, with feed_id 0 or less meaning no bound; any other value
        // lists the newest. Any membership counts, FRIEND included, unlike screenPics.
        boolean older = "2".equals(pCall.opt("type"));
        long feedId = pCall.optLong("feed_id", 0);
        List<Store.Topic> found = new ArrayList<Store.Topic>();
        for (Store.Topic topic : mStore.topics.values()) {
            Store.Baby baby = mStore.babies.get(topic.babyId);
            if (baby != null && baby.members.containsKey(pCall.userId())
                    && (!older || feedId <= 0 || topic.feedId < feedId)) {
                found.add(topic);
            }
        }
        // Newest first by the topic's feed id, cut to limit; unlike timeLine there is no truncated
        // flag.
        Collections.sort(found, (a, b) -> Long.compare(b.feedId, a.feedId));
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < found.size() && i < limit; i++) {
            list.add(mStore.topicFeed(found.get(i), pCall.userId()));
        }
        return Json.obj("count", list.size(), "feeds_list", list);
    }

    /** The user's notices newer than notice_id (all without it), newest first; then marked read. */
    private Object newNotices(Call pCall) {
        long after = pCall.optLong("notice_id", 0);
        List<Store.Notice> found = new ArrayList<Store.Notice>();
        for (Store.Notice notice : mStore.notices) {
            // With notice ids 4, 8 and 12 for the caller and notice_id 5, the answer lists 12 then
            // 8 and returns notice_id "12" for the next call; with no newer notice the given id
            // comes back.
            if (notice.receiverId.equals(pCall.userId()) && notice.id > after) {
                found.add(notice);
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(b.id, a.id));
        // At most 50 notices per call; only the returned ones are marked read, and truncated is 1
        // when more matched.
        int limit = 50;
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < found.size() && i < limit; i++) {
            list.add(mStore.noticeJson(found.get(i)));
            found.get(i).read = true;
        }
        return Json.obj(
                "truncated", found.size() > limit ? 1 : 0,
                "delete_cache", 0,
                "notice_id", String.valueOf(found.isEmpty() ? after : found.get(0).id),
                "notice_list", list,
                "count", list.size());
    }
}
