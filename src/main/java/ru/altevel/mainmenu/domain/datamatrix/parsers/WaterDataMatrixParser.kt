/*
 * Reads the GTIN and serial block of a water DataMatrix string into WaterDataMatrixInfo: parse
 * applies regex, picks groups by the numbers in indexes, and returns an empty info if the code
 * doesn't start with the expected layout.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject
import kotlin.text.MatchNamedGroupCollection
import kotlin.text.Regex
import ru.altevel.mainmenu.domain.datamatrix.model.WaterDataMatrixInfo

class WaterDataMatrixParser @Inject constructor() : IDataMatrixParser {
    /**
     * parse reads only groups 1 and 2; group 3 holds whatever follows the 13-character serial.
     */
    override val regex: Regex get() = Regex("^01(?<gtin>\\d{14})21(?<serialblock>.{13})(?<cryptopack>.*)")

    override val indexes: HashMap<String, Int> get() {
        val hashMap = HashMap<String, Int>()
        hashMap["gtin"] = 1
        hashMap["serialblock"] = 2
        hashMap["cryptopack"] = 3
        return hashMap
    }

    override fun parse(code: String): WaterDataMatrixInfo {
        val groups = regex.find(code)?.groups as? MatchNamedGroupCollection
        return if (groups == null) {
            WaterDataMatrixInfo()
        } else {
            WaterDataMatrixInfo(
                groups[indexes.getValue("gtin")]?.value,
                groups[indexes.getValue("serialblock")]?.value
            )
        }
    }
}
