/*
 * Cancels a posted notification through the system NotificationManager, found by its id and an
 * optional tag. The overload without a tag passes null, which targets notifications that were
 * posted without one.
 */
package com.dalsaria.adal.utils;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationUtils {

    private NotificationUtils() {
    }

    public static void cancelNotification(Context context, int idNotification) {
        internalCancelNotification(context, null, idNotification);
    }

    public static void cancelNotification(Context context, String tag, int idNotification) {
        internalCancelNotification(context, tag, idNotification);
    }

    private static void internalCancelNotification(Context context, String tag, int idNotification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(tag, idNotification);
    }

}
