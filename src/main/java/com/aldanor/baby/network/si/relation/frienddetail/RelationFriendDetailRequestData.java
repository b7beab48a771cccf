/*
 * Request data for the relation/friendDetail call, holding only the friend_uid string of the
 * friend to look up.
 */
package com.aldanor.baby.network.si.relation.frienddetail;

import com.aldanor.baby.network.BaseRequestData;

public class RelationFriendDetailRequestData extends BaseRequestData {

    private String friend_uid;

    public String getFriend_uid() {
        return friend_uid;
    }

    public void setFriend_uid(String friend_uid) {
        this.friend_uid = friend_uid;
    }
}
