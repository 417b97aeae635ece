/*
 * Pulls a six-digit GTIN and a ten-character serial from text of the form two word characters,
 * dash, six digits, dash, ten word characters.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject

import ru.altevel.mainmenu.domain.datamatrix.model.FurDataMatrixInfo
import ru.altevel.mainmenu.domain.datamatrix.model.IDataMatrixInfo

class FurDataMatrixParser @Inject constructor(): IDataMatrixParser {
    override fun parse(code: String): IDataMatrixInfo {
        // The find is unanchored, so any text containing "AB-123456-ABCDEFGHIJ" yields "123456"
        // and "ABCDEFGHIJ"; no match gives an empty info.
        val result = regex.find(code)?.groups
        return if(result is MatchNamedGroupCollection) {
            FurDataMatrixInfo(
                result[indexes[GTIN]!!]?.value,
                result[indexes[SERIAL]!!]?.value
            )
        } else FurDataMatrixInfo()
    }

    override val regex: Regex
        get() = "\\w{2}-(?<gtin>\\d{6})-(?<serialblock>\\w{10})".toRegex()

    override val indexes: HashMap<String, Int>
        get() = hashMapOf(
            GTIN to 1,
            SERIAL to 2
        )
}
