package com.aldanor.baby.db.greendao;

/**
 * Registered in the session but not read anywhere; holds only its key.
 */
public class BABY_RELATION_LIST {

    private Long id;

    public BABY_RELATION_LIST() {
    }

    public BABY_RELATION_LIST(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
