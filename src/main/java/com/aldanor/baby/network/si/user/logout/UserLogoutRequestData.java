package com.aldanor.baby.network.si.user.logout;

import com.aldanor.baby.network.BaseRequestData;

/**
 * Logout 操作的请求数据
 */
public class UserLogoutRequestData extends BaseRequestData {
}
