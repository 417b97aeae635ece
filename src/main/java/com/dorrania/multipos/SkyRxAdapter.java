/*
 * Adapts the blocking SkyPos driver to the reactive BaseRxAdapter contract. Each terminal
 * operation is wrapped in a Single that calls the driver only when subscribed. SkyMapper then
 * turns the driver's result into a Transaction tagged with the matching Type. Driver state changes
 * arrive through a listener registered in the constructor and are republished on a subject, while
 * getState asks the driver directly. setUsbDevice or setBluetoothDevice chooses the connection,
 * and setConfiguration tunes the timeout and pre-auth behaviour.
 */
package com.dorrania.multipos;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;

import com.dorrania.skypos.SkyPos;
import com.dorrania.skypos.bluetooth.BluetoothConnection;
import com.dorrania.skypos.usb.UsbConnection;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Date;

class SkyRxAdapter extends BaseRxAdapter {
	/**
	 * A PublishSubject replays nothing, so subscribers see only states emitted after they
	 * subscribe. Callers needing the current state should use getState.
	 */
	private final Subject<State> stateObservable = PublishSubject.create();
	private final SkyPos skyPos;
	/**
	 * Held weakly so the adapter does not keep the context alive. setUsbDevice reads it at call
	 * time.
	 */
	private final WeakReference<Context> context;

	SkyRxAdapter(SkyPos skyPos, Context context) {
		this.skyPos = skyPos;
		this.context = new WeakReference<>(context);
		// stateListener is a field initializer, which runs before this constructor body, so it is
		// already assigned when it is registered here.
		skyPos.addStateListener(stateListener);
	}

	/**
	 * Maps each driver state and pushes it to subscribers of getStateObservable.
	 */
	SkyPos.StateListener stateListener = state -> {
		try {
			stateObservable.onNext(SkyMapper.mapSkyposState().apply(state));
		} catch (Exception e) {
			// mapping failures are ignored, the state is simply not emitted
		}
	};

	@Override
	public void start() {
		skyPos.start();
	}

	@Override
	public void stop() {
		skyPos.stop();
	}

	@Override
	public void setConfiguration(Bundle configuration) {
		if(configuration == null) return;
		// The value -1 marks an absent key and leaves the driver's current timeout unchanged.
		final int ioTimeout = configuration.getInt("skypos_io_timeout", -1);
		if(ioTimeout != -1) skyPos.setIoTimeout(ioTimeout);
		// Unlike the timeout, this flag is always written, so a bundle without the key resets it
		// to false.
		final boolean preAuthConfirmNoCardRequired = configuration.getBoolean("skypos_pre_auth_confirm_no_card_required", false);
		skyPos.setPreAuthConfirmNoCardRequired(preAuthConfirmNoCardRequired);
	}

	@Override
	public boolean setUsbDevice(UsbDevice usbDevice) {
		// context.get() is read now, so the context must still be reachable when the device is
		// set.
		skyPos.setConnection(new UsbConnection(context.get(), usbDevice));
		return true;
	}

	@Override
	public boolean setBluetoothDevice(BluetoothDevice bluetoothDevice) {
		skyPos.setConnection(new BluetoothConnection(bluetoothDevice));
		return true;
	}

	@Override
	public Mode getMode() {
		return Mode.SKYPOS;
	}

	@Override
	public State getState() {
		// The mapping function declares Exception, so any failure here is reported as STOPPED.
		try {
			return SkyMapper.mapSkyposState().apply(skyPos.getState());
		} catch (Exception e) {
			return State.STOPPED;
		}
	}

	@Override
	public Observable<State> getStateObservable() {
		return stateObservable;
	}

	@Override
	public Single<Transaction> pay(final BigDecimal amount) {
		// fromCallable defers the blocking driver call until subscription and delivers any
		// exception it throws as onError. Every operation below follows the same pattern with its
		// own Type.
		return Single.fromCallable(() -> skyPos.pay(amount))
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.PAYMENT));
	}

	@Override
	public Single<Transaction> reversalLast(BigDecimal amount) {
		return Single.fromCallable(skyPos::reversalLast)
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.REVERSAL_LAST));
	}

	@Override
	public Single<Transaction> reversal(final BigDecimal amount, final String rrn, Integer receiptNumber) {
		return Single.fromCallable(() -> skyPos.reversal(amount, rrn))
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.REVERSAL));
	}

	@Override
	public Single<Transaction> refund(final BigDecimal amount, final String rrn, Integer receiptNumber) {
		return Single.fromCallable(() -> skyPos.refund(amount, rrn))
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.REFUND));
	}

	@Override
	public void cancelCardReading() {
		skyPos.cancelCardReading();
	}

	@Override
	public Single<Transaction> closeDay() {
		return Single.fromCallable(skyPos::closeDay)
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.CLOSE_DAY));
	}

	@Override
	public Single<Transaction> openServiceMenu() {
		return Single.fromCallable(skyPos::serviceMenu)
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.SERVICE_MENU));
	}

	@Override
	public Single<Transaction> testConnection() {
		return Single.fromCallable(skyPos::testConnection)
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.TEST_CONNECTION));
	}

	@Override
	public Single<Transaction> testHostConnection() {
		return Single.fromCallable(skyPos::testHostConnection)
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.TEST_HOST_CONNECTION));
	}

	@Override
	public Single<Transaction> report() {
		return Single.fromCallable(skyPos::shortReport)
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.REPORT));
	}

	@Override
	public Single<Transaction> fullReport() {
		return Single.fromCallable(skyPos::fullReport)
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.FULL_REPORT));
	}

	@Override
	public Single<Transaction> tmsSession(Integer mask) {
		return Single.fromCallable(skyPos::tmsSession)
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.TMS_SESSION));
	}

	@Override
	public Single<Transaction> activation() {
		return Single.fromCallable(skyPos::activation)
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.ACTIVATION));
	}

	@Override
	public Single<Transaction> uploadLogs() {
		return Single.fromCallable(skyPos::uploadLogs)
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.UPLOAD_LOGS));
	}

	@Override
	public Single<Transaction> terminalInfo() {
		return Single.fromCallable(skyPos::aboutTerminal)
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.TERMINAL_INFO));
	}

	@Override
	public Single<Transaction> setDatetime() {
		// The date is captured when setDatetime is called, not when the returned Single is
		// subscribed, so a late subscription sends an earlier time.
		final Date date = new Date();
		return Single.fromCallable(() -> skyPos.setDateTime(date))
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.SET_DATE_TIME));
	}

	@Override
	public Single<Transaction> preAuth(final BigDecimal amount) {
		return Single.fromCallable(() -> skyPos.preAuth(amount))
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.PRE_AUTH));
	}

	@Override
	public Single<Transaction> preAuthConfirm(final BigDecimal amount, String authCode) {
		return Single.fromCallable(() -> skyPos.preAuthConfirm(amount, authCode))
				.map(transaction -> SkyMapper.mapSkypos(transaction, Type.PRE_AUTH_CONFIRM));
	}

}
