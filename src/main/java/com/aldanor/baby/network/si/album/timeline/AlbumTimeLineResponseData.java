/*
 * Models the album timeline reply: a data object with count, truncated and delete_cache ints and a
 * list of feeds. Each feed has a type, an id and a FeedInfoEntity that extends FeedInfoBaseBean
 * with upload, batch and location fields. No field carries a Gson annotation, so a Gson reader
 * matches JSON keys to these exact field names. The classes only hold values; SIAlbumTimeLine
 * casts the parsed reply to this type.
 */
package com.aldanor.baby.network.si.album.timeline;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.FeedInfoBaseBean;

import java.util.List;

public class AlbumTimeLineResponseData extends BaseResponseData
{

    /**
     * Left null if nothing sets it, for example when a reply has no data key, so read getData with
     * a null check.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Unset ints default to 0 and feeds_list to null, so a missing list shows up as null rather
     * than as an empty list.
     */
    public static class DataEntity {
        private int count;
        private int truncated;
        private int delete_cache;

        /**
         * The FeedsListEntity element type tells a Gson reader how to parse each entry of the
         * generic list.
         */
        private List<FeedsListEntity> feeds_list;

        public void setCount(int count) {
            this.count = count;
        }

        public void setTruncated(int truncated) {
            this.truncated = truncated;
        }

        public void setDelete_cache(int delete_cache) {
            this.delete_cache = delete_cache;
        }

        public void setFeeds_list(List<FeedsListEntity> feeds_list) {
            this.feeds_list = feeds_list;
        }

        public int getCount() {
            return count;
        }

        public int getTruncated() {
            return truncated;
        }

        public int getDelete_cache() {
            return delete_cache;
        }

        public List<FeedsListEntity> getFeeds_list() {
            return feeds_list;
        }

        /**
         * Each entry keeps feed_id as text; passing it back into
         * AlbumTimeLineRequestData.setFeed_id needs Long.parseLong, turning "1024" into 1024L.
         */
        public static class FeedsListEntity {
            private int feed_type;
            private FeedInfoEntity feed_info;
            private String feed_id;

            public void setFeed_type(int feed_type) {
                this.feed_type = feed_type;
            }

            public void setFeed_info(FeedInfoEntity feed_info) {
                this.feed_info = feed_info;
            }

            public void setFeed_id(String feed_id) {
                this.feed_id = feed_id;
            }

            public int getFeed_type() {
                return feed_type;
            }

            public FeedInfoEntity getFeed_info() {
                return feed_info;
            }

            public String getFeed_id() {
                return feed_id;
            }


            /**
             * Number-like values such as total_num, latitude and longitude are Strings here,
             * whereas AlbumAddPicsRequestData sends them as longs; a reply value such as "31"
             * needs Long.parseLong before it can go back into that class.
             */
            public static class FeedInfoEntity extends FeedInfoBaseBean{

                private String upload_id;
                private String pk_id;
                private String batch_id;
                private String total_num;
                private String latitude;
                private String location;
                private String longitude;

                public void setUpload_id(String upload_id) {
                    this.upload_id = upload_id;
                }

                public void setPk_id(String pk_id) {
                    this.pk_id = pk_id;
                }

                public void setBatch_id(String batch_id) {
                    this.batch_id = batch_id;
                }

                public void setTotal_num(String total_num) {
                    this.total_num = total_num;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }

                public String getUpload_id() {
                    return upload_id;
                }

                public String getPk_id() {
                    return pk_id;
                }

                public String getBatch_id() {
                    return batch_id;
                }

                public String getTotal_num() {
                    return total_num;
                }

                public String getLatitude() {
                    return latitude;
                }

                public String getLocation() {
                    return location;
                }

                public String getLongitude() {
                    return longitude;
                }
            }
        }
    }
}
