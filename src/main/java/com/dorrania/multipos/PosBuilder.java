/*
 * Maps a Mode to the library adapter that MultiPosDriver starts. INGENICO, SKYPOS and SBERBANK go
 * to their singleton factories. CASTLES, LAN4GATE, UIC and AUTO yield null, so callers must be
 * ready for a null adapter.
 */
package com.dorrania.multipos;

import android.content.Context;

class PosBuilder {

    static RxMultipos getRxPos(Context context, Mode mode) {
        try {
            switch (mode) {
                case INGENICO:
                    return IngenicoSingleton.getIngenicoPos(context);
                case CASTLES:
                    return null;
                case LAN4GATE:
                    return null;
                case SKYPOS:
                    return SkySingleton.getSkyPos(context);
                case UIC:
                    return null;
                case SBERBANK:
                    return SberbankSingleton.getSberbankPos(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            throw e;
        }
        // Reached for AUTO, which has no case in the switch.
        return null;
    }

}
