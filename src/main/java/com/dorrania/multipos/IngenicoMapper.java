/*
 * Converts results from the Ingenico library into this package's types. mapIngenico builds a
 * Transaction of the type the caller names from an Ingenico transaction. mapIngenicoState returns
 * a function that translates the USB library's state into State, and IngenicoRxAdapter uses it for
 * both one-off state reads and streamed state.
 */
package com.dorrania.multipos;

import io.reactivex.functions.Function;

class IngenicoMapper {

    static Transaction mapIngenico(com.dorrania.ingenicopos.Transaction ingenicoTransaction, Type type) {
        Transaction transaction = new Transaction(type);
        // Success depends only on isFinished. The response code is copied below but never
        // consulted, so a finished operation carrying an error code still maps to SUCCESS.
        if (ingenicoTransaction.isFinished()) {
            transaction.result = Result.SUCCESS;
        } else {
            transaction.result = Result.FAILED;
        }
        transaction.responseCode = ingenicoTransaction.getResultRc();
        transaction.slip = ingenicoTransaction.getReceipt();
        transaction.rrn = ingenicoTransaction.getRrn();
        transaction.cardNumber = ingenicoTransaction.getCardNumber();
        transaction.fullAmount = ingenicoTransaction.getAmount();
        transaction.dateTime = ingenicoTransaction.getDatetime();
        return transaction;
    }


    static Function<com.dorrania.usbpos.State, State> mapIngenicoState() {
        return new Function<com.dorrania.usbpos.State, State>() {
            @Override
            public State apply(com.dorrania.usbpos.State state) {
                // A null state makes the switch throw NullPointerException.
                // IngenicoRxAdapter.getState catches that and reports STOPPED.
                switch (state) {
                    case READY:
                        return State.READY;
                    case RUNNING:
                        return State.RUNNING;
                    case PERMISSION_DENIED:
                        return State.PERMISSION_DENIED;
                }
                // Any library state not listed above falls through to STOPPED.
                return State.STOPPED;
            }
        };
    }
}
