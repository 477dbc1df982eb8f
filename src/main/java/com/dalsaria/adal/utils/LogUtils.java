/*
 * Logs a throwable at error level, tagged with the given class's full name, and uses fixed text
 * when the throwable has no message.
 */
package com.dalsaria.adal.utils;

import android.support.annotation.NonNull;
import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void logErrorException(@NonNull Class<?> clazz, @NonNull Throwable error) {
        String message = error.getMessage() == null ?  "Exception error." : error.getMessage();
        Log.e(clazz.getName(), message, error);
    }
}
