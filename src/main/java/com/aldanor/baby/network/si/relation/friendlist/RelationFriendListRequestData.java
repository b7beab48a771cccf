/*
 * Request data for relation/friendList; it adds no fields to BaseRequestData.
 */
package com.aldanor.baby.network.si.relation.friendlist;

import com.aldanor.baby.network.BaseRequestData;

public class RelationFriendListRequestData extends BaseRequestData {
}
