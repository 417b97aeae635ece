/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 * The terminal prints its slips through these callbacks of the cash register.
 */
package com.ru.ingenico.android.arcus2;

import android.graphics.Bitmap;

import com.ingenico.pclservice.Fonts;

public interface OnPrinterEventListener {

    enum Alignment {
        LEFT,
        CENTER,
        RIGHT
    }

    enum ScaleFactor {
        NORMAL,
        DOUBLE
    }

    void onPrintRawText(byte[] data, byte nt, Fonts font, Alignment alignment, ScaleFactor hsf,
                        ScaleFactor vsf, boolean emphasized, boolean underline);

    void onPrintText(String text);

    void onPrintText(String text, Fonts font, Alignment alignment, ScaleFactor hsf, ScaleFactor vsf,
                     boolean underline, boolean inverse);

    void onPrintImage(Bitmap image, Alignment alignment);

    void onFeedPaper(int lines);

    int onStartReceipt(int receiptType);

    void onEndReceipt();

    void onCutPaper();

    void onAddSignature();

    void onSignatureTimeoutExpired();

    void onSignatureCapture(int width, int height, Fonts font, int x, int y);
}
