/*
 * Stand-in for part of the POS device SDK (com.pos.sdk, not served by any registry; the rest of the SDK is in src/main/java/com/pos/sdk), written from the calls there.
 * TextPrintLine: a text line with its size in pixels, boldness and alignment (Gravity).
 */
package com.pos.sdk.printer.models;

import android.view.Gravity;

public class TextPrintLine extends PrintLine {

    private final String content;
    private final int size;
    private final boolean bold;
    private final int gravity;

    public TextPrintLine(String content) {
        this(content, 24, false, Gravity.START);
    }

    public TextPrintLine(String content, int size, boolean bold, int gravity) {
        super(TEXT);
        this.content = content;
        this.size = size;
        this.bold = bold;
        this.gravity = gravity;
    }

    public String getContent() {
        return content;
    }

    public int getSize() {
        return size;
    }

    public boolean isBold() {
        return bold;
    }

    public int getGravity() {
        return gravity;
    }
}
