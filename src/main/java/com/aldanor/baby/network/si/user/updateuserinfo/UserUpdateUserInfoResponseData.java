package com.aldanor.baby.network.si.user.updateuserinfo;

import com.aldanor.baby.network.BaseResponseData;

/**
 * 更新用户信息操作的应答数据
 */
public class UserUpdateUserInfoResponseData extends BaseResponseData {
}
