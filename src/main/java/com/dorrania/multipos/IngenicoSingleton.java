/*
 * Caches one RxIngenicoPos for the process, created on the first call, and wraps it in a new
 * IngenicoRxAdapter on every call, so all adapters share one library instance.
 */
package com.dorrania.multipos;

import android.content.Context;

import com.dorrania.ingenicopos.RxIngenicoPos;

public class IngenicoSingleton {

    private static RxIngenicoPos ingenicoPos;

    static RxMultipos getIngenicoPos(Context context) {
        if (ingenicoPos == null) {
            // Only the first context creates the library, and later contexts reach only the
            // adapter.
            ingenicoPos = RxIngenicoPos.getRxIngenicoPos(context);
        }
        return new IngenicoRxAdapter(ingenicoPos, context);
    }
}
