package com.aldanor.baby.network.si.album.addpics;

import com.aldanor.baby.network.BaseResponseData;

/**
 * Response for album/addPics; callers read nothing from it beyond what Func1NetSuccess checks.
 */
public class AlbumAddPicsResponseData extends BaseResponseData {
}
