/*
 * Stand-in for part of the UCS "MM" terminal library (ru.seltano.mm, not served by any registry; the rest of the library is in src/main/java/ru/seltano/mm), written from the calls in ru/seltano/mm and ru/zenlalio/terminal/domain/ucs.
 * BaseUtil keeps the application context the library works with (set by UcsTerminal).
 */
package ru.seltano.mm;

import android.content.Context;

public class BaseUtil {

    private static volatile Context context;

    public static void setContext(Context context) {
        BaseUtil.context = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
