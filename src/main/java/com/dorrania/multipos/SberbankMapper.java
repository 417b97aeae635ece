/*
 * Converts the Sberbank library's results and states into this package's Transaction and State
 * types. SberbankRxAdapter uses it for every operation result and every state read or change.
 */
package com.dorrania.multipos;

import io.reactivex.functions.Function;

class SberbankMapper {
    static Transaction mapSberbank(com.dorrania.sberbankpos.Transaction sberbankTransaction,
                                   Type operationType) {
        Transaction transaction = new Transaction(operationType);
        // Any library result other than SUCCESS becomes FAILED.
        if (sberbankTransaction.getResult() == com.dorrania.sberbankpos.Transaction.Result.SUCCESS) {
            transaction.result = Result.SUCCESS;
        } else {
            transaction.result = Result.FAILED;
        }
        // Without a result code, responseCode keeps whatever value Transaction starts with.
        if (sberbankTransaction.getResultCode() != null) {
            transaction.responseCode = sberbankTransaction.getResultCode().toString();
        }
        transaction.slip = sberbankTransaction.getSlip();
        transaction.rrn = sberbankTransaction.getRrn();
        transaction.cardNumber = sberbankTransaction.getCardNumber();
        transaction.fullAmount = sberbankTransaction.getFullAmount();
        transaction.dateTime = sberbankTransaction.getDateTime();
        // The terminal number and ordinal number land in terminalId and receiptNumber.
        transaction.terminalId = sberbankTransaction.getTerminalNumber();
        transaction.receiptNumber = sberbankTransaction.getOrdinalNumber();
        return transaction;
    }

    /**
     * A new stateless Function is created on each call.
     */
    static Function<com.dorrania.sberbankpos.State, State>
                                                    mapSberbankState() {

        return new Function<com.dorrania.sberbankpos.State, State>() {

            @Override
            public State apply(com.dorrania.sberbankpos.State state) throws Exception {

                switch (state) {
                    case READY:
                    // A library ERROR is reported as READY, RELOADING counts as RUNNING, and any
                    // other non-null state becomes STOPPED. A null state makes the switch throw
                    // NullPointerException.
                    case ERROR:
                        return State.READY;
                    case RUNNING:
                    case RELOADING:
                        return State.RUNNING;
                    case PERMISSION_DENIED:
                        return State.PERMISSION_DENIED;
                    default:
                        return State.STOPPED;
                }
            }
        };
    }
}
