/*
 * Adds no fields; the reply is read only through BaseResponseData.
 */
package com.aldanor.baby.network.si.baby.updatebabyinfo;

import com.aldanor.baby.network.BaseResponseData;

public class BabyUpdateBabyInfoResponseData extends BaseResponseData {

}
