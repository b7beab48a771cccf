/*
 * Helpers that read and write the device media database: one resolves a content URI to a file
 * path, one broadcasts a media-scan request for a new photo file, and one saves a thumbnail row
 * for an image. The thumbnail save looks for an existing external mini thumbnail row for the image
 * and updates it, and it inserts a new row only when none is found. Each database method catches
 * its own exceptions and returns null on failure.
 */
package com.aldanor.baby.util.systemimage;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

public final class ImageDatabaseHelper {
    private static final String kSelectionBucketGroupById = "1=1) group by (bucket_id";
    private static final String kSelectionBucketId = "bucket_id=?";
    public static final String kSelectionImageId = "_id=?";

    /**
     * 获取本地指定内容(图片或者视频)的绝对路径
     */
    @Nullable
    public static String getImagePathByUri(@NonNull Context context, @NonNull Uri uri) {
        Cursor cursor = null;
        String path = null;

        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        try {
            // Reads only the DATA column and returns the first row's value; it gives null when
            // there are no rows, the cursor is null, or the query throws.
            cursor = context.getContentResolver().query(uri, filePathColumn,  null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int filePathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                path = cursor.getString(filePathIndex);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return path;
    }

    /**
     * 添加一张照片到系统相册数据库
     * @param pContext  context
     * @param photoPath The path of photo
     */
    public static void addPhotoToSystemGallery(@NonNull Context pContext, @NonNull String photoPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(photoPath);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        pContext.sendBroadcast(mediaScanIntent);
    }

    /************************************************************************************/
    //存储Thumbnails到系统媒体数据库
    /** 查询缩略图类型：MINI_KIND */
    private static final int kThumbnailKind = 1;
    private static final Uri kUriExternalThumbnail = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
    private static final String[] kProjectionthumbnailIdDate = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.DATA};
    private static final String kSelectionThumbnailIdKind = MediaStore.Images.Thumbnails.IMAGE_ID + "=? and " + MediaStore.Images.Thumbnails.KIND+ "=?";

    private static final String[] kProjectionVideoThumbnailIdDate = {MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA};
    private static final String kSelectionVideoThumbnailIdKind = MediaStore.Video.Thumbnails.VIDEO_ID + "=? and " + MediaStore.Video.Thumbnails.KIND+ "=?";

    public static Uri storeThumbnailWithDatabase(Context context,
                                                 long image_id,
                                                 final ContentValues values)
    {

        // Stays null, and is returned as null, if the query, update or insert throws.
        Uri uri = null;
        // 构建查询语句
        String[] args_query = {image_id + "", kThumbnailKind + ""};
        Cursor cursor = null;
        // 构建返回游标
        try {
            // The lookup uses the mini thumbnail kind, so only that kind of existing row is
            // updated; rows of other kinds are left alone and a new row is inserted.
            cursor = context.getContentResolver().query(kUriExternalThumbnail,
                    kProjectionthumbnailIdDate, kSelectionThumbnailIdKind, args_query, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is updated, keyed by its own _id, so any duplicate
                // rows for the same image and kind stay untouched.
                long thumbnail_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID)); // Return the thumbnail indexing
                context.getContentResolver().update(kUriExternalThumbnail,
                        values, MediaStore.Images.Thumbnails._ID + "=?", new String[]{thumbnail_id + ""}); // Update the thumbnail cache if it already exists.
                // The URI is built from the existing row id, e.g. id 42 gives the external
                // thumbnails URI with "/42" appended.
                uri = ContentUris.withAppendedId(kUriExternalThumbnail, thumbnail_id);
            } else {
                // When no row exists, the URI returned is the one the provider gives for the
                // inserted row, which may be null if the insert is rejected.
                uri = context.getContentResolver().insert(kUriExternalThumbnail, values);
            }
            return uri;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }

    /************************************************************************************/
    private static final Uri kUriInternal = MediaStore.Images.Media.INTERNAL_CONTENT_URI;//内部存储器的内容URI
    private static final Uri kUriExternal = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;//外部存储器的内容URI
    private static final String[] kProjectionBucket = {"count(*) as count ", MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME ,
            MediaStore.Images.Media.DATA
    }; /* Projection of bucket info */


}
