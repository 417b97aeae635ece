/*
 * Result of one terminal operation of a fixed TransactionType. Code in this package fills the
 * package-private fields, and callers read them through the public getters. The receipt
 * accumulates in a StringBuilder, and getReceipt returns its current text as a String.
 */
package com.dorrania.ingenicopos;

import java.math.BigDecimal;
import java.util.Date;

public class Transaction {
    /**
     * Starts false and stays so until package code sets it.
     */
    boolean finished = false;
    String resultRc;
    String cardNumber;
    String rrn;
    Date datetime;
    BigDecimal amount;
    StringBuilder receipt = new StringBuilder();
    private final TransactionType type;

    Transaction(TransactionType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "{type: " + type + ", rc: " + resultRc + '}';
    }

    public boolean isFinished() {
        return finished;
    }

    public String getResultRc() {
        return resultRc;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getRrn() {
        return rrn;
    }

    public Date getDatetime() {
        return datetime;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getReceipt() {
        return receipt.toString();
    }

    /**
     * Both the two-digit and three-digit zero codes count as success; null or any other code, such
     * as "05", does not.
     */
    public boolean isSuccessful() {
        return "00".equals(resultRc) || "000".equals(resultRc);
    }

    public TransactionType getType() {
        return type;
    }

    public boolean isPayment() {
        return TransactionType.PAYMENT.equals(type);
    }

    public boolean isReversal() {
        return TransactionType.REVERSAL_LAST.equals(type);
    }

    public boolean isCloseDay() {
        return TransactionType.CLOSE_DAY.equals(type);
    }
}
