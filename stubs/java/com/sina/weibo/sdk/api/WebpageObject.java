// Stand-in for the Sina Weibo SDK's WebpageObject: a shared link (stubs/, not the vendor's code).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WebpageObject {

    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public String defaultText;
    public byte[] thumbData;

    /** Stores the picture as JPEG bytes in thumbData; null clears it. */
    public void setThumbImage(Bitmap pBitmap) {
        if (pBitmap == null) {
            thumbData = null;
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
