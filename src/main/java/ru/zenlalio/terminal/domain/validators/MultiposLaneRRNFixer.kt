/*
 * Normalizes an RRN: one made only of ASCII letters and digits is kept, while null, an empty
 * string, or a value like "12-34" is replaced by DEFAULT_RRN.
 */
package ru.zenlalio.terminal.domain.validators

import ru.altevel.base.utils.extensions.timber

class MultiposLaneRRNFixer {

    fun checkTransactionRRN(rrn: String?): String? =
        if (rrn == null || !rrn.matches(RRN_REGEX)) {
            timber().i("rrn: $rrn replaced with '$DEFAULT_RRN'")
            DEFAULT_RRN
        } else {
            timber().i("rrn: $rrn")
            rrn
        }

    private companion object {
        const val DEFAULT_RRN = "0"
        val RRN_REGEX = "\\p{Alnum}+".toRegex()
    }

}
