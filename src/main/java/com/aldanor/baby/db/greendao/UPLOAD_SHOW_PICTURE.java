/*
 * Holds one row's values: a nullable Long id, a primitive tag_id, a nullable Integer type and a
 * byte array payload.
 */
package com.aldanor.baby.db.greendao;

public class UPLOAD_SHOW_PICTURE {

    private Long id;
    /**
     * Primitive long, so it reads 0 when never set, unlike the nullable id and type.
     */
    private long tag_id;
    private Integer type;
    private byte[] protocol_buffer;

    public UPLOAD_SHOW_PICTURE() {
    }

    public UPLOAD_SHOW_PICTURE(Long id) {
        this.id = id;
    }

    public UPLOAD_SHOW_PICTURE(Long id, long tag_id, Integer type, byte[] protocol_buffer) {
        this.id = id;
        this.tag_id = tag_id;
        this.type = type;
        this.protocol_buffer = protocol_buffer;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTag_id() {
        return tag_id;
    }

    public void setTag_id(long tag_id) {
        this.tag_id = tag_id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns the stored array itself, so a caller that changes its bytes changes this object's
     * data.
     */
    public byte[] getProtocol_buffer() {
        return protocol_buffer;
    }

    public void setProtocol_buffer(byte[] protocol_buffer) {
        this.protocol_buffer = protocol_buffer;
    }

}
