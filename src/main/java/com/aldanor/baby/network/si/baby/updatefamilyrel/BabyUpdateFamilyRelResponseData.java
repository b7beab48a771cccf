/*
 * Adds no fields; callers read only what BaseResponseData offers.
 */
package com.aldanor.baby.network.si.baby.updatefamilyrel;

import com.aldanor.baby.network.BaseResponseData;

public class BabyUpdateFamilyRelResponseData extends BaseResponseData {

}
