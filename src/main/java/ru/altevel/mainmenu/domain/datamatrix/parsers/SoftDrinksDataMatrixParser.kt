package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject
import kotlin.text.MatchNamedGroupCollection
import kotlin.text.Regex
import ru.altevel.mainmenu.domain.datamatrix.model.SoftDrinksDataMatrixInfo

class SoftDrinksDataMatrixParser @Inject constructor() : IDataMatrixParser {
    override fun getRegex(): Regex {
        // 01, 14 digits, 21, then exactly 13 non-newline chars; the remainder, possibly empty, is
        // cryptopack.
        return Regex("^01(?<gtin>\\d{14})21(?<serialblock>.{13})(?<cryptopack>.*)")
    }

    override fun parse(code: String): SoftDrinksDataMatrixInfo {
        // An unmatched code gives an empty info; no field takes the cryptopack group.
        val groups = getRegex().find(code)?.groups as? MatchNamedGroupCollection
        return if (groups == null) {
            SoftDrinksDataMatrixInfo()
        } else {
            SoftDrinksDataMatrixInfo(
                groups[getIndexes().getValue("gtin")]?.value,
                groups[getIndexes().getValue("serialblock")]?.value
            )
        }
    }

    override fun getIndexes(): HashMap<String, Int> {
        val hashMap = hashMapOf<String, Int>()
        hashMap["gtin"] = 1
        hashMap["serialblock"] = 2
        hashMap["cryptopack"] = 3
        return hashMap
    }
}
