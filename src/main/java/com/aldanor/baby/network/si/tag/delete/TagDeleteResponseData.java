/*
 * Response for tag/delete that adds no fields to BaseResponseData.
 */
package com.aldanor.baby.network.si.tag.delete;

import com.aldanor.baby.network.BaseResponseData;

public class TagDeleteResponseData extends BaseResponseData {
}
