/*
 * Stand-in for part of the POS device SDK (com.pos.sdk, not served by any registry; the rest of the SDK is in src/main/java/com/pos/sdk), written from the calls there.
 * PosPrintStateInfo is filled by PosPrinter.getPrintStateInfo: 0 idle or printing, 1 finished.
 */
package com.pos.sdk.printer;

public class PosPrintStateInfo {
    public int mState;
}
