/*
 * Converts a Bitmap to PNG bytes and can recycle the bitmap once it is compressed.
 */
package com.aldanor.baby.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 微信分享用的工具方法
 */
public class Util {

    /**
     * Bitmap压缩为PNG字节数组
     *
     * @param pBitmap      图片
     * @param pNeedRecycle 压缩后是否回收pBitmap
     * @return PNG数据
     */
    public static byte[] bmpToByteArray(final Bitmap pBitmap, final boolean pNeedRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output.
        pBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (pNeedRecycle) {
            pBitmap.recycle();
        }

        // The bytes are copied out before close; recycling above does not affect them because
        // compression has already finished.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
