/*
 * Adds no fields; only BaseResponseData content is carried.
 */
package com.aldanor.baby.network.si.babyinvite.follow;

import com.aldanor.baby.network.BaseResponseData;

public class BabyInviteFollowResponseData extends BaseResponseData {

}
