/*
 * Adds no fields, so it carries only what BaseRequestData holds.
 */
package com.aldanor.baby.network.si.tag.suggest;

import com.aldanor.baby.network.BaseRequestData;

public class TagSuggestRequestData extends BaseRequestData {
}
