/*
 * Adds no fields, so the relation-list request carries only BaseRequestData's contents.
 */
package com.aldanor.baby.network.si.baby.relationlist;

import com.aldanor.baby.network.BaseRequestData;

public class BabyRelationListRequestData extends BaseRequestData {

}
