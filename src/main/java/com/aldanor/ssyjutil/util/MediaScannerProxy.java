/*
 * Runs one background Looper thread that inserts image files into the system MediaStore.
 * initialize stores the Context and starts the thread. run prepares the Looper, creates the
 * handler under mHandlerLock, wakes any waiting callers, and then loops.
 * scannerImageGenerateThumbnail packs the path into a message, waits on the same lock until the
 * handler exists, and posts the message. Insertion therefore happens asynchronously on the worker
 * thread, and failures there are only printed.
 */
package com.aldanor.ssyjutil.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public class MediaScannerProxy extends Thread {
    /**
     * Message code that handleMessage maps to _addImage.
     */
    private static final int ACTION_TYPE_ADD_IMAGE = 1;


    private MediaScannerHandler mHandler = null;
    /**
     * Guards the creation of mHandler in run, and lets callers wait until it exists.
     */
    private final Object mHandlerLock = new Object();
    /**
     * Set by initialize before the thread starts, and read by the handler when it inserts images.
     */
    private Context mContext = null;
    private static MediaScannerProxy mInstance = null;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static final synchronized MediaScannerProxy getInstance() {
        if (null == mInstance) {
            mInstance = new MediaScannerProxy();
        }
        return mInstance;
    }

    public boolean initialize( @NonNull Context context) {
        mContext = context;

        // A Thread may be started only once, so start is skipped while the worker is already
        // running.
        if (!isAlive()) {
            start();
        }
        return true;
    }

    public boolean uninitialize() {
        return true;
    }


    public void scannerImageGenerateThumbnail(@NonNull String path) {
        Message msg = new Message();
        msg.what = ACTION_TYPE_ADD_IMAGE;
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        msg.setData(bundle);
        // Requires initialize to have run; waits until the worker thread has created mHandler in
        // run.
        synchronized (mHandlerLock) {
            // The loop rechecks after each wake-up, because wait can return before notifyAll has
            // been called.
            while (null == mHandler) {
                try {
                    mHandlerLock.wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and drops the message instead of posting it.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        // Sending outside the lock works because run assigns mHandler once and never clears it.
        mHandler.sendMessage(msg);
    }

    @Override
    public void run() {
        Looper.prepare();

        synchronized (mHandlerLock) {
            if (null == mHandler) {
                // Created on this thread after Looper.prepare, so the handler binds to this
                // thread's Looper and handleMessage runs here.
                mHandler = new MediaScannerHandler(mContext);
            }
            mHandlerLock.notifyAll();
        }
        // Blocks, dispatching queued messages on this thread for as long as the Looper runs.
        Looper.loop();
    }


    private class MediaScannerHandler extends Handler {
        public MediaScannerHandler(@NonNull Context context) {

        }

        @Override
        public void handleMessage(Message msg) {
            int action = msg.what;

            // Message codes other than ACTION_TYPE_ADD_IMAGE fall through to the base
            // handleMessage without any action.
            switch (action) {
                case ACTION_TYPE_ADD_IMAGE:
                {
                    try {
                        Bundle bundle = msg.getData();
                        String path = bundle.getString("path");
                        _addImage(path);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                }
            }
            super.handleMessage(msg);
        }

        private void _addImage(@NonNull String path) {
            File file = new File(path);

            // A file deleted after it was queued is silently skipped.
            if (file.exists()) {
                try {
                    // Uses the outer mContext, not the constructor argument, and passes the file
                    // name as both the title and the description of the new MediaStore entry.
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                            file.getAbsolutePath(), file.getName(), file.getName());

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
