/*
 * Request parameters for the FeedsFriend/timeline call: a type, a feed_id and a limit, all stored
 * as Strings with plain accessors.
 */
package com.aldanor.baby.network.si.feedsfriend.timeline;

import com.aldanor.baby.network.BaseRequestData;

public class FeedsFriendTimeLineRequestData extends BaseRequestData {
    private String type;
    private String feed_id;
    /**
     * Held as text, so a count such as 20 is set as "20".
     */
    private String limit;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
