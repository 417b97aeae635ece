/*
 * Declares the operations a cash register can run on the SkyPos terminal and the state changes it
 * can subscribe to. A caller sets the connection and options, calls start(), waits for READY
 * through a StateListener or getState(), then calls operations one after another; stop() ends the
 * link. Amounts are in major currency units; the driver converts them to minor units.
 */
package com.dorrania.skypos;

import com.dorrania.skypos.connection.Connection;

import java.math.BigDecimal;
import java.util.Date;

/**
 * SkyPos terminal driver. Set a connection, start, then run operations; each operation blocks
 * until the terminal answers or the I/O timeout passes, and returns a Transaction.
 */
public interface SkyPos {

    /**
     * In SkyPosDriver, called on whichever thread changed the state, including the connection's
     * own callbacks.
     */
    interface StateListener {
        void onStateChanged(State state);
    }

    void addStateListener(StateListener listener);

    void removeStateListener(StateListener listener);

    /**
     * Sets the link to the terminal; call before start().
     */
    void setConnection(Connection connection);

    /**
     * Longest wait for the terminal's answer to an operation, in milliseconds.
     */
    void setIoTimeout(int ioTimeoutMillis);

    /**
     * Whether a pre-authorization confirmation is done without presenting the card again.
     */
    void setPreAuthConfirmNoCardRequired(boolean noCardRequired);

    void start();

    void stop();

    State getState();

    Transaction pay(BigDecimal amount);

    Transaction refund(BigDecimal amount, String rrn);

    Transaction reversal(BigDecimal amount, String rrn);

    Transaction reversalLast();

    Transaction preAuth(BigDecimal amount);

    Transaction preAuthConfirm(BigDecimal amount, String authCode);

    /**
     * Asks the terminal to stop waiting for a card; the running operation then ends.
     */
    void cancelCardReading();

    Transaction closeDay();

    Transaction serviceMenu();

    Transaction testConnection();

    Transaction testHostConnection();

    Transaction shortReport();

    Transaction fullReport();

    Transaction tmsSession();

    Transaction activation();

    Transaction uploadLogs();

    Transaction aboutTerminal();

    Transaction setDateTime(Date date);
}
