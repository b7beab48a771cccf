/*
 * Holds the baby, batch and picture ids for an album delete-picture request as strings, with plain
 * getters and setters.
 */
package com.aldanor.baby.network.si.album.deletepic;

import com.aldanor.baby.network.BaseRequestData;

public class AlbumDeletePicRequestData extends BaseRequestData
{

    /**
     * Unlike the other request classes here, these fields carry no Gson annotations; any field not
     * set stays null.
     */
    private String baby_id;
    private String batch_id;
    private String pic_id;

    public String getBaby_id()
    {
        return baby_id;
    }

    public void setBaby_id(String baby_id)
    {
        this.baby_id = baby_id;
    }

    public String getBatch_id()
    {
        return batch_id;
    }

    public void setBatch_id(String batch_id)
    {
        this.batch_id = batch_id;
    }

    public String getPic_id()
    {
        return pic_id;
    }

    public void setPic_id(String pic_id)
    {
        this.pic_id = pic_id;
    }
}
