// Stand-in for the WeChat SDK's WXMediaMessage: the shared content (stubs/, not the vendor's code).
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXMediaMessage {

    public WXWebpageObject mediaObject;
    public String title;
    public String description;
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
