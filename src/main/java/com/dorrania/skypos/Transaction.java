/*
 * Holds the result fields that SkyPosDriver copies from the terminal's answer; fields the chosen
 * reader does not set keep their defaults (null, false or 0). The constructor and fields are
 * package-private, so only the driver's package creates and fills instances, and callers read them
 * through the getters.
 */
package com.dorrania.skypos;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Outcome of one SkyPos operation, filled in by SkyPosDriver from the terminal's answer. finished
 * is true when the terminal answered the request with code "0"; rc then holds the host response
 * code.
 */
public class Transaction {
    /**
     * Also set true by the readers for text, TMS, activation and about-terminal answers, which
     * have no code.
     */
    boolean finished;
    String code;
    String rc;
    String message;
    String slip;
    String rrn;
    String cardNumber;
    BigDecimal amount;
    Date datetime;
    String authCode;
    String ofdHash;
    String sha1;
    String expiryDate;
    String terminalId;
    String bankRc;
    /**
     * Stays 0 when the operation was not a card transaction.
     */
    int receiptNumber;

    Transaction() {
    }

    public boolean isFinished() {
        return finished;
    }

    public String getCode() {
        return code;
    }

    public String getRc() {
        return rc;
    }

    public String getMessage() {
        return message;
    }

    public String getSlip() {
        return slip;
    }

    public String getRrn() {
        return rrn;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Date getDatetime() {
        return datetime;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getOfdHash() {
        return ofdHash;
    }

    public String getSha1() {
        return sha1;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getBankRc() {
        return bankRc;
    }

    public int getReceiptNumber() {
        return receiptNumber;
    }

    @Override
    public String toString() {
        // Only the status fields are printed, so the driver's result log line leaves out card
        // number, slip and amounts.
        return "{finished: " + finished + ", code: " + code + ", rc: " + rc + ", message: " + message + '}';
    }
}
