package com.aldanor.baby;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Test helper: the phone's media store, which the host (Robolectric) lacks. It answers the
 * "media" authority from an in-memory SQLite table of images (and an empty thumbnails table), the
 * way the platform's provider does, so the app's own queries run unchanged.
 */
public class MediaStoreProvider extends ContentProvider {

    private static int sAdded;

    private SQLiteDatabase mDb;

    /** Registers the provider for the "media" authority of the running test. */
    public static MediaStoreProvider install() {
        return Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY).get();
    }

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER, bucket_display_name TEXT,"
                + " _size INTEGER, date_added INTEGER, date_modified INTEGER, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, orientation INTEGER, is_pending INTEGER)");
        mDb.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER, kind INTEGER)");
        return true;
    }

    /** Adds a picture as the camera app would have: in bucket "Camera", newest last. */
    public Uri addImage(File file) {
        ContentValues values = new ContentValues();
        long now = System.currentTimeMillis() / 1000 + sAdded++;
        values.put("_data", file.getAbsolutePath());
        values.put("bucket_id", 1);
        values.put("bucket_display_name", "Camera");
        values.put("_size", file.length());
        values.put("date_added", now);
        values.put("date_modified", now);
        values.put("_display_name", file.getName());
        values.put("title", file.getName());
        values.put("mime_type", "image/jpeg");
        values.put("orientation", 0);
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static String table(Uri uri) {
        return uri.getPath().contains("/thumbnails") ? "thumbnails" : "images";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table(uri));
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            builder.appendWhere("_id=" + last);
        } else if ("internal".equals(uri.getPathSegments().get(0))) {
            builder.appendWhere("0=1"); // the phone's own volume: no pictures of the user
        }
        return builder.query(mDb, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, mDb.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mDb.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mDb.update(table(uri), values, selection, selectionArgs);
    }

    /** A new image's file (MediaStore.Images.Media.insertImage writes it), in the phone's Pictures. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + uri.getLastPathSegment() + ".jpg");
        file.getParentFile().mkdirs();
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        update(uri, values, "_id=?", new String[]{uri.getLastPathSegment()});
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
