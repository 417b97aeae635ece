package com.dorrania.sberbankpos;

import com.dorrania.sberbankpos.connection.Connection;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Each operation method returns a Transaction. Amounts are BigDecimal values paired with a
 * Currency.
 */
public interface SberbankPos {

    /**
     * Adds a listener for state changes of this SberbankPos instance.
     *
     * @param listener listener that handles the state of device
     */
    void addStateListener(StateListener listener);

    /**
     * @return the current state of the device
     */
    State getState();

    /**
     * Removes a listener for state changes of this SberbankPos instance.
     *
     * @param listener listener that handles the state of device
     */
    void removeStateListener(StateListener listener);


    /**
     * Creates a transaction that checks the connection to the terminal.
     *
     * @return Transaction instance
     * @see Transaction
     */
    Transaction checkTerminalConnection();

    /**
     * Creates a payment transaction.
     *
     * @param amount   payment amount
     * @param currency payment currency
     * @return Transaction instance
     * @see Transaction
     */
    Transaction pay(BigDecimal amount, Currency currency);

    /**
     * Creates a refund transaction.
     *
     * @param amount   refund amount
     * @param currency refund currency
     * @param rrn      RRN of the corresponding payment
     * @return Transaction instance
     * @see Transaction
     */
    Transaction refund(BigDecimal amount, Currency currency, String rrn);

    /**
     * Creates a transaction reversing the last operation.
     *
     * @param amount   reversal last amount
     * @param currency reversal last currency
     * @return Transaction instance
     * @see Transaction
     */
    Transaction reversalLast(BigDecimal amount, Currency currency);


    /**
     * Creates a report transaction.
     *
     * @return Transaction instance
     * @see Transaction
     */
    Transaction report();

    Transaction fullReport();

    /**
     * Creates a closing day transaction.
     *
     * @return Transaction instance
     * @see Transaction
     */
    Transaction closeDay();

    /**
     * Creates a service menu entry transaction.
     *
     * @return Transaction instance
     * @see Transaction
     */
    Transaction enterServiceMenu();

    /**
     * Creates a remote load transaction.
     *
     * @param transactionId remote load transaction ID
     * @return Transaction instance
     * @see Transaction
     */
    Transaction remoteLoad(final Integer transactionId);

    /**
     * Cancels reading of the card.
     */
    void cancelCardReading();

    void setConnection(Connection connection);

    void start();

    void stop();

    /**
     * Listener for state changes of a SberbankPos instance
     *
     * @see SberbankPos#addStateListener(StateListener)
     * @see SberbankPos#removeStateListener(StateListener)
     */
    interface StateListener {
        void onStateChanged(State state);
    }

}
