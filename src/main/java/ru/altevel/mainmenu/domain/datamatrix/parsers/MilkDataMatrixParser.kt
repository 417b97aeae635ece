/*
 * Reads GTIN, serial and an optional weight from codes built as 01, a 14-digit GTIN, 21, a serial,
 * an optional 93 crypto block and an optional 310 weight block. Codes starting with 010481 use an
 * eight-character printable serial instead of six.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

import ru.altevel.mainmenu.domain.datamatrix.model.MilkDataMatrixInfo

class MilkDataMatrixParser @Inject constructor(): IDataMatrixParser {

    override fun matches(code: String): Boolean {
        if(regex.matches(code)) return true
        if(regexRb.matches(code)) return true
        return false
    }

    fun isRbCode(code: String): Boolean = regexRb.matches(code)

    override val regex: Regex
        get() = "^01(?<gtin>\\d{14})21(?<serialblock>.{6})(\\u001D?93(?<cryptopack>.{4})?)?(\\u001D?310(?<pointPosition>\\d)(?<weight>.*))?".toRegex()

    private val regexRb: Regex
        get() = "^01(?<gtin>\\d{14})21(?<serialblock>\\p{Graph}{8})(\\u001D?93(?<cryptopack>.{4})?)?(\\u001D?310(?<pointPosition>\\d)(?<weight>.*))?".toRegex()

    override fun parse(code: String): MilkDataMatrixInfo {
        // The prefix selects the layout here, while isRbCode tests the pattern itself.
        val result = (if(code.startsWith("010481")) regexRb else regex)
            .find(code)?.groups
        if (result !is MatchNamedGroupCollection) return MilkDataMatrixInfo()

        val multiplier = result[indexes[POINT_POSITION]!!]?.value?.toInt() ?: 0
        val weight = result[indexes[WEIGHT]!!]?.value?.takeWhile { it.isDigit() }?.toBigDecimalOrNull()
        // For "3103001250" the point position is 3 and the digits are 001250, so the weight is
        // 1250 / 10^3 = 1.250, kept at three decimals and rounded half up. With no digits the
        // weight is null.
        val resultWeight = weight?.divide(BigDecimal.TEN.pow(multiplier), 3, RoundingMode.HALF_UP)
        return MilkDataMatrixInfo(
            result[indexes[GTIN]!!]?.value,
            result[indexes[SERIAL]!!]?.value,
            resultWeight
        )
    }

    override fun getWithoutCryptoTail(code: String): String {
        return try {
            val result = (if(code.startsWith("010481")) regexRb else regex)
                .find(code)?.groups?.get(indexes[CRYPTOPACK]!!)
            var codeWithoutTail = code
            // Cuts at the first occurrence of the group-3 text, which also drops any weight block
            // after it. With no 93 block the code comes back unchanged.
            if (result != null) { codeWithoutTail = code.substring(0, code.indexOf(result.value)) }
            codeWithoutTail
        } catch (ex: Exception) { code }
    }

    /**
     * Groups count every opening parenthesis: 3 is the optional separator-and-93 block, 4 the
     * cryptopack inside it and 5 the 310 block, which makes pointPosition and weight 6 and 7.
     */
    override val indexes: HashMap<String, Int>
        get() = hashMapOf(
            GTIN to 1,
            SERIAL to 2,
            CRYPTOPACK to 3,
            POINT_POSITION to 6,
            WEIGHT to 7
        )

    companion object {
        private const val DATA_MATRIX_REGEX = "^01(?<gtin>\\d{14})21(?<serialblock>.{6})(\\u001D?93(?<cryptopack>.{4})?)?(\\u001D?310(?<pointPosition>\\d)(?<weight>.*))?"
        private const val DATA_MATRIX_REGEX_RB = "^01(?<gtin>\\d{14})21(?<serialblock>\\p{Graph}{8})(\\u001D?93(?<cryptopack>.{4})?)?(\\u001D?310(?<pointPosition>\\d)(?<weight>.*))?"
    }
}
