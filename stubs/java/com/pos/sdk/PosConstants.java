/*
 * Stand-in for part of the POS device SDK (com.pos.sdk, not served by any registry; the rest of the SDK is in src/main/java/com/pos/sdk), written from the calls there.
 * PosConstants.DEBUG switches the SDK's debug logging.
 */
package com.pos.sdk;

public final class PosConstants {

    public static final boolean DEBUG = false;

    private PosConstants() {
    }
}
