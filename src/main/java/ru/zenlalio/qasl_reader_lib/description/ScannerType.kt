/*
 * Lists the known scanner models, resolving a name case-sensitively and returning UNKNOWN for any
 * unmatched string.
 */
package ru.zenlalio.qasl_reader_lib.description

enum class ScannerType {
    ATOL_IMPULSE, ATOL_2108_PLUS , ATOL_2108, ATOL_1101, ATOL_IMPULSE_BT, UNKNOWN;

    companion object {
        fun getByName(scannerTypeName: String): ScannerType{
            // The name map is rebuilt on every call.
            return ScannerType.values().associateBy { it.name }.getOrDefault(scannerTypeName, UNKNOWN)
        }
    }
}
