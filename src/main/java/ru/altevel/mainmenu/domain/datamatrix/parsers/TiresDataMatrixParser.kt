/*
 * Extracts the GTIN and serial block from a tire DataMatrix string into TiresDataMatrixInfo; parse
 * reads the regex groups by number from indexes and falls back to an empty info when the code's
 * prefix doesn't match.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject
import kotlin.text.MatchNamedGroupCollection
import kotlin.text.Regex
import ru.altevel.mainmenu.domain.datamatrix.model.TiresDataMatrixInfo

class TiresDataMatrixParser @Inject constructor() : IDataMatrixParser {
    override val regex: Regex get() {
        // A 13-character serial means a match needs at least 31 characters of input.
        return Regex("^01(?<gtin>\\d{14})21(?<serialblock>.{13})(?<cryptopack>.*)")
    }

    override val indexes: HashMap<String, Int> get() {
        val hashMap = hashMapOf<String, Int>()
        hashMap["gtin"] = 1
        hashMap["serialblock"] = 2
        hashMap["cryptopack"] = 3
        return hashMap
    }

    override fun parse(code: String): TiresDataMatrixInfo {
        val groups = regex.find(code)?.groups as? MatchNamedGroupCollection
        return if (groups == null) {
            TiresDataMatrixInfo()
        } else {
            TiresDataMatrixInfo(
                groups[indexes.getValue("gtin")]?.value,
                groups[indexes.getValue("serialblock")]?.value
            )
        }
    }
}
