/*
 * Reads the device media database for images. getAllImage first runs one grouped query per storage
 * volume (internal, then external) to get each bucket with its image count, then queries each
 * bucket's images newest-modified first and keeps only those whose path lies under the external
 * storage DCIM directory. Each kept row is turned into an ImageItem, and its thumbnail path is
 * fetched with a separate query. Every query catches and prints its own exceptions, so a failure
 * yields an empty or partial list rather than an exception. The helpers hold no state beyond
 * static constants, so they can be called in any order.
 */
package com.aldanor.baby.util.systemimage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.format.Time;

import java.util.ArrayList;

/**
 * 本地相册数据库查询接口类
 */
public final class ImageDataHelper {

    /**
     * 一个内部类，用来封装图像Item信息
     */
    public static class ImageItem {
        private long mImageId;                             //< 图像ID, Unique Integer primary
        private long mBucketId;                            //< 图像关联的相册ID(BUCKET_ID)
        private long mSize;                                //< 图像大小(Byte)
        /**
         * Holds milliseconds since the epoch, because the loader multiplies the media database's
         * seconds value by 1000 before storing it.
         */
        private long mDateAdded;                           //< 图像添加时间()
        /**
         * Also milliseconds, scaled by 1000 the same way as mDateAdded; mTime is built from this
         * value.
         */
        private long mDateModified;                        //< 图像修改时间()
        /**
         * Filled from the ORIENTATION column, so it is the rotation in degrees that the media
         * database records for the image.
         */
        private int mDegree;                               //< 此图像是否旋转, 如果未旋转degree = 0
        private String mBucketName;                        //< 图像关联的相册名称
        private String mPath;                              //< 图像路径
        private String mDisplayName;                       //< 显示的名称
        private String mTitle;                             //< 标题
        private String mImageMimeType;                     //< 图像MIME类型
        private String mThumbnailPath;                     //< 图像缩略图路径
        /**
         * A UTC Time set from the modification timestamp, not the added timestamp.
         */
        private Time mTime;                                //< 图像时间
        /**
         * Set to the volume collection URI the item was queried from, shared by every item of that
         * volume, not a per-image content URI.
         */
        private Uri mUri;                                  //< 图像的Content Uri地址

        public long getImageId() {
            return mImageId;
        }

        public void setImageId(long imageId) {
            this.mImageId = imageId;
        }

        public final long getBucketId() {
            return mBucketId;
        }

        public void setBucketId(long bucketId) {
            this.mBucketId = bucketId;
        }

        public final long getSize() {
            return mSize;
        }

        public void setSize(long size) {
            this.mSize = size;
        }

        public final long getDateAdded() {
            return mDateAdded;
        }

        public void setDateAdded(long dateAdded) {
            this.mDateAdded = dateAdded;
        }

        public final long getDateModified() {
            return mDateModified;
        }

        public void setDateModified(long dateModified) {
            this.mDateModified = dateModified;
        }

        public final int getDegree() {
            return mDegree;
        }

        public void setmDegree(int mDegree) {
            this.mDegree = mDegree;
        }

        public final String getmBucketName() {
            return mBucketName;
        }

        public void setBucketName(@NonNull String bucketName) {
            this.mBucketName = bucketName;
        }

        public final String getPath() {
            return mPath;
        }

        public void setPath(@NonNull String path) {
            this.mPath = path;
        }

        public final String getDisplayName() {
            return mDisplayName;
        }

        public void setDisplayName(@NonNull String displayName) {
            this.mDisplayName = displayName;
        }

        public final String getTitle() {
            return mTitle;
        }

        public void setmTitle(String title) {
            this.mTitle = title;
        }

        public final String getImageMimeType() {
            return mImageMimeType;
        }

        public void setImageMimeType(@NonNull String imageMimeType) {
            this.mImageMimeType = imageMimeType;
        }

        public final String getThumbnailPath() {
            return mThumbnailPath;
        }

        public void setThumbnailPath(@NonNull String thumbnailPath) {
            this.mThumbnailPath = thumbnailPath;
        }

        public final Time getTime() {
            return mTime;
        }

        public void setTime(@NonNull Time time) {
            this.mTime = time;
        }

        public final Uri getUri() {
            return mUri;
        }

        public void setUri(@NonNull Uri uri) {
            this.mUri = uri;
        }

        /**
         * Field-by-field assignment, so rhs and this end up sharing the same Time and Uri objects;
         * mutating the copied mTime also changes rhs.
         */
        public void copy(ImageItem rhs) {
            mImageId = rhs.mImageId;
            mBucketId = rhs.mBucketId;
            mSize = rhs.mSize;
            mDateAdded = rhs.mDateAdded;
            mDateModified = rhs.mDateModified;
            mDegree = rhs.mDegree;
            mBucketName = rhs.mBucketName;
            mPath = rhs.mPath;
            mDisplayName = rhs.mDisplayName;
            mTitle = rhs.mTitle;
            mImageMimeType = rhs.mImageMimeType;
            mThumbnailPath = rhs.mThumbnailPath;
            mTime = rhs.mTime;
            mUri = rhs.mUri;
        }
    }

    /**
     * 一个内部类，用来封装相册信息
     */
    public static class ImageItemBucket {
        private long mBucketId;                            //< 图像关联的相册ID(BUCKET_ID)
        /**
         * Comes from the count(*) column of the grouped query, so it counts every image in the
         * bucket, including those outside DCIM that the item loader later drops.
         */
        private int mCount;                                //< 图像个数
        private String mBucketName;                        //< 图像关联的相册名称
        /**
         * Filled from DATA in a grouped row, so it is the file path of one image in the bucket,
         * not the folder path.
         */
        private String mBucketPath;                        //< 图像相册路径
        /**
         * The volume collection URI the bucket was found in; getAllImage passes it back so the
         * images are queried on the same volume.
         */
        private Uri mUri;                                  //< 图像的Content Uri地址, Store in database
        public final long getBucketId() {
            return mBucketId;
        }

        public void setBucketId(long bucketId) {
            this.mBucketId = bucketId;
        }

        public final int getCount() {
            return mCount;
        }

        public void setCount(int count) {
            this.mCount = count;
        }

        public final String getBucketName() {
            return mBucketName;
        }

        public void setBucketName(String bucketName) {
            this.mBucketName = bucketName;
        }

        public final String getBucketPath() {
            return mBucketPath;
        }

        public void setBucketPath(String bucketPath) {
            this.mBucketPath = bucketPath;
        }

        public final Uri getUri() {
            return mUri;
        }

        public void setUri(Uri uri) {
            this.mUri = uri;
        }
    }

    /**
     * 获取本地的所有图像
     * @param context Context
     * @return         List of images
     */
    public static ArrayList<ImageItem> getAllImage(Context context) {
        // Asks each bucket for rows 0 to count, so every image of the bucket is read, but only the
        // DCIM ones reach the result, in bucket order and newest-modified first within each
        // bucket.
        ArrayList<ImageItem> result = new ArrayList<>();

        ArrayList<ImageItemBucket> bucketList = getImageItemBucketList(context);
        for (ImageItemBucket bucket : bucketList) {
            ArrayList<ImageItem> temp = getCameraImageItemListByBucketId(
                    context, bucket.getUri(), bucket.getBucketId(), 0, bucket.getCount());
            result.addAll(temp);
        }

        return result;
    }

    /************************************************************************************/

    private static final Uri kUriImageInternal = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
    private static final Uri kUriImageExternal = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri kUriThumbnailInternal = MediaStore.Images.Thumbnails.INTERNAL_CONTENT_URI;
    private static final Uri kUriThumbnailExternal = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;

    /**
     * The alias "count" is what _getImageItemBucketArrayList looks up to read the per-bucket image
     * total.
     */
    private static final String[] kProjectionBucket = new String[]{
            "count(*) as count ",
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    }; /* Projection of bucket info */
    private static final String[] kProjectionThumbnailIdData = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.DATA};
    /**
     * The provider wraps the selection in parentheses, so this text becomes "(1=1) group by
     * (bucket_id)" and the query returns one row per bucket instead of one per image.
     */
    private static final String kSelectionBucketGroupById = "1=1) group by (bucket_id";
    private static final String kSelectionBucketId = "bucket_id=?";

    /**
     * 获取系统相册列表，注意很多APP有自己的相册
     * @param context         context
     * @return               list of album
     */
    public static ArrayList<ImageItemBucket> getImageItemBucketList(Context context) {
        // Internal-volume buckets come first in the list, followed by external ones; each keeps
        // the URI of the volume it came from.
        ArrayList<ImageItemBucket> buckets = new ArrayList<>();
        ArrayList<ImageItemBucket> internal = _getImageItemBucketArrayList(context, kUriImageInternal);
        buckets.addAll(internal);
        ArrayList<ImageItemBucket> external = _getImageItemBucketArrayList(context, kUriImageExternal);
        buckets.addAll(external);
        return buckets;
    }

    /**
     * 从给定URI查询文件信息统计
     * @param context Context
     * @param where   Uri
     * @return         文件列表
     * Important: Use kSelectionBucketGroupById
     */
    private static ArrayList<ImageItemBucket> _getImageItemBucketArrayList(Context context, Uri where) {
        Cursor cursor = null;
        ArrayList<ImageItemBucket> imageItemBuckets = new ArrayList<>();

        try {
            // Must use kSelectionBucketGroupById together with kProjectionBucket; without the
            // GROUP BY, count(*) would collapse the whole table into a single row.
            cursor =  context.getContentResolver().query(where, kProjectionBucket, kSelectionBucketGroupById, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int colIndexBucketId = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                final int colIndexBucketName = cursor.getColumnIndex( MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                final int colIndexBucketPath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // Matches the alias declared in kProjectionBucket; if that alias changes, this
                // index becomes -1 and reading the count fails.
                final int colIndexCount = cursor.getColumnIndex("count");
                do {
                    ImageItemBucket bucket = new ImageItemBucket();
                    // Records which volume the bucket came from so later image queries target the
                    // same collection.
                    bucket.setUri(where);

                    long bucketId = cursor.getLong(colIndexBucketId);
                    bucket.setBucketId(bucketId);

                    int count = cursor.getInt(colIndexCount);
                    bucket.setCount(count);

                    String bucketName = cursor.getString(colIndexBucketName);
                    if (bucketName != null){
                        bucket.setBucketName(bucketName);
                    }

                    String bucketPath = cursor.getString(colIndexBucketPath);
                    if (bucketPath != null){
                        bucket.setBucketPath(bucketPath);
                    }
                    imageItemBuckets.add(bucket);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            // Buckets parsed before the failure stay in the list, so the caller may get a partial
            // result.
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return imageItemBuckets;
    }

    /************************************************************************************/

    /**
     * 外部存储器内容URI
     */
    private static final Uri kUriExternalThumbnail = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;

    /**
     * 构建字段映射
     */
    private static final String[] kProjectionthumbnailIdDate = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.DATA};
    /**
     * Takes two arguments in order, the image id and then the thumbnail kind.
     */
    private static final String kSelectionThumbnailIdKind = MediaStore.Images.Thumbnails.IMAGE_ID + "=? and " + MediaStore.Images.Thumbnails.KIND+ "=?";

    /**
     * Built from the external storage root, e.g. "/storage/emulated/0" gives
     * "/storage/emulated/0/DCIM/", and matched as a substring of each image path.
     */
    private static final String CAMERA_DIRECTORY = Environment.getExternalStorageDirectory()+"/DCIM/";
    public static ArrayList<ImageItem> getCameraImageItemListByBucketId(Context context,
                                                                        Uri medialUri,
                                                                        long bucketId,
                                                                        long startPosition,
                                                                        long size)
    {
        ArrayList<ImageItem> list = new ArrayList<>();
        // Despite its name, this is the selection argument for "bucket_id=?", not a column
        // projection; the null projection in the query returns all columns.
        String[] projection = {Long.toString(bucketId)};

        Cursor cursor = null;
        try {
            // The paging clause is appended to the sort order, e.g. start 0 and size 25 give
            // "date_modified DESC limit 0,25". Rows later dropped by the DCIM filter still use up
            // the window, so fewer than size items may come back.
            cursor = context.getContentResolver().query(medialUri, null, kSelectionBucketId,
                    projection, MediaStore.Images.Media.DATE_MODIFIED + " DESC" + " limit " + startPosition + "," +size);
            if (cursor != null && cursor.moveToFirst()) {
                final int colIndexId = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                final int colIndexBucketName = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                final int colIndexSize = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                final int colIndexDateAdded = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                final int colIndexDateModified = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);
                final int colIndexPath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                final int colIndexDisplayName = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                final int colIndexTitle = cursor.getColumnIndex(MediaStore.Images.Media.TITLE);
                final int colIndexImageMimeType = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
                final int colIndexOrientation = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);

                do {
                    ImageItem item = new ImageItem();
                    item.setUri(medialUri);
                    item.setBucketId(bucketId);
                    long id = cursor.getLong(colIndexId);
                    item.setImageId(id);
                    String path = cursor.getString(colIndexPath);
                    // 只保留相机目录(DCIM)下的图像
                    if (path != null && path.contains(CAMERA_DIRECTORY)) {
                        item.setPath(path);
                        // Runs one extra query per kept image and always looks in the external
                        // thumbnail table; the path is null when no mini thumbnail row exists.
                        String thumbnailPath = _getThumbnailPath(context, id, MediaStore.Images.Thumbnails.MINI_KIND);
                        item.setThumbnailPath(thumbnailPath);
                        String bucketName = cursor.getString(colIndexBucketName);
                        if (bucketName != null) {
                            item.setBucketName(bucketName);
                        }
                        long temp_size = cursor.getLong(colIndexSize);
                        item.setSize(temp_size);
                        long dateTemp = cursor.getLong(colIndexDateAdded);
                        // Converts seconds to milliseconds, e.g. 60 becomes 60000.
                        dateTemp = dateTemp * 1000;
                        item.setDateAdded(dateTemp);
                        // dateTemp is reused, so from here on it holds the modification time, and
                        // mTime is set from that rather than from the added time.
                        dateTemp = cursor.getLong(colIndexDateModified);
                        dateTemp = dateTemp * 1000;
                        item.setDateModified(dateTemp);
                        Time time = new Time(Time.TIMEZONE_UTC);
                        if (time != null){
                            time.set(dateTemp);
                            item.setTime(time);
                        }
                        String displayName = cursor.getString(colIndexDisplayName);
                        if (displayName != null) {
                            item.setDisplayName(displayName);
                        }
                        String title = cursor.getString(colIndexTitle);
                        if (title != null) {
                            item.setmTitle(title);
                        }
                        // Read as int; if the column is absent, its index is -1 and the exception
                        // ends the loop, keeping the items collected so far.
                        int degree = cursor.getInt(colIndexOrientation);
                        item.setmDegree(degree);
                        String imageMimeType = cursor.getString(colIndexImageMimeType);
                        if (imageMimeType != null) {
                            item.setImageMimeType(imageMimeType);
                        }
                        list.add(item);
                    }
                } while(cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 根据图像id查询缩略图
     * @param context context
     * @param image_id   image id
     * @param kind       缩略图类型
     * @return the thumbnail path
     */
    private static String _getThumbnailPath(Context context, long image_id, int kind) {
        // Returns the DATA path of the first thumbnail row that matches the image id and kind, or
        // null if there is no match, the cursor is null or the query throws.
        String thumbnail_path = null;
        Cursor cursor = null;
        // Both values are passed as strings because selection arguments bind as text, in the same
        // order as the two placeholders in kSelectionThumbnailIdKind.
        String[] args_query = { image_id + "", kind + ""}; /** 构建查询语句 */

        try {
            cursor = context.getContentResolver().query(
                    kUriExternalThumbnail, kProjectionthumbnailIdDate, kSelectionThumbnailIdKind, args_query, null ); /** 构建返回游标 */
            if (cursor != null && cursor.moveToFirst()) {
                int thumbnail_path_index = cursor. getColumnIndex (MediaStore. Images. Thumbnails. DATA ); /** 构建缩略图路径 */
                thumbnail_path = cursor. getString (thumbnail_path_index);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return thumbnail_path;
    }

}
