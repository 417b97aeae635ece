/*
 * Lists the kinds a receipt line item can have.
 */
package ru.zenlalio.print.lib.config;

public enum ReceiptItemType {
    UNKNOWN,
    PRODUCT,
    SERVICE,
    EXCISE;
}
