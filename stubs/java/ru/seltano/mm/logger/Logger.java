/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * Logger writes the library's messages to the Android log.
 */
package ru.seltano.mm.logger;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
