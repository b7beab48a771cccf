package com.aldanor.baby.network.si.tag.suggest;

import com.aldanor.baby.network.BaseResponseData;

/**
 * Response for Tag/suggest; SITagSuggest is never called.
 */
public class TagSuggestResponseData extends BaseResponseData {
}
