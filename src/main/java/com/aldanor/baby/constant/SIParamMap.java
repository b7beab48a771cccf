/*
 * Groups fixed code values in nested classes, one class per kind of parameter. Upload,
 * list-refresh and first-login states are ints, while sex, tag, relation and third-party codes are
 * strings, so callers must compare each value with the matching type.
 */
package com.aldanor.baby.constant;

public class SIParamMap {

    public static class UploadPhotoType {
        public static final int FIRST_UPLOAD = 1;
        public static final int HAS_UPLOAD = 2;
    }

    /**
     * UPDATE and LOAD_MORE reuse the values 1 and 2 that UpdateRFType also uses, so a bare number
     * does not tell which of the two kinds it came from.
     */
    public static class UpdateGalleryType{
        public static final int UPDATE = 1;
        public static final int LOAD_MORE = 2;
    }

    public static class UpdateRFType{
        public static final int UPDATE = 1;
        public static final int LOAD_MORE = 2;
    }

    public static class SexType {
        public static final String MALE = "1";
        public static final String FEMALE = "2";
    }

    public static class AddTagType {
        public static final String TYPE1 = "1";
    }

    public static class RelType {
        public static final String FRIEND = "1";
        public static final String RELATIVE = "2";
        public static final String MANAGER = "3";
    }

    /**
     * The string codes "1" to "3" pick WeChat, Weibo or QQ and are unrelated to the int codes in
     * the other nested classes.
     */
    public static class ThirdPartyType{
        public static final String WECHAT = "1";
        public static final String WEIBO = "2";
        public static final String QQ = "3";
    }

    public static class ThirdPartyFirstLoginTimeState{
        public static final int NOT_FIRST_TIME = 0;
        public static final int FIRST_TIME = 1;
    }

}
