package com.aldanor.baby.network.si.baby.relationlist;

import com.aldanor.baby.network.BaseResponseData;

import java.util.List;

/**
 * Response for baby/relationList: the relations a user can choose. Null, not empty, when the
 * "data" key is missing.
 */
public class BabyRelationListResponseData extends BaseResponseData {

    private List<RelEntity> data;

    public List<RelEntity> getData() {
        return data;
    }

    public void setData(List<RelEntity> data) {
        this.data = data;
    }

    /**
     * role is a code ("100" is the custom relation); name is its display text.
     */
    public static class RelEntity {

        private String role;
        private String name;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
