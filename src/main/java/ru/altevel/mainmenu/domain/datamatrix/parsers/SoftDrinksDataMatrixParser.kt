/*
 * Turns a soft-drinks DataMatrix string into SoftDrinksDataMatrixInfo carrying only the GTIN and
 * serial block: parse finds regex at the start of the code and reads groups by the numbers in
 * indexes, or returns an empty info when there is no match.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject
import kotlin.text.MatchNamedGroupCollection
import kotlin.text.Regex
import ru.altevel.mainmenu.domain.datamatrix.model.SoftDrinksDataMatrixInfo

class SoftDrinksDataMatrixParser @Inject constructor() : IDataMatrixParser {
    override val regex: Regex get() {
        // The serial block is fixed at 13 characters; any text after it, including none, lands in
        // cryptopack.
        return Regex("^01(?<gtin>\\d{14})21(?<serialblock>.{13})(?<cryptopack>.*)")
    }

    override fun parse(code: String): SoftDrinksDataMatrixInfo {
        val groups = regex.find(code)?.groups as? MatchNamedGroupCollection
        return if (groups == null) {
            SoftDrinksDataMatrixInfo()
        } else {
            SoftDrinksDataMatrixInfo(
                groups[indexes.getValue("gtin")]?.value,
                groups[indexes.getValue("serialblock")]?.value
            )
        }
    }

    override val indexes: HashMap<String, Int> get() {
        val hashMap = hashMapOf<String, Int>()
        hashMap["gtin"] = 1
        hashMap["serialblock"] = 2
        hashMap["cryptopack"] = 3
        return hashMap
    }
}
