/*
 * Holds one notice parsed from a JSON object: numeric ids, verb, creation time and read flag, plus
 * two image URLs and the title and content, each split into labelled segments. parse reads the
 * top-level and nested fields through a default-filling lookup, so a missing or empty field
 * becomes "0" for numbers and "" for strings. It then hands the detail object to
 * NoticeTemplateUtils, which breaks each template string into pairs of label type and text. The
 * adapter reads the image URLs and the title and content lists to draw a row.
 */
package com.aldanor.baby.ui.fragment.message;

import android.support.annotation.NonNull;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

@SuppressWarnings("unused,cast")
public final class NoticeItem {

    /**
     * Several keys look up fields inside nested objects: the actor and target ids both use "id",
     * but each is read from its own sub-object.
     */
    private static final String ACTOR_ID = "id";
    private static final String ACTOR_IMAGE = "actor_image";
    private static final String CONTENT = "content";
    private static final String CREATE_TIME = "create_time";
    private static final String IS_READ = "is_read";
    private static final String NOTICE_ID = "notice_id";
    private static final String OBJECT_ID = "object_id";
    private static final String OBJECT_IMAGE = "object_image";
    private static final String RECEIVER_ID = "receiver_id";
    private static final String TARGET_ID = "id";
    private static final String TITLE = "title";
    private static final String VERB = "verb";

    public static final int VERB_BABY_NEW_FRIEND = 103;
    public static final int VERB_CREATE_BABY = 104;

    private long mNoticeId;
    private long mReceiverId;
    private long mActorId;
    private long mObjectId;
    private long mTargetId;
    private long mVerb;
    private boolean mIsRead;
    private long mCreateTime;

    private String mActorImageURL;
    private String mObjectIamgeURL;

    /**
     * Segment lists are final and parse appends to them, so calling parse twice on one instance
     * adds the title and content segments again.
     */
    private final ArrayList<Pair<NoticeLabelType, String>> mImage = new ArrayList<>();
    private final ArrayList<Pair<NoticeLabelType, String>> mContent = new ArrayList<>();
    private final ArrayList<Pair<NoticeLabelType, String>> mTitle = new ArrayList<>();


    public enum NoticeLabelType {
        NOTICE_LABEL_TYPE_UNKNOW,
        NOTICE_LABEL_TYPE_TEXT,
        NOTICE_LABEL_TYPE_IMAGE,
        NOTICE_LABEL_TYPE_NAME,
        NOTICE_LABEL_TYPE_NUMBER;
    }


    /**
     * Maps a template label prefix, including its leading @ and trailing underscore, to its
     * segment type; any other prefix resolves to the unknown type through getLableType.
     */
    private final static HashMap<String, NoticeLabelType> LABEL_KEY_MAP = new HashMap<String, NoticeLabelType>() {
        {
            put("@image_", NoticeLabelType.NOTICE_LABEL_TYPE_IMAGE);
            put("@name_", NoticeLabelType.NOTICE_LABEL_TYPE_NAME);
            put("@number_", NoticeLabelType.NOTICE_LABEL_TYPE_NUMBER);
        }
    };

    public void parse(@NonNull JSONObject object) {

        // A missing or empty notice_id falls back to "0", but a present value that is not a whole
        // number makes parseLong throw NumberFormatException and parse stops partway.
        mNoticeId = Long.parseLong(_safeGetValueByKey(object, NOTICE_ID, "0"));

        // Nested ids are read only when the sub-object exists; otherwise the field keeps its
        // previous value, which is 0 on a new instance.
        JSONObject actorObject = object.optJSONObject("actor");
        if (actorObject != null) {
            mActorId = Long.parseLong(_safeGetValueByKey(actorObject, ACTOR_ID, "0"));
        }

        JSONObject receiveObject = object.optJSONObject("receiver_id");
        if (receiveObject != null) {
            mReceiverId = Long.parseLong(_safeGetValueByKey(receiveObject, RECEIVER_ID, "0"));
        }

        JSONObject objectObject = object.optJSONObject("object");
        if (objectObject != null) {
            mObjectId = Long.parseLong(_safeGetValueByKey(objectObject, OBJECT_ID, "0"));
        }

        JSONObject targetObject = object.optJSONObject("target");
        if (targetObject != null) {
            mTargetId = Long.parseLong(_safeGetValueByKey(targetObject, TARGET_ID, "0"));
        }

        // The verb is parsed before _parseDetail so that its value is available to the template
        // calls there.
        mVerb = Long.parseLong(_safeGetValueByKey(object, VERB, "0"));
        mCreateTime = Long.parseLong(_safeGetValueByKey(object, CREATE_TIME, "0"));

        // Only a value of 1 counts as read; 0, a missing key, or any other number gives false.
        mIsRead = 1L == Long.parseLong(_safeGetValueByKey(object, IS_READ, "0"));

        _parseDetail(object);

    }


    public long getNoticeId() {
        return mNoticeId;
    }

    public void setNoticeId(long noticeId) {
        this.mNoticeId = noticeId;
    }

    public long getReceiverId() {
        return mReceiverId;
    }

    public void setReceiverId(long receiverId) {
        this.mReceiverId = receiverId;
    }

    public long getActorId() {
        return mActorId;
    }

    public void setActorId(long actorId) {
        this.mActorId = actorId;
    }

    public long getObjectId() {
        return mObjectId;
    }

    public void setObjectId(long objectId) {
        this.mObjectId = objectId;
    }

    public long getTargetId() {
        return mTargetId;
    }

    public void setTargetId(long targetId) {
        this.mTargetId = targetId;
    }

    public long getVerb() {
        return mVerb;
    }

    public void setVerb(long verb) {
        this.mVerb = verb;
    }

    public boolean getIsRead() {
        return mIsRead;
    }

    public void setIsRead(boolean isRead) {
        this.mIsRead = isRead;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        this.mCreateTime = createTime;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public String getActorImageURL() {
        return mActorImageURL;
    }

    public void setActorImageURL(String actorImageURL) {
        this.mActorImageURL = actorImageURL;
    }

    public String getObjectIamgeURL() {
        return mObjectIamgeURL;
    }

    public void setObjectIamgeURL(String objectIamgeURL) {
        this.mObjectIamgeURL = objectIamgeURL;
    }

    public ArrayList<Pair<NoticeLabelType, String>> getContent() {
        return mContent;
    }

    public ArrayList<Pair<NoticeLabelType, String>> getTitle() {
        return mTitle;
    }

    public ArrayList<Pair<NoticeLabelType, String>> getImage() {
        return mImage;
    }

    public static NoticeLabelType getLableType(@NonNull String key) {
        NoticeLabelType type = LABEL_KEY_MAP.get(key);
        if (type == null) {
            type = NoticeLabelType.NOTICE_LABEL_TYPE_UNKNOW;
        }
        return type;
    }

    @NonNull
    private String _safeGetValueByKey(@NonNull JSONObject object, @NonNull String key, @NonNull String defaultValue) {
        // org.json's optString returns an empty string for a missing key, so missing and empty
        // values both take the default.
        String value = object.optString(key);
        if (value == null || value.isEmpty()) {
            value = defaultValue;
        }
        return value;
    }

    private void _parseDetail(@NonNull JSONObject object) {
        JSONObject detailObject = object.optJSONObject("detail");
        if (detailObject != null) {
            // For an actor_image such as "{%@image_a/b.jpg%}" the image list has one URL; only the
            // first image is kept, and with no image label the URL stays null.
            String actorImagePath = _safeGetValueByKey(detailObject, ACTOR_IMAGE, "");
            ArrayList<Pair<NoticeLabelType, String>> actorImageList = NoticeTemplateUtils.getImageByTemplate(mVerb, actorImagePath);
            if (actorImageList.size() != 0) {
                mActorImageURL = actorImageList.get(0).second;
            }


            String objectImagePath = _safeGetValueByKey(detailObject, OBJECT_IMAGE, "");
            ArrayList<Pair<NoticeLabelType, String>> objectimagelist = NoticeTemplateUtils.getImageByTemplate(mVerb, objectImagePath);
            if (objectimagelist.size() != 0) {
                mObjectIamgeURL = objectimagelist.get(0).second;
            }

            // The title and content use the same splitting; the adapter later shows the first
            // title segment as the nickname.
            String title = _safeGetValueByKey(detailObject, TITLE, "");
            mTitle.addAll(NoticeTemplateUtils.getContentByTemplate(mVerb, title));
            String content = _safeGetValueByKey(detailObject, CONTENT, "");
            mContent.addAll(NoticeTemplateUtils.getContentByTemplate(mVerb, content));
        }
    }


}
