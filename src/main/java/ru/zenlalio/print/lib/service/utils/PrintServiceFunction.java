/*
 * Declares three byte-array producers; printBold takes a flag, while cut and feed take nothing.
 */
package ru.zenlalio.print.lib.service.utils;

public interface PrintServiceFunction {
    byte[] printBold(boolean isBold);

    byte[] cut();

    byte[] feed();

}
