package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject

import ru.altevel.mainmenu.domain.datamatrix.model.BeerDataMatrixInfo

/**
 * Реализация парсера для пивной продукции.
 */
class BeerDataMatrixParser @Inject constructor() : IDataMatrixParser {

    private companion object {
        /**
         * Old codes carry a 13-char serial and new ones a 7-char serial. The tail must start with
         * 93, optionally after a GS (0x1D), or be absent. 13 chars ending the code as 7 chars, 93
         * and 4 chars are a new code scanned without its GS, not an old serial.
         */
        val BEER_OLD_REGEX =
            "^01(?<gtin>\\d{14})21(?!\\p{Graph}{7}93\\p{Graph}{4}\$)(?<serialblock>\\p{Graph}{13})(?<cryptopack>(\\x{1D}?93.*)|\$)".toRegex()
        val BEER_NEW_REGEX =
            "^01(?<gtin>\\d{14})21(?<serialblock>\\p{Graph}{7})(?<cryptopack>(\\x{1D}?93.*)|\$)".toRegex()
    }

    override fun parse(code: String): BeerDataMatrixInfo {

        val matchOld = BEER_OLD_REGEX.find(code)?.groups as? MatchNamedGroupCollection

        val matchNew = BEER_NEW_REGEX.find(code)?.groups as? MatchNamedGroupCollection

        // The 13-char pattern is checked first, so it wins when both match.
        return if (matchOld != null) {
            BeerDataMatrixInfo(
                gtin = matchOld[indexes["gtin"]!!]?.value,
                serialCode = matchOld[indexes["serialblock"]!!]?.value
            )
        } else if (matchNew != null) {
            BeerDataMatrixInfo(
                gtin = matchNew[indexes["gtin"]!!]?.value,
                serialCode = matchNew[indexes["serialblock"]!!]?.value
            )
        } else {
            BeerDataMatrixInfo()
        }
    }

    override fun getWithoutCryptoTail(code: String): String {

        val matchOld = BEER_OLD_REGEX.find(code)?.groups as? MatchNamedGroupCollection

        val matchNew = BEER_NEW_REGEX.find(code)?.groups as? MatchNamedGroupCollection

        val cryptocode: String? = if (matchOld != null) {
            matchOld[indexes["cryptopack"]!!]?.value
        } else if (matchNew != null) {
            matchNew[indexes["cryptopack"]!!]?.value
        } else {
            null
        }

        return if (cryptocode != null) {
            // Strips the tail together with its separator. For a new code, 01 plus 14 digits plus
            // 21 plus 7 chars leaves 25 chars.
            code.replace(cryptocode, "")
        } else {
            code
        }

    }

    /**
     * This pattern covers only old codes. matches() also accepts the new one.
     */
    override val regex: Regex = BEER_OLD_REGEX

    override val indexes: HashMap<String, Int>
        get() = hashMapOf("gtin" to 1, "serialblock" to 2, "cryptopack" to 3)

    override fun matches(code: String): Boolean {
        return regex.matches(code) || BEER_NEW_REGEX.matches(code)
    }

}
