/*
 * Decodes image files from local paths into Bitmaps and returns null instead of throwing when the
 * file is missing or memory runs out. getLocalBitmap decodes the whole image at full size from a
 * stream. decodeBitmapInSimpleSize first reads only the image bounds, then picks a power-of-two
 * sample size that shrinks the image toward the given maximum side length before decoding.
 */
package com.aldanor.ssyjutil.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 关于bitmap操作
 */
public final class CZBitmap {

    /**
     * 从SdCard中寻找图片
     */
    public static Bitmap getLocalBitmap(String pUrl) {
        // Stays null when the file is missing, memory runs out, or decodeStream cannot decode the
        // data.
        Bitmap returnBitmap = null;
        try {
            FileInputStream fs = new FileInputStream(pUrl);
            try {
                returnBitmap = BitmapFactory.decodeStream(fs);
            } finally {
                try {
                    // Closed in finally so the stream is released even if decoding throws.
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return returnBitmap;
    }

    /**
     * 以最省内存的方式读取本地图片
     *
     * @param file_path       图片文件路径
     * @param max_side_length 计算sample_size时参照的最大边长
     * @return 读取到的bitmap，失败时为null
     */
    public static final Bitmap decodeBitmapInSimpleSize(String file_path, int max_side_length) {
        Bitmap bitmap = null;
        try {
            // To know the OriginImage size
            BitmapFactory.Options opt_bounds = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel
            // memory is allocated; both stay -1 when the file cannot be decoded.
            opt_bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file_path, opt_bounds);
            int origin_width = opt_bounds.outWidth, origin_height = opt_bounds.outHeight;

            // get the bitmap
            if (origin_width != -1 && origin_height != -1) {
                // set the SampleSize
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // Scales only when a side exceeds the maximum; otherwise opt keeps the default
                // sample size of 1 and the image is decoded at full size.
                if (max_side_length < origin_width || max_side_length < origin_height) {
                    int new_width = max_side_length; // supposed origin_width > origin_height
                    // For a portrait image, the width is scaled so that the height maps to the
                    // maximum: 3000x4000 with a maximum of 1000 gives new_width 750, sample 4, and
                    // a 750x1000 result.
                    if (origin_width < origin_height) { // origin_height > max_side_length
                        new_width = (int) (1.0f * origin_width / origin_height * max_side_length);
                    }
                    // get the sample_size, then get the bitmap
                    int sample_size = (int) (origin_width / new_width), temme = 1;
                    // Rounds the sample size up to a power of two, so 3 becomes 4. The integer
                    // division truncates, so 2500x1000 with a maximum of 1000 gives a sample size
                    // of 2 and a width of 1250.
                    while (temme < sample_size) {
                        temme *= 2;
                    }
                    sample_size = temme;
                    opt.inSampleSize = sample_size;
                }

                bitmap = BitmapFactory.decodeFile(file_path, opt);
                Thread.sleep(10);
            }
        } catch (OutOfMemoryError e_out_of_memory) {
        } catch (Exception e) {
            e.toString();
        }
        return bitmap;
    }
}
