/*
 * Holds the outcome of one terminal operation. Mappers and factories in this package, such as
 * IngenicoMapper and MultiPosDriver.getFailedTransaction, write the package-private fields
 * directly, and outside code reads them through getters. The operation type is fixed at
 * construction and the result starts as SUCCESS. toString summarises only the result, response
 * code, message and code.
 */
package com.dorrania.multipos;

import java.math.BigDecimal;
import java.util.Date;

public class BaseTransaction {

    Type type;
    /**
     * Defaults to SUCCESS, so any producer that means failure must overwrite it, as
     * getFailedTransaction and getUnsupportedTransaction do.
     */
    Result result = Result.SUCCESS;
    String slip;
    /**
     * Has no getter in this class, so outside the package it is visible only through toString.
     */
    String code;
    String rrn;
    BigDecimal fullAmount;
    String message;
    String cardNumber;
    Date dateTime;
    String expiryDate;
    String responseCode;
    String authCode;
    String bankResponseCode;
    String bankRrn;
    String terminalId;
    String ofdHash;
    @Deprecated
    byte[] cardHash;
    String sha1;
    String receiptNumber;


    /**
     * Only the type is set here. Every other field stays null until a mapper or factory fills it,
     * except result.
     */
    BaseTransaction(Type type){
        this.type = type;
    }

    /**
     * @return result of the transaction
     */
    public Result getResult() {
        return result;
    }

    /**
     * @return slip
     */
    public String getSlip() {
        return slip;
    }

    /**
     * @return Rrn
     */
    public String getRrn() {
        return rrn;
    }

    /**
     * @return full amount
     */
    public BigDecimal getFullAmount() {
        return fullAmount;
    }

    /**
     * @return transaction message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return transaction datetime
     */
    public Date getDateTime() {
        return dateTime;
    }

    /**
     * @return card number
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * @return card expiry date
     */
    public String getExpiryDate() {
        return expiryDate;
    }


    /**
     * @return card hash
     */
    @Deprecated
    public byte[] getCardHash() {
        // Hands out the stored array itself rather than a copy, so a caller that changes its bytes
        // changes this transaction.
        return cardHash;
    }

    /**
     * @return transaction response code
     */
    public String getResponseCode() {
        return responseCode;
    }


    /**
     * @return type of transaction
     */
    public Type getType() {
        return type;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    @Override
    public String toString() {
        // Null fields are appended as the text null. For example, a freshly built transaction
        // prints its SUCCESS result followed by responseCode: null, message: null, code: null.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("result: ").append(result);
        sb.append(", responseCode: ").append(responseCode);
        sb.append(", message: ").append(message);
        sb.append(", code: ").append(code);
        sb.append("}");
        return sb.toString();
    }
}
