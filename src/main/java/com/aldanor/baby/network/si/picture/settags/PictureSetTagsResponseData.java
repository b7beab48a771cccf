/*
 * Response type for the picture/setTags call; it adds no fields to BaseResponseData.
 */
package com.aldanor.baby.network.si.picture.settags;

import com.aldanor.baby.network.BaseResponseData;

public class PictureSetTagsResponseData extends BaseResponseData {

}
