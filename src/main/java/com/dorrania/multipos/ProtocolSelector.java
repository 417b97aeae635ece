/*
 * Probes payment terminal libraries one at a time until one passes a connection test, then
 * installs that library in MultiPosDriver. setNextMode moves testMode to the next library and
 * calls testPos. testPos builds the adapter, starts it, waits for READY and runs testConnection.
 * Every failure path calls setNextMode again from an Rx callback, so the search runs as a chain of
 * asynchronous steps, not a loop. tryCount and timeout carry over from round to round, and
 * checkTries ends the search after the third round.
 */
package com.dorrania.multipos;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

class ProtocolSelector {
    private static final String TAG = "ProtocolSelector";

    private final MultiPosDriver multiPosDriver;
    private ProtocolSelectionCallback callback;
    private Disposable connectionDisposable;

    /**
     * startSelection never resets this, so a later selection carries on the rotation from wherever
     * the previous one stopped.
     */
    private Mode testMode = Mode.AUTO;

    /**
     * 1000 ms, used only in the first round. checkTries switches to SECOND_TIMEOUT (10000 ms), and
     * nothing in this class sets it back, so later selections on this instance also wait 10 s.
     */
    private final long FIRST_TIMEOUT = TimeUnit.SECONDS.toMillis(1);
    private final long SECOND_TIMEOUT = TimeUnit.SECONDS.toMillis(10);

    /**
     * Read on IO threads when testPos is reached from an Rx callback. It bounds both the wait for
     * READY and the connection test.
     */
    private volatile long timeout = FIRST_TIMEOUT;

    /**
     * Counts rounds, not single probes. It starts at 1, and checkTries raises it at the end of
     * each round.
     */
    private final AtomicInteger tryCount = new AtomicInteger(0);

    ProtocolSelector(MultiPosDriver multiPosDriver) {
        this.multiPosDriver = multiPosDriver;
    }

    void startSelection() {
        Timber.tag(TAG).i("startSelection");

        // Keeps any callback set by an earlier call. With no callback at all, a failed search only
        // logs.
        tryCount.set(1);
        setNextMode();
    }

    void startSelection(ProtocolSelectionCallback callback) {
        Timber.tag(TAG).i("startSelection with callback");

        this.callback = callback;

        tryCount.set(1);
        setNextMode();
    }

    /**
     * Only the READY-wait subscription is disposed here. A testConnection already in flight keeps
     * running, and its handlers call setNextMode unless MultiPosDriver.isStopped is set.
     */
    void stopSelection() {
        Timber.tag(TAG).i("stopSelection");
        if (connectionDisposable != null) {
            connectionDisposable.dispose();
        }
    }

    // CASTLES and LAN4GATE are skipped; after LAN4GATE a new round starts with INGENICO
    private void setNextMode() {
        // Each call probes one library. Trace starting from AUTO with tryCount 1: INGENICO,
        // SKYPOS, SBERBANK, then checkTries raises the count to 2 and the timeout to 10 s. The
        // second round raises it to 3. After the third round 3 exceeds 2 and selection fails, so
        // there are at most nine probes.
        switch (testMode) {
            case AUTO:
                testMode = Mode.INGENICO;
                break;
            case INGENICO:
                testMode = Mode.SKYPOS;
                break;
            case SKYPOS:
                testMode = Mode.SBERBANK;
                break;
            case SBERBANK:
                testMode = Mode.CASTLES;
                setNextMode();
                return;
            case CASTLES:
                testMode = Mode.LAN4GATE;
                setNextMode();
                return;
            case LAN4GATE:
                // Returning here ends the chain, and no further library is probed.
                if (!checkTries()) {
                    return;
                }

                testMode = Mode.INGENICO;
                break;
            default:
                break;
        }

        testPos(testMode);
    }

    private boolean checkTries() {
        // At a count of 3 the search gives up. The driver is stopped and the callback informed
        // only when a callback was given.
        if (tryCount.get() > 2) {
            Timber.tag(TAG).e("No terminal found");

            if (this.callback != null) {
                multiPosDriver.stop();
                callback.ProtocolSelectionFailed();
            }

            return false;
        } else {
            Timber.tag(TAG).i("TRY %s", tryCount.incrementAndGet());
        }
        timeout = SECOND_TIMEOUT;
        return true;
    }

    /**
     * The candidate is published as multiPosDriver.multipos before it is tested, so during
     * selection that field holds whichever library is being probed.
     */
    private void testPos(Mode mode) {
        Timber.tag(TAG).i("testPos %s, try %s", mode, tryCount);

        RxMultipos rxPos;
        try {
            rxPos = PosBuilder.getRxPos(multiPosDriver.getContext(), mode);
        } catch (Throwable e) {
            Timber.tag(TAG).e(e);
            if (!MultiPosDriver.isStopped) {
                setNextMode();
            }
            return;
        }

        Timber.tag(TAG).i("multipos %s", rxPos);
        multiPosDriver.multipos = rxPos;

        rxPos.setConfiguration(multiPosDriver.getConfiguration());
        // Bluetooth wins; the USB device is used only when no Bluetooth device is set.
        if (multiPosDriver.getBluetoothDevice() != null) {
            rxPos.setBluetoothDevice(multiPosDriver.getBluetoothDevice());
        } else {
            rxPos.setUsbDevice(multiPosDriver.getUsbDevice());
        }
        rxPos.start();

        // Polls the state every 100 ms. skipWhile holds back ticks until READY, so the timeout
        // fires when READY isn't reached within timeout, e.g. 1000 ms in round one.
        connectionDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .skipWhile(t -> rxPos.getState() != State.READY)
                .timeout(timeout, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(t -> {
                    // Runs on the first READY tick, and the same timeout bounds the test.
                    Disposable disposable = rxPos.testConnection()
                            .timeout(timeout, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .subscribe(transaction -> {
                                if (transaction.getResult() == Result.SUCCESS) {
                                    Timber.w("%s selected", mode);
                                    // Only on success does the driver take the candidate's state
                                    // stream, mode and READY state.
                                    multiPosDriver.setStateObservable(rxPos.getStateObservable());
                                    multiPosDriver.mode = mode;
                                    multiPosDriver.setState(State.READY);

                                    // Copying the field to a local means the null check and the
                                    // call use the same reference, even if startSelection replaces
                                    // the callback meanwhile.
                                    ProtocolSelectionCallback callback = this.callback;
                                    if (callback != null) {
                                        callback.ProtocolSelected(mode);
                                    }
                                } else {
                                    Timber.w("%s testing failed", mode);

                                    // The candidate is stopped before the next one is built.
                                    rxPos.stop();
                                    if (!MultiPosDriver.isStopped) {
                                        setNextMode();
                                    }
                                }
                            }, throwable -> {
                                Timber.w("Timeout or error in %s library", mode);

                                rxPos.stop();
                                if (!MultiPosDriver.isStopped) {
                                    setNextMode();
                                }
                            });

                    multiPosDriver.disposable.add(disposable);
                    // Ends the polling so that testConnection runs only once per candidate.
                    connectionDisposable.dispose();
                }, throwable -> {
                    // Reached when READY doesn't come within timeout, or on any error while
                    // polling.
                    Timber.w("Connection timeout for %s library", mode);

                    rxPos.stop();
                    if (!MultiPosDriver.isStopped) {
                        setNextMode();
                    }
                });

        // Registered with the driver's disposable as well as kept in connectionDisposable, which
        // stopSelection disposes.
        multiPosDriver.disposable.add(connectionDisposable);
    }
}
