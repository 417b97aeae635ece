/*
 * Drives one payment terminal connection. It holds the selected USB or Bluetooth device and the
 * Mode, obtains USB permission when needed, then starts either protocol auto-selection or the
 * library that PosBuilder returns for the mode. Run state and terminal state live in static fields
 * and are republished through a PublishSubject, and setStateObservable feeds library states into
 * it. The device and mode setters work only while stopped, so the expected order is setMode and a
 * device setter, then start, later stop. The class also runs Bluetooth discovery and builds failed
 * or unsupported transactions.
 */
package com.dorrania.multipos;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

public class MultiPosDriver {
    private final WeakReference<Context> weakContext;
    /**
     * Derived from the class name, e.g.
     * "com.dorrania.multipos.MultiPosDriver.USB_PERMISSION", so the permission broadcast
     * matches this receiver's filter.
     */
    private final String ACTION_USB_PERMISSION = getClass().getName() + ".USB_PERMISSION";
    private final UsbManager usbManager;
    private final BluetoothAdapter bluetoothAdapter;
    private UsbDevice usbDevice;
    private BluetoothDevice bluetoothDevice;
    /**
     * Static and initially true. It gates the setters, start and stop, and the USB permission
     * receiver.
     */
    static boolean isStopped = true;
    private static final String TAG = "MultiPosDriver";
    /**
     * Static, so getState returns the last state set by any driver instance.
     */
    private static State state = State.STOPPED;
    Mode mode = Mode.AUTO;

    /**
     * A PublishSubject replays nothing, so a new subscriber sees only later states and must call
     * getState for the current one.
     */
    private final Subject<State> stateObservable = PublishSubject.create();
    private Disposable libReadyDisposable;
    RxMultipos multipos;
    private ProtocolSelector protocolSelector;
    private ProtocolSelectionCallback selectionCallback;
    private Bundle configuration;
    private static MultiPosDriver singleton;

    /**
     * Replaced on every start and disposed on stop.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Reacts only to the permission broadcast. Device attach and detach actions are also in the
     * filter, but they fall past the check and are ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                boolean allow = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // The library starts only if the driver is still running, permission was granted
                // and the broadcast names the selected device. Every other permission answer is
                // logged as denied.
                if (!isStopped && (usbDevice != null && allow && usbDevice.equals(MultiPosDriver.this.usbDevice))) {
                    startLibrary(selectionCallback);
                } else {
                    Timber.tag(TAG).e("USB permission denied for device: %s", usbDevice);
                }
            }
        }
    };

    /**
     * Lets the discovery-finished handler and stop each claim the receiver, so that only one of
     * them unregisters it.
     */
    private AtomicReference<BroadcastReceiver> bluetoothReceiver = new AtomicReference<BroadcastReceiver>();
    /**
     * volatile so that stop, running on another thread, sees the current latch and can release a
     * waiting discovery.
     */
    private volatile CountDownLatch discoveryLatch;

    private MultiPosDriver(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold on to an
        // activity.
        this.weakContext = new WeakReference<>(context.getApplicationContext());
        usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Method for getting an instance of Multipos
     *
     * @param context Context for driver creation
     * @return RxMultipos instance
     */
    public static RxMultipos getRxMultipos(Context context) {
        // The singleton is built from the first context only. Every call returns a new
        // RxMultiposImpl around that same driver.
        if (singleton == null) singleton = new MultiPosDriver(context.getApplicationContext());
        return new RxMultiposImpl(singleton);
    }

    Context getContext() {
        return weakContext.get();
    }

    boolean setUsbDevice(UsbDevice usbDevice) {
        Timber.tag(TAG).v("setDevice %s", usbDevice);
        if (!isStopped) {
            Timber.tag(TAG).v("setDevice abort cause running");
            return false;
        }
        this.usbDevice = usbDevice;
        // Choosing USB clears Bluetooth, and setBluetoothDevice does the reverse, so at most one
        // device is selected through these setters.
        bluetoothDevice = null;
        return true;
    }

    UsbDevice getUsbDevice() {
        return usbDevice;
    }

    List<UsbDevice> getUsbDevices() {
        // Returns a new list, so changing it does not affect the UsbManager map.
        return new ArrayList<>(usbManager.getDeviceList().values());
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public boolean setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        Timber.tag(TAG).v("setBluetoothDevice %s", bluetoothDevice);
        if (!isStopped) {
            Timber.tag(TAG).v("setBluetoothDevice abort cause running");
            return false;
        }
        this.bluetoothDevice = bluetoothDevice;
        usbDevice = null;
        return true;
    }

    private void enableBT() {
        //enable bluetooth if disabled
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            Timber.tag(TAG).v("enableBT");
            // Enabling is asynchronous, so the adapter may still be turning on when discovery is
            // attempted.
            bluetoothAdapter.enable();
        }
    }

    public Single<List<BluetoothDevice>> getBluetoothDevices() {
        Timber.tag(TAG).i("getBluetoothDevices");
        if (bluetoothAdapter == null) {
            // Without a Bluetooth adapter, an empty list is emitted at once and no discovery runs.
            return Single.just(new ArrayList<BluetoothDevice>());
        }

        // Subscribe on a background scheduler. findBluetoothDevices blocks the subscribing thread
        // until discovery ends, and the receiver it registers is called on the main thread.
        return Single.fromCallable(new Callable<List<BluetoothDevice>>() {
            @Override
            public List<BluetoothDevice> call() {
                return findBluetoothDevices();
            }
        });
    }

    private List<BluetoothDevice> findBluetoothDevices() {
        enableBT();
        // Synchronized because the receiver adds devices on its thread while the caller later
        // reads the list on another.
        final List<BluetoothDevice> devices = Collections.synchronizedList(new ArrayList<BluetoothDevice>());
        if (bluetoothAdapter == null) {
            return devices;
        }
        final CountDownLatch bluetoothLatch = new CountDownLatch(1);
        // Published so that stop can count the latch down and end a wait that is still in
        // progress.
        discoveryLatch = bluetoothLatch;

        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothDevice.ACTION_UUID);
        // Devices are appended in broadcast order without duplicate checks, so a device reported
        // twice appears twice.
        bluetoothReceiver = new AtomicReference<BroadcastReceiver>(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Timber.tag(TAG).d("Bluetooth discovery response received: %s", action);
                if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    Timber.tag(TAG).d("Discovery finished");
                    BroadcastReceiver rec = bluetoothReceiver.get();
                    if (rec != null) {
                        // The receiver is unregistered once discovery finishes, and only then is
                        // the waiting caller released.
                        weakContext.get().unregisterReceiver(rec);
                        bluetoothReceiver.set(null);
                    }
                    bluetoothLatch.countDown();
                } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    BluetoothDevice foundDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    devices.add(foundDevice);
                }
            }
        });
        weakContext.get().registerReceiver(bluetoothReceiver.get(), intentFilter);
        // If discovery cannot start, no finish broadcast will arrive, so the receiver is removed
        // and an empty list is returned instead of waiting.
        if (!bluetoothAdapter.startDiscovery()) {
            BroadcastReceiver rec = bluetoothReceiver.getAndSet(null);
            if (rec != null) weakContext.get().unregisterReceiver(rec);
            return devices;
        }
        try {
            // Waits until the finish broadcast arrives or stop releases the latch. On
            // interruption, the devices found so far are returned.
            bluetoothLatch.await();
        } catch (InterruptedException e) {
        }
        return devices;
    }

    boolean setMode(Mode mode) {
        Timber.tag(TAG).v("setMode %s", mode);
        if (!isStopped) {
            Timber.tag(TAG).v("setMode abort cause running");
            return false;
        }
        // checkMode rejects CASTLES and LAN4GATE and accepts every other mode, including AUTO.
        if (!Mode.checkMode(mode)) return false;
        this.mode = mode;

        return true;
    }

    Mode getMode() {
        return mode;
    }

    /**
     * Stores the configuration and passes it to the current terminal library, if any.
     *
     * @param configuration bundle of configuration params
     */
    public void setConfiguration(final Bundle configuration) {
        this.configuration = configuration;
        // Forwarding runs on the io scheduler, so a running library gets the bundle shortly
        // afterwards. After stop the composite is disposed and the forwarding is cancelled at
        // once, but the stored bundle is still applied by startLibrary at the next start.
        disposable.add(Completable.fromRunnable(new Runnable() {
            @Override
            public void run() {
                if (multipos != null) {
                    multipos.setConfiguration(configuration);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Action() {
            @Override
            public void run() {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Timber.e(throwable);
            }
        }));
    }

    public Bundle getConfiguration() {
        return configuration;
    }

    void start(ProtocolSelectionCallback callback) {
        Timber.tag(TAG).v("start");
        if (!isStopped) return;
        // A fresh composite is needed because stop disposed the previous one.
        disposable = new CompositeDisposable();
        isStopped = false;
        this.selectionCallback = callback;
        if (usbDevice != null) {
            IntentFilter intentFilter = new IntentFilter(ACTION_USB_PERMISSION);
            intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            // The receiver is registered whenever a USB device is set. stop unregisters it under
            // the same condition, and that stays in step because setUsbDevice refuses while
            // running.
            weakContext.get().registerReceiver(receiver, intentFilter);
            if (!usbManager.hasPermission(usbDevice)) {
                Timber.tag(TAG).v("permission needed");
                int flags = 0;
                // The system fills in the grant and device extras, so the intent must stay mutable;
                // FLAG_MUTABLE exists from API 31, where an explicit mutability flag is required.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
                } else {
                    flags = PendingIntent.FLAG_UPDATE_CURRENT;
                }
                // Naming this package keeps the broadcast inside the app. With request code 0 and
                // FLAG_UPDATE_CURRENT, repeated requests reuse one PendingIntent.
                PendingIntent permissionIntent = PendingIntent.getBroadcast(weakContext.get(), 0, new Intent(ACTION_USB_PERMISSION).setPackage(weakContext.get().getPackageName()), flags);
                usbManager.requestPermission(usbDevice, permissionIntent);
                // Startup resumes in the receiver once the user answers the permission prompt.
                return;
            }
        }
        if (bluetoothDevice != null) {
            enableBT();
        }
        startLibrary(callback);
    }

    void stop() {
        Timber.tag(TAG).v("stop");
        if (isStopped) return;
        // The library is stopped before subscriptions and receivers are released, so its final
        // work still has them available.
        stopLibrary();
        if (disposable != null) {
            disposable.dispose();
        }
        if (libReadyDisposable != null) libReadyDisposable.dispose();
        if (usbDevice != null) weakContext.get().unregisterReceiver(receiver);
        if (bluetoothDevice != null) {
            // getAndSet makes stop and the discovery-finished handler race safely. Whichever
            // claims the receiver unregisters it, and stop also releases any blocked discovery.
            BroadcastReceiver btReceiver = bluetoothReceiver.getAndSet(null);
            if (btReceiver != null) {
                weakContext.get().unregisterReceiver(btReceiver);
                CountDownLatch latch = discoveryLatch;
                if (latch != null) latch.countDown();
            }
        }
        if (protocolSelector != null) protocolSelector.stopSelection();
        // Marked stopped before STOPPED is published, so subscribers that query the driver see a
        // consistent state.
        isStopped = true;
        setState(State.STOPPED);
    }

    private void startLibrary(ProtocolSelectionCallback callback) {
        // A callback forces auto-selection even when a fixed mode is set.
        if (callback != null) {
            protocolSelector = new ProtocolSelector(this);
            protocolSelector.startSelection(callback);
            return;
        }
        switch (mode) {
            case AUTO:
                protocolSelector = new ProtocolSelector(this);
                protocolSelector.startSelection();
                break;
            default:
                // The library gets configuration, state wiring and the device before start is
                // called, so it begins fully set up.
                multipos = PosBuilder.getRxPos(weakContext.get(), mode);
                multipos.setConfiguration(configuration);
                setStateObservable(multipos.getStateObservable());
                // Bluetooth is checked first, so it would win if both devices were somehow set.
                if (bluetoothDevice != null) {
                    multipos.setBluetoothDevice(bluetoothDevice);
                } else if (usbDevice != null) {
                    multipos.setUsbDevice(usbDevice);
                }
                multipos.start();
                break;
        }
    }

    private void stopLibrary() {
        switch (mode) {
            default:
                break;
            // In AUTO mode nothing is stopped here, because stop ends the protocol selector
            // separately.
            case AUTO:
                break;
            case CASTLES:
            case LAN4GATE:
            case UIC:
            case INGENICO:
            case SKYPOS:
            case SBERBANK:
                if (multipos != null) multipos.stop();
                break;
        }
    }

    State getState() {
        return state;
    }

    void setState(State states) {
        Timber.tag(TAG).i("State: %s", states);
        state = states;
        stateObservable.onNext(state);
    }

    private boolean isReady() {
        // Ready means any state other than STOPPED and PERMISSION_DENIED, such as READY or
        // RUNNING.
        return state != State.STOPPED && state != State.PERMISSION_DENIED;
    }

    boolean checkUnReady() {
        // For example, a running driver whose state is PERMISSION_DENIED still counts as unready.
        return !isReady() || isStopped;
    }

    Observable<State> getStateObservable() {
        return stateObservable;
    }

    void setStateObservable(final Observable<State> driverObservable) {
        // The previous library subscription is dropped, so only one library feeds the driver's
        // state.
        if (libReadyDisposable != null) libReadyDisposable.dispose();
        libReadyDisposable = driverObservable.switchMap(new Function<State, ObservableSource<State>>() {
            @Override
            public ObservableSource<State> apply(State state) {
                // setState already emits the state, so together with the next line each library
                // state reaches subscribers twice.
                setState(state);
                stateObservable.onNext(state);
                // Each state re-subscribes to the library stream as the new inner source. Those
                // inner items go only to the empty subscriber.
                return driverObservable;
            }
        }).subscribe();
    }

    static Transaction getFailedTransaction(Type type) {
        Timber.tag(TAG).d("getFailedTransaction");
        Transaction transaction = new Transaction(type);
        // Carries only the type and FAILED, with every other field null.
        transaction.result = Result.FAILED;
        return transaction;
    }

    static Transaction getUnsupportedTransaction(Type type) {
        Timber.tag(TAG).d("getFailedTransaction");
        Transaction transaction = new Transaction(type);
        transaction.result = Result.UNSUPPORTED;
        // A fixed user-facing message marks every unsupported result.
        transaction.message = "Не поддерживается";
        return transaction;
    }
}
