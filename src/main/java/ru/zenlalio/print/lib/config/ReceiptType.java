/*
 * Names each receipt or document kind, from card, cash and combined payments and refunds to
 * reports and shift documents.
 */
package ru.zenlalio.print.lib.config;

public enum ReceiptType {
    PAYMENT_CARD,
    PAYMENT_CASH,
    REFUND_CASH,
    REFUND_CARD,
    PRE_RECEIPT,
    RECALCULATION,
    TEST_RECEIPT,
    WORKSHOP,
    PAYMENT_COMBO,
    REFUND_COMBO,
    TICKET_CASH_PAYMENT,
    TICKET_CASH_REFUND,
    TICKET_X_REPORT,
    TRANSPORT_OPEN_SHIFT,
    TRANSPORT_CLOSE_SHIFT,
    QR_TIPS
}
