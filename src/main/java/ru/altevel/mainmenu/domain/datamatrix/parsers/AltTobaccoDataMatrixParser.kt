/*
 * Splits a scanned marking code into GTIN, serial and crypto tail, trying a strict GS1-style
 * pattern first and several looser cigarette-like alternatives after it. parse falls back to
 * parseLikeCigarettes when the strict pattern finds nothing, parseNoTail retries with a pattern
 * that takes a tail of any length, and getWithoutCryptoTail reuses the same fallback to cut the
 * tail off.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject

import ru.altevel.mainmenu.domain.datamatrix.model.AltTobaccoDataMatrixInfo

/**
 * Реализация парсера для нетабачной продукции.
 */
class AltTobaccoDataMatrixParser @Inject constructor() : IDataMatrixParser {

    companion object {
        private const val EAN8GS1 = "ean8gs1"
        private const val EAN13GS1 = "ean13gs1"
        private const val EAN13NEW = "ean13new"
        private const val SERIALBLOCK = "serialblock"
        private const val EAN8PACK = "ean8pack"
        private const val EAN13PACK = "ean13pack"
        private const val SERIALPACK = "serialpack"
        private const val EAN8 = "ean8"
        private const val EAN13 = "ean13"
        private const val MRP = "mrp"

        /**
         * Alternatives: a GS1 code (01, GTIN padded to 14 digits, 21, 7-char serial), a pack code
         * (padded GTIN, 7-char serial, exactly 8 more chars), or a bare 8- or 13-digit code;
         * unnamed wrapping groups also take group numbers.
         */
        private const val DATA_MATRIX_REGEX_2 =
            "^01(0{6}(?<$EAN8GS1>\\d{8})|0(?<$EAN13GS1>\\d{13}))21(?<$SERIALBLOCK>.{7}).*" +
                    "|^(0{6}(?<$EAN8PACK>\\d{8})|0(?<$EAN13PACK>\\d{13}))(?<$SERIALPACK>.{7})(?<cryptopack>.{8})$" +
                    "|(?<$EAN8>^\\d{8}$)|(?<$EAN13>^\\d{13}$)"

        /**
         * Differs from DATA_MATRIX_REGEX_2 only in letting the pack tail have any length.
         */
        private const val DATA_MATRIX_REGEX_NO_TAIL =
            "^01(0{6}(?<$EAN8GS1>\\d{8})|0(?<$EAN13GS1>\\d{13}))21(?<$SERIALBLOCK>.{7}).*" +
                    "|^(0{6}(?<$EAN8PACK>\\d{8})|0(?<$EAN13PACK>\\d{13}))(?<$SERIALPACK>.{7})(?<cryptopack>.*)$" +
                    "|(?<$EAN8>^\\d{8}$)|(?<$EAN13>^\\d{13}$)"

        private const val LINEAR_CODE = "^\\d{13}"
    }

    override val regex: Regex
        get() = Regex("^01(?<gtin>\\d{14})21(?<$SERIALBLOCK>.{7})(?<cryptopack>.*)")

    override val indexes: HashMap<String, Int>
        get() = hashMapOf(
            "gtin" to 1,
            SERIALBLOCK to 2,
            "cryptopack" to 3
        )

    override fun matches(code: String): Boolean {
        // A bare 13-digit code is rejected here even though DATA_MATRIX_REGEX_2 would accept it.
        return (super.matches(code) || DATA_MATRIX_REGEX_2.toRegex().matches(code)) && isNotLinearCode(code)
    }

    override fun parse(code: String): AltTobaccoDataMatrixInfo {
        // Null when the strict pattern finds nothing, which sends the code to the looser patterns
        // below; on a match gtin is the 14 digits after 01.
        val matchFromApi = regex.find(code)?.groups as? MatchNamedGroupCollection
        if (matchFromApi != null) {
            return AltTobaccoDataMatrixInfo(
                gtin = matchFromApi[indexes.getValue("gtin")]?.value,
                serialCode = matchFromApi[indexes.getValue(SERIALBLOCK)]?.value
            )
        } else {
            return parseLikeCigarettes(code, DATA_MATRIX_REGEX_2)
        }
    }

    fun parseNoTail(code: String): AltTobaccoDataMatrixInfo {
        val info = parse(code)
        // Bare 8- or 13-digit codes never get a serial, so they always take this retry too.
        return if (info.gtin.isNullOrEmpty() || info.serialCode.isNullOrEmpty()) {
            parseLikeCigarettes(code, DATA_MATRIX_REGEX_NO_TAIL)
        } else {
            info
        }
    }

    private fun parseLikeCigarettes(code: String, regex: String): AltTobaccoDataMatrixInfo {
        return regex.toRegex().find(code)?.groups?.let { matchFromServer ->
            // Group numbers in the cigarette-like pattern; "ean13new" is the unnamed pack GTIN group
            val indexesCig = hashMapOf(
                EAN8GS1 to 2,
                EAN13GS1 to 3,
                SERIALBLOCK to 4,
                EAN13NEW to 5,
                EAN8PACK to 6,
                EAN13PACK to 7,
                SERIALPACK to 8,
                "cryptopack" to 9,
                EAN8 to 10,
                EAN13 to 11,
                MRP to 12
            )

            // Read from whichever branch matched; a pack GTIN keeps its padding, so 0 plus 13
            // digits gives 14 chars.
            val gtin = matchFromServer[indexesCig[EAN13NEW]!!]?.value
                ?: matchFromServer[indexesCig[EAN13GS1]!!]?.value ?: matchFromServer[indexesCig[EAN8GS1]!!]?.value
                ?: matchFromServer[indexesCig[EAN13]!!]?.value ?: matchFromServer[indexesCig[EAN8]!!]?.value

            // Only the pack branch fills this group; GS1 and bare matches leave the serial null.
            val serialCode = matchFromServer[indexesCig[SERIALPACK]!!]?.value

            // For a pack code of 14, 7 and 8 chars the remainder is the last 8; for a bare code it
            // is empty.
            val cryptocode = code.replace(gtin.orEmpty(), "").replace(serialCode.orEmpty(), "")
            AltTobaccoDataMatrixInfo(
                gtin = gtin,
                serialCode = serialCode,
                cryptoPack = cryptocode
            )
        } ?: AltTobaccoDataMatrixInfo()
    }

    private fun isNotLinearCode(code: String): Boolean {
        return !LINEAR_CODE.toRegex().matches(code)
    }

    override fun getWithoutCryptoTail(code: String): String {
        val result = regex.find(code)?.groups as? MatchNamedGroupCollection
        val cryptocode: String? =
            if (result != null) {
                // The tail is everything after the 7-char serial, so 23 chars remain.
                result[indexes.getValue("cryptopack")]?.value
            } else {
                val info = parseLikeCigarettes(code, DATA_MATRIX_REGEX_2)
                val curCode = code.replace(info.gtin ?: "", "").replace(info.serialCode ?: "", "")
                // Only the part after the first 4 chars of the remainder is stripped. E.g. an
                // 8-char tail keeps 4 chars and drops 4. A code that cannot be split keeps it all.
                if (info.gtin == null && info.serialCode == null) null
                else if (curCode.length >= 8) curCode.substring(4) else curCode
            }

        return code.replace(cryptocode ?: "", "")
    }

}
