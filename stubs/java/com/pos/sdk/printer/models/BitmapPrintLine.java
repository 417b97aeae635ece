/*
 * Stand-in for part of the POS device SDK (com.pos.sdk, not served by any registry; the rest of the SDK is in src/main/java/com/pos/sdk), written from the calls there.
 * BitmapPrintLine: an image line with its alignment (Gravity).
 */
package com.pos.sdk.printer.models;

import android.graphics.Bitmap;
import android.view.Gravity;

public class BitmapPrintLine extends PrintLine {

    private final Bitmap bitmap;
    private final int gravity;

    public BitmapPrintLine(Bitmap bitmap) {
        this(bitmap, Gravity.CENTER_HORIZONTAL);
    }

    public BitmapPrintLine(Bitmap bitmap, int gravity) {
        super(BITMAP);
        this.bitmap = bitmap;
        this.gravity = gravity;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getGravity() {
        return gravity;
    }
}
