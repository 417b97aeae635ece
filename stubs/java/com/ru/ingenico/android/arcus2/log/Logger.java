/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 * The SDK logs through a Logger that the app may set with Log.setLogger.
 */
package com.ru.ingenico.android.arcus2.log;

public interface Logger {
    int v(String tag, String msg);

    int v(String tag, String msg, Throwable tr);

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable tr);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);

    int w(String tag, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

    int wtf(String tag, String msg);

    int wtf(String tag, Throwable tr);

    int wtf(String tag, String msg, Throwable tr);
}
