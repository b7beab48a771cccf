package com.aldanor.baby.network.si.user.logout;

import com.aldanor.baby.network.BaseResponseData;

/**
 * Logout 操作的应答数据
 */
public class UserLogoutResponseData extends BaseResponseData {
}
