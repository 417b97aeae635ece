package com.dorrania.multipos;

import android.content.Context;

import com.dorrania.sberbankpos.SberbankPos;
import com.dorrania.sberbankpos.SberbankPosDriver;

/**
 * Keeps a single {@link SberbankPos} instance and wraps it into {@link SberbankRxAdapter}
 * for use along with {@link MultiPosDriver}.
 */
public class SberbankSingleton {

    /**
     * Created on first use from the first Context passed. Later contexts reach only the adapter.
     */
    private static SberbankPos sberbankPos;

    /**
     * Returns a new adapter on every call, all sharing one SberbankPos.
     */
    static RxMultipos getSberbankPos(Context context) {
        if (sberbankPos == null) {
            sberbankPos = SberbankPosDriver.getSberbankPos(context);
        }
        return new SberbankRxAdapter(sberbankPos, context);
    }
}
