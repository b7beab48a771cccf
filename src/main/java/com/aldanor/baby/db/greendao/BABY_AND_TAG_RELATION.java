/*
 * Links one baby to one tag as a plain entity. id and tag_id are boxed and may be null, while
 * baby_id is a primitive long and so reads 0 when it has not been set.
 */
package com.aldanor.baby.db.greendao;

public class BABY_AND_TAG_RELATION {

    private Long id;
    private long baby_id;
    private Long tag_id;

    public BABY_AND_TAG_RELATION() {
    }

    /**
     * Sets only the id, which leaves baby_id at 0 and tag_id null.
     */
    public BABY_AND_TAG_RELATION(Long id) {
        this.id = id;
    }

    /**
     * All three values are taken as given; a null id is kept as null.
     */
    public BABY_AND_TAG_RELATION(Long id, long baby_id, Long tag_id) {
        this.id = id;
        this.baby_id = baby_id;
        this.tag_id = tag_id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getBaby_id() {
        return this.baby_id;
    }

    public void setBaby_id(long baby_id) {
        this.baby_id = baby_id;
    }

    public Long getTag_id() {
        return this.tag_id;
    }

    public void setTag_id(Long tag_id) {
        this.tag_id = tag_id;
    }

}
