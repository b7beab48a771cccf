/*
 * Writes image data to a file path and hands existing files to MediaScannerProxy for insertion
 * into the media store. Both saveImage overloads create the file if it is absent, overwrite its
 * contents, and return false on any exception, closing the stream in finally even after a failure.
 * scannerFileWithThumbnail only queues the path, so MediaScannerProxy must have been initialized
 * first or the call blocks.
 */
package com.aldanor.ssyjutil.util;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileHelper {
    public static boolean saveImage(@NonNull String savePath, @NonNull byte[] image) {
        boolean return_flag = true;
        FileOutputStream file_out_put_stream = null;
        try {
            File _savePathFile = new File(savePath);
            // createNewFile throws IOException when the parent directory does not exist; the catch
            // turns that into a false result.
            if (!_savePathFile.exists()) {
                _savePathFile.createNewFile();
            }
            // FileOutputStream truncates an existing file, so the old content is replaced, not
            // appended to.
            file_out_put_stream = new FileOutputStream(_savePathFile);
            file_out_put_stream.write(image);
            file_out_put_stream.flush();
        } catch (Exception e) {
            return_flag = false;
            e.printStackTrace();

        } finally {
            //释放资源
            if (file_out_put_stream != null) {
                try {
                    file_out_put_stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return return_flag;
    }

    public static boolean saveImage(@NonNull String savePath, @NonNull Bitmap bitmap) {
        boolean return_flag = true;
        FileOutputStream file_out_put_stream = null;
        try {
            File _savePathFile = new File(savePath);
            if (!_savePathFile.exists()) {
                _savePathFile.createNewFile();
            }
            file_out_put_stream =new FileOutputStream(_savePathFile);
            // Always encodes as JPEG at quality 100, whatever extension the path has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, file_out_put_stream);
            file_out_put_stream.flush();


        } catch (Exception e) {
            return_flag = false;
            e.printStackTrace();

        } finally {
            //释放资源
            if (file_out_put_stream != null) {
                try {
                    file_out_put_stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return return_flag;
    }

    public static boolean scannerFileWithThumbnail(@NonNull String path) {
        boolean returnFlag = true;
        File file = new File(path);
        // Returns false only for a missing file; true means the path was queued, not that
        // insertion into the media store succeeded.
        if (!file.exists()) {
            returnFlag = false;
        } else {
            MediaScannerProxy.getInstance().scannerImageGenerateThumbnail(path);
        }
        return returnFlag;
    }
}
