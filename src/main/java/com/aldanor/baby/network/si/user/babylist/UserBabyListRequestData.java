package com.aldanor.baby.network.si.user.babylist;

import com.aldanor.baby.network.BaseRequestData;

/**
 * 宝贝列表操作的请求数据
 */
public class UserBabyListRequestData extends BaseRequestData {
}
