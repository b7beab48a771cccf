package com.aldanor.baby.db.greendao;

/**
 * Registered in the session but not read anywhere; holds only its key.
 */
public class FEED_INFORMATION {

    private Long id;

    public FEED_INFORMATION() {
    }

    public FEED_INFORMATION(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
