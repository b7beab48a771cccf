/*
 * Carries the baby id, feed id, limit and type of an album timeline request, each exposed to Gson
 * under the key given in its @SerializedName.
 */
package com.aldanor.baby.network.si.album.timeline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldanor.baby.network.BaseRequestData;

public class AlbumTimeLineRequestData extends BaseRequestData
{

    @Expose
    @SerializedName("baby_id")
    private long baby_id;
    /**
     * feed_id is a long here, while the response's FeedsListEntity holds feed_id as a String, so a
     * value read from a reply must be parsed before it is set.
     */
    @Expose
    @SerializedName("feed_id")
    private long feed_id;
    @Expose
    @SerializedName("limit")
    private int limit;
    @Expose
    @SerializedName("type")
    private int type;

    public long getBaby_id()
    {
        return baby_id;
    }

    public void setBaby_id(long baby_id)
    {
        this.baby_id = baby_id;
    }

    public long getFeed_id()
    {
        return feed_id;
    }

    public void setFeed_id(long feed_id)
    {
        this.feed_id = feed_id;
    }

    public int getLimit()
    {
        return limit;
    }

    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
