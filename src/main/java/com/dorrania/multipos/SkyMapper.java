/*
 * Converts the SkyPos driver's transaction and state types into this package's Transaction and
 * State, and SkyRxAdapter uses it for every operation result and every state change.
 */
package com.dorrania.multipos;

import io.reactivex.functions.Function;

class SkyMapper {
	static Transaction mapSkypos(com.dorrania.skypos.Transaction transaction, Type type) {
		Transaction result = new Transaction(type);
		// Success depends only on isFinished. The response codes copied below have no effect on
		// it.
		if (transaction.isFinished()) {
			result.result = Result.SUCCESS;
		} else {
			result.result = Result.FAILED;
		}
		result.responseCode = transaction.getRc();
		result.slip = transaction.getSlip();
		result.rrn = transaction.getRrn();
		result.cardNumber = transaction.getCardNumber();
		result.fullAmount = transaction.getAmount();
		result.dateTime = transaction.getDatetime();
		result.message = transaction.getMessage();
		result.code = transaction.getCode();
		result.ofdHash = transaction.getOfdHash();
		result.authCode = transaction.getAuthCode();
		result.sha1 = transaction.getSha1();
		result.expiryDate = transaction.getExpiryDate();
		result.terminalId = transaction.getTerminalId();
		result.bankResponseCode = transaction.getBankRc();
		result.bankRrn = transaction.getRrn();
		result.receiptNumber = String.valueOf(transaction.getReceiptNumber());
		return result;
	}

	static Function<com.dorrania.skypos.State, State> mapSkyposState() {
		return value -> {
			switch (value) {
				case READY: return State.READY;
				case RUNNING: return State.RUNNING;
				case PERMISSION_DENIED: return State.PERMISSION_DENIED;
			}
			// Every SkyPos state other than the three matched above is reported as STOPPED.
			return State.STOPPED;
		};
	}
}
