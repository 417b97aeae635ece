/*
 * Adapts one IngenicoPos driver to RxJava 2. The static factories get a driver from IngenicoDriver
 * and wrap it. Lifecycle, state and direct-messaging calls pass straight through on the caller's
 * thread, and the terminal operations come back as deferred sources. Every member delegates to the
 * single ingenicoDriver field, so setDevice, start and stop act on the same driver that every
 * returned Single later calls.
 */
package com.dorrania.ingenicopos;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.dorrania.usbpos.State;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;

/**
 * Reactive wrapper over an IngenicoPos. Each terminal operation is deferred into a Single (a
 * Completable for directMessage, which has no result), so the driver call runs only when it is
 * subscribed, on the subscriber's thread or scheduler.
 */
public class RxIngenicoPos {
    /**
     * Assigned only in newInstance, which the getRxIngenicoPos factories call; no other shown code
     * sets it.
     */
    private IngenicoPos ingenicoDriver;

    private static RxIngenicoPos newInstance(IngenicoPos ingenicoDriver) {
        RxIngenicoPos rxPos = new RxIngenicoPos();
        rxPos.ingenicoDriver = ingenicoDriver;
        return rxPos;
    }

    /**
     * Wraps the driver IngenicoDriver returns for this context and device; the other overload
     * passes no device, and setDevice can supply one afterwards.
     */
    public static RxIngenicoPos getRxIngenicoPos(Context context, UsbDevice device) {
        return newInstance(IngenicoDriver.getIngenicoDriver(context, device));
    }

    public static RxIngenicoPos getRxIngenicoPos(Context context) {
        return newInstance(IngenicoDriver.getIngenicoDriver(context));
    }

    public void setDevice(UsbDevice device) {
        ingenicoDriver.setDevice(device);
    }

    public void start() {
        ingenicoDriver.start();
    }

    public void stop() {
        ingenicoDriver.stop();
    }

    public State getState() {
        return ingenicoDriver.getState();
    }

    /**
     * Passes the driver's observable through unchanged, so its threading and when it emits are
     * decided by the driver.
     */
    public Observable<State> getStateObservable() {
        return ingenicoDriver.getStateObservable();
    }

    public Observable<IngenicoDriver.Key> getDirectMessagingKeyObservable() {
        return ingenicoDriver.getDirectMessagingKeyObservable();
    }

    public boolean isDirectMessageAvailable() {
        return ingenicoDriver.isDirectMessageAvailable();
    }

    /**
     * fromCallable calls the driver again on each subscription, so subscribing twice starts two
     * payments; a driver exception reaches the subscriber as onError, and a null result becomes a
     * NullPointerException error.
     */
    public Single<Transaction> payment(BigDecimal amount) {
        return Single.fromCallable(() -> ingenicoDriver.payment(amount));
    }

    public Single<Transaction> reverseLatest() {
        return Single.fromCallable(() -> ingenicoDriver.reverseLatest());
    }

    public Single<Transaction> refund(BigDecimal amount, String rrn, Integer authCode) {
        return Single.fromCallable(() -> ingenicoDriver.refund(amount, rrn, authCode));
    }

    public Single<Transaction> cancel(BigDecimal amount, String rrn, Integer authCode) {
        return Single.fromCallable(() -> ingenicoDriver.cancel(amount, rrn, authCode));
    }

    public Single<Transaction> closeDay() {
        return Single.fromCallable(() -> ingenicoDriver.closeDay());
    }

    /**
     * Not deferred: runs at once on the calling thread, unlike the operations that return a
     * Single.
     */
    public void interrupt() {
        ingenicoDriver.interrupt();
    }

    public Single<Transaction> testConnect() {
        return Single.fromCallable(() -> ingenicoDriver.testConnect());
    }

    public Single<Transaction> openMenu() {
        return Single.fromCallable(() -> ingenicoDriver.openMenu());
    }

    public Single<Transaction> openAdminMenu() {
        return Single.fromCallable(() -> ingenicoDriver.openAdminMenu());
    }

    public Single<Transaction> clearTransactionLog() {
        return Single.fromCallable(() -> ingenicoDriver.clearTransactionLog());
    }

    public Single<Transaction> fullTransactionLog() {
        return Single.fromCallable(() -> ingenicoDriver.fullTransactionLog());
    }

    public Single<Transaction> shortReport() {
        return Single.fromCallable(() -> ingenicoDriver.shortReport());
    }

    public Single<Transaction> tmsSession() {
        return Single.fromCallable(() -> ingenicoDriver.tmsSession());
    }

    public Single<Transaction> activation() {
        return Single.fromCallable(() -> ingenicoDriver.activation());
    }

    /**
     * Completes when the driver call returns and signals onError if it throws; as with the
     * Singles, each subscription sends the message again.
     */
    public Completable directMessage(String message) {
        return Completable.fromAction(() -> {
            RxIngenicoPos.this.ingenicoDriver.directMessage(message);
        });
    }

    /**
     * Like interrupt, runs immediately rather than on subscription.
     */
    public void cancelDirectMessage() {
        ingenicoDriver.cancelDirectMessage();
    }
}
