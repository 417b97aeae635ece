/*
 * Close-shift command with an operator and an electronically flag, typed as closeShift.
 */
package ru.zenlalio.print.lib.data.model

class CloseShift(
    val operator: Operator,
    val electronically: Boolean,
) : BaseEntity("closeShift")
