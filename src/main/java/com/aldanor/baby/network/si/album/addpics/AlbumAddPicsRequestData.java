/*
 * Carries the fields of an album add-pictures request, each exposed to Gson under the key given in
 * its @SerializedName, with plain getters and setters.
 */
package com.aldanor.baby.network.si.album.addpics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldanor.baby.network.BaseRequestData;

public class AlbumAddPicsRequestData extends BaseRequestData
{

    @Expose
    @SerializedName("baby_id")
    private long baby_id;
    @Expose
    @SerializedName("upload_id")
    private long upload_id;
    @Expose
    @SerializedName("total_num")
    private long total_num;
    /**
     * Latitude and longitude are long, so they hold only whole numbers; a double such as 31.2
     * needs an explicit cast to be set, which drops the fraction and gives 31.
     */
    @Expose
    @SerializedName("latitude")
    private long latitude;
    @Expose
    @SerializedName("longitude")
    private long longitude;
    @Expose
    @SerializedName("location")
    private String location;
    /**
     * SIAlbumAddPics URL-encodes the request-map entry named pic_list before it is sent.
     */
    @Expose
    @SerializedName("pic_list")
    private String pic_list;

    public long getBaby_id()
    {
        return baby_id;
    }

    public void setBaby_id(long baby_id)
    {
        this.baby_id = baby_id;
    }

    public long getUpload_id()
    {
        return upload_id;
    }

    public void setUpload_id(long upload_id)
    {
        this.upload_id = upload_id;
    }

    public long getTotal_num()
    {
        return total_num;
    }

    public void setTotal_num(long total_num)
    {
        this.total_num = total_num;
    }

    public long getLatitude()
    {
        return latitude;
    }

    public void setLatitude(long latitude)
    {
        this.latitude = latitude;
    }

    public long getLongitude()
    {
        return longitude;
    }

    public void setLongitude(long longitude)
    {
        this.longitude = longitude;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public String getPic_list()
    {
        return pic_list;
    }

    public void setPic_list(String pic_list)
    {
        this.pic_list = pic_list;
    }
}
