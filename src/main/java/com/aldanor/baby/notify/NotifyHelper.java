/*
 * Posts and removes status-bar notifications through one cached NotificationManager.
 * notifyUploadFail builds an ongoing upload-failure notification and shows it under the caller's
 * id. cancelNotify removes that id later, and cancelAllNotify clears every notification the app
 * has posted.
 */
package com.aldanor.baby.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.aldanor.baby.R;

public class NotifyHelper {

    /**
     * Fetched lazily from the first Context passed in, then reused for every later call.
     */
    private static NotificationManager mNotificationManager;

    private static NotificationManager getNotificationManager(Context pContext) {
        if(mNotificationManager == null) {
            mNotificationManager = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }

    public static void notifyUploadFail(Context pContext, String pNotifyTitle,
                                        String pNotifyContent, int pNotifyId) {
        Bitmap _Bitmap = BitmapFactory.decodeResource(pContext.getResources(), R.mipmap.qq_baby);
        NotificationCompat.Builder _Builder = new NotificationCompat.Builder(pContext)
                .setLargeIcon(_Bitmap)
                .setSmallIcon(R.mipmap.cancel)
                .setContentTitle(pNotifyTitle)
                .setContentText(pNotifyContent)
                .setTicker(pContext.getString(R.string.notify_fail_warning))
                .addAction(R.mipmap.cancel, pContext.getString(R.string.notify_give_up), null)
                .addAction(R.mipmap.cancel, pContext.getString(R.string.notify_retry), null)
                .setAutoCancel(false)
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_ALL);

        // Posting again with the same id replaces the earlier notification instead of adding a
        // second one.
        getNotificationManager(pContext).notify(pNotifyId, _Builder.build());
    }

    public static void cancelAllNotify(Context pContext) {
        getNotificationManager(pContext).cancelAll();
    }

    public static void cancelNotify(Context pContext, int pNotifyId) {
        getNotificationManager(pContext).cancel(pNotifyId);
    }
}
