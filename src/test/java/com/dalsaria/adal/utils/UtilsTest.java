/*
 * Uses Robolectric's shadows to capture what LogUtils logs and which notifications
 * NotificationUtils cancels. The first test expects error logs tagged with the class's full name,
 * carrying the exception's message or else Exception error. The second expects cancelling by id to
 * remove only the untagged notification, and cancelling by tag to remove only the tagged one.
 */
package com.dalsaria.adal.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/** LogUtils and NotificationUtils. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void logErrorExceptionLogsTheMessageOrExceptionError() {
        IllegalStateException withMessage = new IllegalStateException("sem rede");
        LogUtils.logErrorException(UtilsTest.class, withMessage);
        LogUtils.logErrorException(UtilsTest.class, new NullPointerException());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(UtilsTest.class.getName());
        assertEquals(2, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("sem rede", logs.get(0).msg);
        assertEquals(withMessage, logs.get(0).throwable);
        // A bare NullPointerException has no message, so the fallback text is logged.
        assertEquals("Exception error.", logs.get(1).msg);
    }

    @Test
    public void cancelNotificationCancelsOnlyThatIdAndTag() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager shadow = shadowOf(manager);
        manager.notify(1, new Notification());
        // Id 1 with a tag and id 1 without one are separate notifications, so three are posted.
        manager.notify("lota", 1, new Notification());
        manager.notify(2, new Notification());

        NotificationUtils.cancelNotification(context, 1);
        assertNull(shadow.getNotification(null, 1));
        assertNotNull(shadow.getNotification("lota", 1));
        // Only the untagged id 1 was removed: three down to two.
        assertEquals(2, shadow.size());

        NotificationUtils.cancelNotification(context, "lota", 1);
        assertNull(shadow.getNotification("lota", 1));
        assertNotNull(shadow.getNotification(null, 2));
        // Now only the untagged id 2 is left.
        assertEquals(1, shadow.size());
    }
}
