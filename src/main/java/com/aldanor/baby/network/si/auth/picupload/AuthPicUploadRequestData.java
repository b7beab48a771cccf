package com.aldanor.baby.network.si.auth.picupload;

import com.aldanor.baby.network.BaseRequestData;

/**
 * 获取OSS上传图片需要的 access_key_id、access_key_secret、security_token、expire_second
 */
public class AuthPicUploadRequestData extends BaseRequestData {
}
