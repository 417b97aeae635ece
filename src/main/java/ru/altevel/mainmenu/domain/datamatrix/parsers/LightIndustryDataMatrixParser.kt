/*
 * Parses codes that begin with 01, a 14-digit GTIN, 21 and a 13-character serial, and treats
 * everything after the serial as the crypto tail.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject

import ru.altevel.mainmenu.domain.datamatrix.model.LightIndustryDataMatrixInfo

class LightIndustryDataMatrixParser @Inject constructor(): IDataMatrixParser {
    override fun parse(code: String): LightIndustryDataMatrixInfo {
        val result = regex.find(code)?.groups
        return if(result is MatchNamedGroupCollection) {
            return LightIndustryDataMatrixInfo(
                result[indexes[GTIN]!!]?.value,
                result[indexes[SERIAL]!!]?.value
            )
        } else LightIndustryDataMatrixInfo()
    }

    override val regex: Regex
        get() = "^01(?<gtin>\\d{14})21(?<serialblock>.{13})(?<cryptopack>.*)".toRegex()

    override val indexes: HashMap<String, Int>
        get() = hashMapOf(
            GTIN to 1,
            SERIAL to 2,
            CRYPTOPACK to 3
        )
}
