/*
 * Base for scanner drivers: subclasses implement activate, release and getScannerMode and report
 * results through onRead and onError. These hand data to the single ScannerListener, posting to
 * the UI thread when the Context is an Activity and otherwise calling on the current thread; with
 * no listener set, events are dropped.
 */
package ru.zenlalio.qasl_reader_lib.hardware;

import android.app.Activity;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.view.KeyEvent;

public abstract class Scanner {
    private final Context context;
    private ScannerListener listener;

    public Context getContext() {
        return context;
    }

    public void setListener(ScannerListener listener) {
        this.listener = listener;
    }

    public Scanner(Context context) {
        this.context = context;
    }

    public void onPause(){
    }

    public void onResume(){
    }

    public abstract void release();
    public abstract void activate(UsbDevice device);

    public abstract boolean needKeyEvent();

    /**
     * The default returns true for every event without inspecting it.
     */
    public boolean onKeyEvent(KeyEvent event) {
        return true;
    }

    /**
     * data is final so the Runnable can capture it; the listener is read when the Runnable runs,
     * not when onRead is called.
     */
    public void onRead(final String data) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callOnRead(data);
                }
            });
        } else {
            callOnRead(data);
        }
    }
    private void callOnRead(String value) {
        // getScannerMode is asked at delivery time and passed along with each read.
        if(listener!=null) listener.onRead(value, getScannerMode());
    }

    public void onError(final String message) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callOnError(message);
                }
            });
        } else {
            callOnError(message);
        }
    }
    private void callOnError(String message) {
        if(listener!=null) listener.onError(message);
    }

    public abstract ScannerMode getScannerMode();

    public interface ScannerListener {
        void onRead(String data, ScannerMode scannerMode);
        void onError(String message);
    }

}
