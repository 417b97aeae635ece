/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 * Holds the Logger the SDK writes to; nothing is logged until one is set.
 */
package com.ru.ingenico.android.arcus2.log;

public final class Log {

    private static volatile Logger logger;

    private Log() {
    }

    public static void setLogger(Logger logger) {
        Log.logger = logger;
    }

    static Logger getLogger() {
        return logger;
    }
}
