/*
 * Carries the outcome of one terminal operation back to the caller. The driver creates it through
 * the package-private constructors and fills the package-private fields directly; callers only
 * read them through the getters. A transaction that ends before any terminal reply carries only
 * result and, for argument errors, message; its other fields stay null.
 */
package com.dorrania.sberbankpos;

import java.math.BigDecimal;
import java.util.Date;

public class Transaction {

    /**
     * Starts as SUCCESS in the default constructor; the driver overwrites it on each error and on
     * the terminal's reply.
     */
    Result result;

    /**
     * Printer text collected during the operation, or null when nothing was printed.
     */
    String slip;

    String rrn;

    /**
     * Null when the terminal reported a zero amount.
     */
    BigDecimal fullAmount;

    String message;

    Date dateTime;

    TransactionType type;

    String cardNumber;

    String expiryDate;

    byte[] cardHash;

    /**
     * Terminal result code; it is null unless the terminal's reply was parsed.
     */
    Integer resultCode;

    String terminalNumber;

    String ordinalNumber;

    Transaction() {
        result = Result.SUCCESS;
    }

    Transaction(Result result, String message) {
        this.result = result;
        this.message = message;
    }

    public Result getResult() {
        return result;
    }

    public String getSlip() {
        return slip;
    }

    public String getRrn() {
        return rrn;
    }

    public BigDecimal getFullAmount() {
        return fullAmount;
    }

    public String getMessage() {
        return message;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public TransactionType getType() {
        return type;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns the stored array itself, so changes the caller makes show up in this transaction.
     */
    public byte[] getCardHash() {
        return cardHash;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public String getOrdinalNumber() {
        return ordinalNumber;
    }

    @Override
    public String toString() {
        return "Transaction{" +
                "result=" + result +
                ", slip='" + slip + '\'' +
                ", rrn='" + rrn + '\'' +
                ", fullAmount=" + fullAmount +
                ", message='" + message + '\'' +
                ", dateTime=" + dateTime +
                ", type=" + type +
                ", cardNumber='" + cardNumber + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", cardHash=" + HexUtils.byteArrayToHex(cardHash, "") +
                ", resultCode=" + resultCode +
                ", terminalNumber=" + terminalNumber +
                ", ordinalNumber=" + ordinalNumber +
                '}';
    }

    public enum Result {

        /**
         * Transaction was executed without errors
         */
        SUCCESS,

        /**
         * Can not connect or send to pos.
         * It may be pos disconnect during transaction.
         */
        POS_CONNECTION_ERROR,

        /**
         * Pos driver is not ready or the terminal returned an error code
         */
        POS_ERROR,

        /**
         * Terminal returned a non-zero transaction result
         */
        TRANSACTION_FAILED,

        /**
         * After timeout for transaction
         */
        TRANSACTION_TIMEOUT_ERROR,

        /**
         * Some of arguments (amount, currency) are not correct
         */
        ILLEGAL_ARGUMENT_ERROR
    }
}
