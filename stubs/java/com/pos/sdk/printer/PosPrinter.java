/*
 * Stand-in for part of the POS device SDK (com.pos.sdk, not served by any registry; the rest of the SDK is in src/main/java/com/pos/sdk), written from the calls there.
 * PosPrinter is the device's thermal printer. There is one printer when the device's printer
 * service is registered. This stand-in keeps the raw lines the app sends; print() moves the
 * cache to the printed jobs and reports the job finished, paper feeds count as printed lines.
 */
package com.pos.sdk.printer;

import android.os.ServiceManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PosPrinter {

    /** Print width of the 58 mm head in pixels (8 dots per mm). */
    private static final int PIXEL_X = 384;

    public interface EventListener {
        void onError(PosPrinter printer, int what, int extra);

        void onInfo(PosPrinter printer, int what, int extra);

        void onCursorChanged(PosPrinter printer, int x, int y, int width, int height);
    }

    public static class Parameters {
        private int printGray;

        public int getPrintGray() {
            return printGray;
        }

        public void setPrintGray(int printGray) {
            this.printGray = printGray;
        }
    }

    private final ByteArrayOutputStream cache = new ByteArrayOutputStream();
    private final List<byte[]> printed = new ArrayList<>();
    private Parameters parameters = new Parameters();
    private EventListener listener;
    private int state;
    private int beforePixLineCnt;
    private int totalPixLineCnt;

    private PosPrinter() {
    }

    public static int getNumberOfPrinters() {
        return ServiceManager.getService("com.pos.service.printer") != null ? 1 : 0;
    }

    public static void getPrinterInfo(int id, PosPrinterInfo info) {
        info.mHavePaper = getNumberOfPrinters() > id ? 1 : 0;
        info.mPixelX = PIXEL_X;
    }

    public static PosPrinter open(int id) {
        return new PosPrinter();
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public void setOnEventListener(EventListener listener) {
        this.listener = listener;
    }

    public synchronized void addRawDataToCache(byte[] data) {
        cache.write(data, 0, data.length);
        state = 0;
    }

    public synchronized void cleanCache() {
        cache.reset();
    }

    public synchronized void print() {
        byte[] job = cache.toByteArray();
        cache.reset();
        printed.add(job);
        beforePixLineCnt = totalPixLineCnt;
        totalPixLineCnt += job.length * 8 / PIXEL_X;
        state = 1;
        if (listener != null) {
            listener.onInfo(this, 0, 0);
        }
    }

    public synchronized void setPrintCtrlFeed(int pixelLines) {
        beforePixLineCnt = totalPixLineCnt;
        totalPixLineCnt += pixelLines;
    }

    public synchronized void getPrintStateInfo(PosPrintStateInfo info) {
        info.mState = state;
    }

    public synchronized int getBeforePixLineCnt() {
        return beforePixLineCnt;
    }

    public synchronized int getTotalPixLineCnt() {
        return totalPixLineCnt;
    }

    /** The jobs printed so far, as the raw bitmaps the app sent. */
    public synchronized List<byte[]> getPrintedJobs() {
        return new ArrayList<>(printed);
    }
}
