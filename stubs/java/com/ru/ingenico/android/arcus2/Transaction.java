/*
 * Stand-in for the Ingenico Arcus2 Android SDK (com.ru.ingenico.android.arcus2, not served by any registry), written from the calls in ru/zenlalio/terminal/domain/ingenico (only the members used there).
 * A request to the terminal and, once finished, its outcome (response code, authorization code,
 * transaction reference) as the service fills it in.
 */
package com.ru.ingenico.android.arcus2;

import java.util.Currency;

public class Transaction {

    private Operation operation;
    private String amount;
    private Currency currency;
    private String transactionReference;
    private String authorizationCode;
    private ResponseCode responseCode;

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(ResponseCode responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "Transaction{operation=" + operation + ", amount=" + amount + ", currency=" + currency
                + ", transactionReference=" + transactionReference + ", authorizationCode="
                + authorizationCode + ", responseCode=" + responseCode + '}';
    }
}
