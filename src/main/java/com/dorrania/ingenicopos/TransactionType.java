/*
 * Operations of the terminal; buildRequest sends getCode as the one-byte value of the operation
 * tag.
 */
package com.dorrania.ingenicopos;

/**
 * Operations of the Ingenico terminal, with the code the driver sends for each.
 */
public enum TransactionType {
    /**
     * Codes must stay below 256 to fit that single byte.
     */
    PAYMENT(1),
    REFUND(2),
    CANCEL(3),
    REVERSAL_LAST(4),
    CLOSE_DAY(5),
    TEST_CONNECT(6),
    MENU(7),
    ADMIN_MENU(8),
    CLEAR_TRANSACTION_LOG(9),
    FULL_TRANSACTION_LOG(10),
    SHORT_REPORT(11),
    TMS_SESSION(12),
    ACTIVATION(13);

    private final int code;

    TransactionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
