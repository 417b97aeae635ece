/*
 * Stand-in for part of the POS device SDK (com.pos.sdk, not served by any registry; the rest of the SDK is in src/main/java/com/pos/sdk), written from the calls there.
 * PosPrinterInfo is filled by PosPrinter.getPrinterInfo: paper presence and the print width in
 * pixels.
 */
package com.pos.sdk.printer;

public class PosPrinterInfo {
    public int mHavePaper;
    public int mPixelX;
}
