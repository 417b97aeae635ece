/*
 * Reads a cigarette block data matrix made of 01 with a 14-digit GTIN, 21 with a 7-character
 * serial, 8005 with a 6-digit price in kopecks and 93 with a 4-character check code, followed by
 * the crypto tail. Other data may sit between these blocks. parse fills only the GTIN, serial and
 * price slots of the result, while getWithoutCryptoTail uses a looser pattern that needs only the
 * GTIN and the serial.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import ru.altevel.mainmenu.domain.datamatrix.model.CigarettesDataMatrixInfo
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.text.MatchNamedGroupCollection
import kotlin.text.Regex

class CigarettesBlockDataMatrixParser @Inject constructor() :
    IDataMatrixParser {

    override val regex: Regex
        get() = Regex(DATA_MATRIX_REGEX)

    override val indexes: HashMap<String, Int>
        get() = hashMapOf(
            "gtin" to 1,
            "serialblock" to 2,
            MRP to 3,
            CHECK_CODE to 4,
            "cryptopack" to 5
        )

    override fun parse(code: String): CigarettesDataMatrixInfo {
        val matchResult = regex.find(code)
        // find searches anywhere in the string, and when nothing matches, casting null throws, so
        // parse fails on a code without every block.
        val result = matchResult?.groups as MatchNamedGroupCollection
        return CigarettesDataMatrixInfo(
            result[indexes.getValue("gtin")]?.value,
            null,
            result[indexes.getValue("serialblock")]?.value,
            null,
            null,
            null,
            null,
            null,
            null,
            getMaxRetailPrice(result[indexes.getValue(MRP)]?.value),
            null
        )
    }

    private fun getMaxRetailPrice(mrpInKopecks: String?): BigDecimal? {
        return if (mrpInKopecks != null) {
            // The digits are whole kopecks, so "012345" gives 12345 moved two places, which is
            // 123.45.
            BigDecimal(mrpInKopecks).movePointLeft(2)
        } else {
            null
        }
    }

    fun uncheckedMatches(code: String): Boolean {
        // A code passes when either pattern covers the whole string, and the looser pattern needs
        // no price or check code.
        return regex.matches(code) || Regex(DATA_MATRIX_REGEX_NO_TAIL).matches(code)
    }

    override fun getWithoutCryptoTail(code: String): String {
        val regex = Regex(DATA_MATRIX_REGEX_NO_TAIL)

        // This throws for a code without the GTIN and serial blocks, because casting null fails.
        val result = regex.find(code)?.groups as MatchNamedGroupCollection

        val indexes = hashMapOf(
            "gtin" to 1,
            "serialblock" to 2,
            "cryptopack" to 3
        )

        // The lazy .*? takes the first 21 after the GTIN, so the tail is everything after the 7
        // characters that follow it. replace removes every occurrence of that text, and the text
        // before the match stays.
        val cryptoPack = result[indexes.getValue("cryptopack")]?.value ?: ""
        return code.replace(cryptoPack, "")
    }
}

private const val DATA_MATRIX_REGEX =
    "01(?<gtin>\\d{14}).*21(?<serialblock>.{7}).*8005(?<mrp>\\d{6}).*93(?<checkcode>.{4})(?<cryptopack>.*)"

private const val DATA_MATRIX_REGEX_NO_TAIL =
    "01(?<gtin>\\d{14}).*?21(?<serialblock>.{7})(?<cryptopack>.*)"

private const val CHECK_CODE = "checkcode"
private const val MRP = "mrp"
