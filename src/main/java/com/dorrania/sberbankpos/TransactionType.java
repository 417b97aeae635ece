/*
 * Maps the terminal's numeric transaction type codes to named operations; get turns a code from a
 * reply into a constant.
 */
package com.dorrania.sberbankpos;

public enum TransactionType {

    /**
     * Оплата
     */
    PAY(1),

    /**
     * Отмена
     */
    CANCEL(3),

    /**
     * Возврат
     */
    REFUND(8);

    private final int type;

    TransactionType(int type) {
        this.type = type;
    }

    private int getInt() {
        return type;
    }

    /**
     * Codes other than 1, 3 and 8 give null, which leaves Transaction.type null.
     */
    static TransactionType get(int type) {
        switch (type) {
            case 1:
                return PAY;
            case 3:
                return CANCEL;
            case 8:
                return REFUND;
            default:
                return null;
        }
    }
}
