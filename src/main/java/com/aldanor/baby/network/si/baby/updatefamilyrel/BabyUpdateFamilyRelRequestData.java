/*
 * Holds the parameters of the family-relation update: five strings, each behind a plain getter and
 * setter. No setter validates or trims its value, and any field never set stays null. The
 * snake_case names are kept as they are, so renaming one changes the accessor names too.
 */
package com.aldanor.baby.network.si.baby.updatefamilyrel;

import com.aldanor.baby.network.BaseRequestData;

public class BabyUpdateFamilyRelRequestData extends BaseRequestData {
    private String family_uid;
    private String baby_id;
    private String rel_type;
    private String rel_role;
    private String rel_name;

    public String getFamily_uid() {
        return family_uid;
    }

    public void setFamily_uid(String family_uid) {
        this.family_uid = family_uid;
    }

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

    public String getRel_type() {
        return rel_type;
    }

    public void setRel_type(String rel_type) {
        this.rel_type = rel_type;
    }

    public String getRel_role() {
        return rel_role;
    }

    public void setRel_role(String rel_role) {
        this.rel_role = rel_role;
    }

    public String getRel_name() {
        return rel_name;
    }

    public void setRel_name(String rel_name) {
        this.rel_name = rel_name;
    }
}
