package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject
import kotlin.text.MatchNamedGroupCollection
import kotlin.text.Regex
import ru.altevel.mainmenu.domain.datamatrix.model.WaterDataMatrixInfo

class WaterDataMatrixParser @Inject constructor() : IDataMatrixParser {
    /**
     * Anchored at the start only, so a code of any length past the 31-char prefix matches.
     */
    override fun getRegex(): Regex = Regex("^01(?<gtin>\\d{14})21(?<serialblock>.{13})(?<cryptopack>.*)")

    /**
     * Indexes follow group order in getRegex; parse reads only 1 and 2.
     */
    override fun getIndexes(): HashMap<String, Int> {
        val hashMap = HashMap<String, Int>()
        hashMap["gtin"] = 1
        hashMap["serialblock"] = 2
        hashMap["cryptopack"] = 3
        return hashMap
    }

    override fun parse(code: String): WaterDataMatrixInfo {
        val groups = getRegex().find(code)?.groups as? MatchNamedGroupCollection
        return if (groups == null) {
            WaterDataMatrixInfo()
        } else {
            WaterDataMatrixInfo(
                groups[getIndexes().getValue("gtin")]?.value,
                groups[getIndexes().getValue("serialblock")]?.value
            )
        }
    }
}
