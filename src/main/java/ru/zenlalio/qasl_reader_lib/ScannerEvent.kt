/*
 * Holds one scanner event's data and code, both nullable and mutable, with a toString that quotes
 * each value.
 */
package ru.zenlalio.qasl_reader_lib

data class ScannerEvent(
        var scannerData: String? = null,
        var code: String? = null
) {

    override fun toString(): String {

        return "ScannerEvent{" +
                "scannerData='" + scannerData + '\''.toString() +
                ",code='" + code + '\''.toString() +
                " }"
    }
}
