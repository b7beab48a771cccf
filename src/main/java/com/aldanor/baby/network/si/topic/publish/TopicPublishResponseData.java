/*
 * Response for topic/Publish that adds no fields to BaseResponseData.
 */
package com.aldanor.baby.network.si.topic.publish;

import com.aldanor.baby.network.BaseResponseData;

public class TopicPublishResponseData extends BaseResponseData {
}
