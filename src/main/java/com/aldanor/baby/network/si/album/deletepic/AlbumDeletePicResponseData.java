/*
 * Adds nothing to BaseResponseData; it serves as the delete call's cast target.
 */
package com.aldanor.baby.network.si.album.deletepic;

import com.aldanor.baby.network.BaseResponseData;

public class AlbumDeletePicResponseData extends BaseResponseData
{
}
