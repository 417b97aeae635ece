/*
 * Parses a perfumery DataMatrix string into PerfumeryDataMatrixInfo holding only the GTIN and
 * serial block. parse matches regex, then looks groups up by the numbers in indexes; a code whose
 * prefix doesn't match yields an empty info.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject
import kotlin.text.MatchNamedGroupCollection
import kotlin.text.Regex
import ru.altevel.mainmenu.domain.datamatrix.model.PerfumeryDataMatrixInfo

class PerfumeryDataMatrixParser @Inject constructor() : IDataMatrixParser {
    override val regex: Regex get() {
        // The shortest match is 31 characters: 01, 14 digits, 21, then 13 serial characters; the
        // rest, possibly empty, is cryptopack.
        return Regex("^01(?<gtin>\\d{14})21(?<serialblock>.{13})(?<cryptopack>.*)")
    }

    override val indexes: HashMap<String, Int> get() {
        val hashMap = HashMap<String, Int>()
        hashMap["gtin"] = 1
        hashMap["serialblock"] = 2
        hashMap["cryptopack"] = 3
        return hashMap
    }

    override fun parse(code: String): PerfumeryDataMatrixInfo {
        val groups = regex.find(code)?.groups as? MatchNamedGroupCollection
        return if (groups == null) {
            PerfumeryDataMatrixInfo()
        } else {
            PerfumeryDataMatrixInfo(
                groups[indexes.getValue("gtin")]?.value,
                groups[indexes.getValue("serialblock")]?.value
            )
        }
    }
}
