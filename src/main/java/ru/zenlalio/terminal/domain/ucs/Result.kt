/*
 * Holds one library call's outcome: a success flag plus message, slip, RRN and approval-code
 * holders that the call fills in.
 */
package ru.zenlalio.terminal.domain.ucs

import ru.seltano.mm.primitives.ACode
import ru.seltano.mm.primitives.Msg
import ru.seltano.mm.primitives.RRN
import ru.seltano.mm.primitives.Slip

data class Result(
    var ok: Boolean? = false,
    val message: Msg = Msg(),
    val slip: Slip = Slip(),
    val rrn: RRN = RRN(),
    val aCode: ACode = ACode()
)
