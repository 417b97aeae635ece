/*
 * Assigns each named driver error condition a fixed integer code; the two FN interface entries
 * have separate codes.
 */
package ru.zenlalio.print.lib.data.model

enum class Dto10Error(val code: Int) {
    NO_PAPER(44),
    SHIFT_CLOSED(73),
    FN_INTERFACE(159),
    FN_INTERFACE_OLD(115),
    DOCUMENT_INTERRUPTED(177),
    OFD_NOT_SENT(137)
}
