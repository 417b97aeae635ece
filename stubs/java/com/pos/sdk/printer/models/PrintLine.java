/*
 * Stand-in for part of the POS device SDK (com.pos.sdk, not served by any registry; the rest of the SDK is in src/main/java/com/pos/sdk), written from the calls there.
 * PrintLine: one line of a receipt layout, text (type 0) or image (type 1).
 */
package com.pos.sdk.printer.models;

public abstract class PrintLine {

    public static final int TEXT = 0;
    public static final int BITMAP = 1;

    private final int type;

    protected PrintLine(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
