// Stand-in for the old Aliyun OSS Android SDK's OSSFile: uploads a local file by copying it to
// <root>/<bucket>/<objectKey>, where root is the "baby.oss.root" system property or
// <java.io.tmpdir>/baby-oss, a folder that a local server stand-in serves (stubs/, not the vendor's code).
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the SDK, which sends the file to the OSS service, this stub copies it locally. The
 * federation token getter is only called to check that it gives a token; nothing is signed with
 * it. The background upload starts again from the first byte each time instead of resuming. The
 * copy is written to a ".part" file and then renamed over the target.
 */
public class OSSFile {

    private final OSSBucket mBucket;
    private final String mObjectKey;
    private String mUploadFilePath;
    private String mContentType;

    public OSSFile(OSSBucket pBucket, String pObjectKey) {
        mBucket = pBucket;
        mObjectKey = pObjectKey;
    }

    /**
     * The file is only checked when the upload runs.
     */
    public void setUploadFilePath(String pFilePath, String pContentType) {
        mUploadFilePath = pFilePath;
        mContentType = pContentType;
    }

    /**
     * Uploads on the calling thread; throws on failure.
     */
    public void upload() throws OSSException {
        store(null);
    }

    /**
     * Uploads on a new thread and reports to the callback from that thread.
     */
    public TaskHandler ResumableUploadInBackground(final SaveCallback pCallback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    store(pCallback);
                } catch (OSSException e) {
                    pCallback.onFailure(mObjectKey, e);
                    return;
                }
                pCallback.onSuccess(mObjectKey);
            }
        }, "oss-upload");
        thread.start();
        return new TaskHandler(thread);
    }

    private static File getRootFolder() {
        String root = System.getProperty("baby.oss.root");
        return root != null ? new File(root) : new File(System.getProperty("java.io.tmpdir"), "baby-oss");
    }

    private void store(SaveCallback pProgress) throws OSSException {
        if (mBucket.mTokenGetter != null) {
            try {
                if (mBucket.mTokenGetter.getFederationToken() == null)
                    throw new OSSException("no federation token for " + mObjectKey);
            } catch (RuntimeException e) {
                throw new OSSException("getting the federation token failed", e);
            }
        }
        if (mUploadFilePath == null)
            throw new OSSException("no upload file set for " + mObjectKey);
        File source = new File(mUploadFilePath);
        if (!source.isFile() || !source.canRead())
            throw new OSSException("cannot read " + mUploadFilePath);
        File bucketFolder = new File(getRootFolder(), mBucket.mName);
        File target = new File(bucketFolder, mObjectKey == null ? "" : mObjectKey);
        try {
            // the key must name a file inside the bucket folder
            if (mObjectKey == null || mObjectKey.isEmpty()
                    || !target.getCanonicalPath().startsWith(bucketFolder.getCanonicalPath() + File.separator))
                throw new OSSException("bad object key " + mObjectKey);
        } catch (IOException e) {
            throw new OSSException("bad object key " + mObjectKey, e);
        }
        File part = new File(target.getPath() + ".part");
        if (!target.getParentFile().isDirectory() && !target.getParentFile().mkdirs())
            throw new OSSException("cannot create " + target.getParent());
        int total = (int) source.length();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(part);
            byte[] buffer = new byte[8192];
            int done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (pProgress != null)
                    pProgress.onProgress(mObjectKey, done, total);
            }
        } catch (IOException e) {
            throw new OSSException("upload of " + mObjectKey + " failed", e);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        if (!part.renameTo(target)) {
            target.delete();
            if (!part.renameTo(target))
                throw new OSSException("cannot write " + target);
        }
    }

    private static void closeQuietly(java.io.Closeable pCloseable) {
        if (pCloseable != null) {
            try {
                pCloseable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
