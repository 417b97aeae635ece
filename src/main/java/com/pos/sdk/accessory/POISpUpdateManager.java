/*
 * Lets callers configure an update of the SP firmware, start it through a system service looked up
 * by name, and receive the service's success, error and progress callbacks. Only one binder stub
 * is handed to the service: it is registered when the first local EventListener is added and
 * unregistered when the last one is removed. Callbacks arrive on binder threads and are only
 * turned into Messages there. A Handler then delivers them to every registered listener on the
 * looper picked when the singleton was built.
 */
package com.pos.sdk.accessory;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;

import java.util.ArrayList;
import java.util.Iterator;

public class POISpUpdateManager {

    private static final String TAG = "POISpUpdateManager";
    private static final boolean DEBUG = PosConstants.DEBUG;
    /**
     * Created eagerly during class initialization, so the looper chosen in the constructor belongs
     * to whichever thread first touched this class.
     */
    private static POISpUpdateManager mInstance = new POISpUpdateManager();

    /**
     * The single stub shared by all local listeners; the service only ever sees this one object,
     * never the EventListener instances.
     */
    private PosSPUpdateListener mSPUpdateListener;
    /**
     * Null when no looper was available at construction, in which case every service callback is
     * silently dropped.
     */
    private EventHandler mEventHandler;
    /**
     * Local subscribers, also used as the lock for registration and dispatch; duplicates and null
     * are kept out by registerListener.
     */
    private ArrayList<EventListener> mListeners = new ArrayList<EventListener>();

    /**
     * Message codes that tell EventHandler which EventListener method a queued callback maps to.
     */
    private static final int UPDATE_MSG_ONSUCCESS           = 1;
    private static final int UPDATE_MSG_ONERROR             = 2;
    private static final int UPDATE_MSG_ONPROGRESS_UPDATE   = 3;

    public interface EventListener {
        public void onSuccess(POISpUpdateManager manager, int arg1, int arg2);

        public void onError(POISpUpdateManager manager, int arg1, int arg2);

        public void onProgressUpdate(POISpUpdateManager manager, String progress);
    }

    /**
     * Prefers the constructing thread's looper so listeners run on that thread, falls back to the
     * main looper, and otherwise leaves no handler at all.
     */
    private POISpUpdateManager() {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        mSPUpdateListener = new PosSPUpdateListener();
    }

    public static POISpUpdateManager getDefault() {
        return mInstance;
    }

    /**
     * Looked up on every call rather than cached, so each request goes to whatever binder is
     * currently registered under that name.
     */
    private IPosSPUpdate getService() {
        return IPosSPUpdate.Stub.asInterface(ServiceManager.getService("com.pos.service.spupdate"));
    }

    /**
     * The value is passed through unchanged; a RemoteException is only printed, so the caller gets
     * no sign that the setting was not applied.
     */
    public void setUpdateMode(int param) {
        try {
            getService().setUpdateMode(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setNeedToVerify(int param) {
        try {
            getService().setNeedToVerify(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setReboot(int param) {
        try {
            getService().setReboot(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns no status. Callers that need to know how the update ended must have an EventListener
     * registered, because that is where the service's onSuccess and onError callbacks are
     * delivered.
     */
    public void updateSpFirmware(String path) {
        try {
            getService().updateSpFirmware(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void registerListener(EventListener listener) {
        synchronized (mListeners) {
            if (DEBUG) {
                PosLog.d(TAG, "registerListener listener= " + listener);
            }
            // Null and already-present listeners are ignored, with presence judged by equals, so
            // registering twice still needs only one unregister.
            if (listener != null && !mListeners.contains(listener)) {
                mListeners.add(listener);
                // Only the 0 to 1 transition registers the remote stub. If that remote call fails,
                // the listener stays in the list, and later additions do not retry because the
                // size is then above 1.
                if (mListeners.size() == 1) {
                    //first
                    try {
                        getService().registerListener(mSPUpdateListener);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Removal is not checked. Removing an absent listener while the list is empty repeats the
     * remote unregister call.
     */
    public void unregisterListener(EventListener listener) {
        if (DEBUG) {
            PosLog.d(TAG, "unregisterListener listener= " + listener);
        }
        synchronized (mListeners) {
            mListeners.remove(listener);
            if (mListeners.size() == 0) {
                //last
                try {
                    getService().unregisterListener(mSPUpdateListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Binder-thread side of the bridge: each method only packs its arguments into a Message, so no
     * listener code ever runs on a binder thread.
     */
    private class PosSPUpdateListener extends IPosSPUpdateListener.Stub {

        @Override
        public void onError(int arg1, int arg2) {
            Message msg;
            if (mEventHandler != null) {
                // The two ints travel in the Message's arg1 and arg2 fields and come back out
                // unchanged in handleMessage.
                msg = mEventHandler.obtainMessage(UPDATE_MSG_ONERROR, arg1, arg2);
                mEventHandler.sendMessage(msg);
            }
        }

        @Override
        public void onSuccess(int arg1, int arg2) throws RemoteException {
            Message msg;
            if (mEventHandler != null) {
                msg = mEventHandler.obtainMessage(UPDATE_MSG_ONSUCCESS, arg1, arg2);
                mEventHandler.sendMessage(msg);
            }
        }

        @Override
        public void onProgressUpdate(String progress) throws RemoteException {
            Message msg;
            if (mEventHandler != null) {
                // The progress string cannot fit in the int fields, so it is carried in obj and
                // cast back to String by the handler.
                msg = new Message();
                msg.what = UPDATE_MSG_ONPROGRESS_UPDATE;
                msg.obj = progress;
                mEventHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Non-static inner class, so it can read the outer mListeners and lock on it directly.
     */
    private class EventHandler extends Handler {

        /**
         * Passed to each listener as its manager argument; it is always the singleton, because the
         * only construction passes this.
         */
        private POISpUpdateManager mAccessoryManager;

        public EventHandler(POISpUpdateManager manager, Looper looper) {
            super(looper);
            this.mAccessoryManager = manager;
        }

        @Override
        public void handleMessage(Message msg) {

            // Message codes other than the three below fall through the switch and are ignored.
            switch (msg.what) {
                case UPDATE_MSG_ONSUCCESS:
                    synchronized (mListeners) {
                        // Iterates over a snapshot so that a listener that registers or
                        // unregisters during its callback does not disturb the loop. Because
                        // synchronized is reentrant, such a call on this same thread does not
                        // block.
                        Iterator<EventListener> iter = new ArrayList<EventListener>(mListeners).iterator();
                        while (iter.hasNext()) {
                            EventListener listener = iter.next();
                            try {
                                if (DEBUG) {
                                    PosLog.d(TAG, "onInfo listener= " + listener + ", msg.arg1= " + msg.arg1 + ", msg.arg2="
                                            + msg.arg2);
                                }
                                listener.onSuccess(mAccessoryManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onInfo failed", e);
                            }
                        }
                    }
                    break;
                case UPDATE_MSG_ONERROR:
                    synchronized (mListeners) {
                        Iterator<EventListener> iter = new ArrayList<EventListener>(mListeners).iterator();
                        while (iter.hasNext()) {
                            EventListener listener = iter.next();
                            try {
                                if (DEBUG) {
                                    PosLog.d(TAG, "onError listener= " + listener + ", msg.arg1= " + msg.arg1 + ", msg.arg2="
                                            + msg.arg2);
                                }
                                listener.onError(mAccessoryManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onError failed", e);
                            }
                        }
                    }
                    break;
                case UPDATE_MSG_ONPROGRESS_UPDATE:
                    synchronized (mListeners) {
                        Iterator<EventListener> iter = new ArrayList<EventListener>(mListeners).iterator();
                        while (iter.hasNext()) {
                            EventListener listener = iter.next();
                            try {
                                if (DEBUG) {
                                    PosLog.d(TAG, "onTransmitRawCmdRet listener= " + listener);
                                }
                                // The cast succeeds for every message queued under this code,
                                // because onProgressUpdate only ever places a String in obj.
                                listener.onProgressUpdate(mAccessoryManager, (String)msg.obj);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onTransmitRawCmdRet failed", e);
                            }
                        }
                    }
                    break;
            }
        }

    }
}
