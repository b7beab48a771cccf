/*
 * Empty reply type; the update-password pipeline casts accepted responses to it.
 */
package com.aldanor.baby.network.si.account.updatepassword;

import com.aldanor.baby.network.BaseResponseData;

public class AccountUpdatePasswordResponseData extends BaseResponseData{

}
