/*
 * Extracts GTIN and the 13-char serial from an antiseptic marking code, accepting either a form
 * with fixed 91 and 92 blocks or any tail after the serial. parse prefers the full pattern and
 * falls back to the simple one, both yielding the same two fields, while getWithoutCryptoTail
 * always cuts with the simple pattern.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject

import ru.altevel.mainmenu.domain.datamatrix.model.AntisepticDataMatrixInfo

private const val CODE = "code"

private const val KEYCHECK = "keycheck"

private const val DATA_MATRIX_REGEX =
    "^01(?<gtin>\\d{14})21(?<serialblock>.{13})" +
            "(240(?<$CODE>.{4}))?91(?<$KEYCHECK>.{4})92(?<cryptopack>.*)"
private const val DATA_MATRIX_REGEX_SIMPLE =
    "^01(?<gtin>\\d{14})21(?<serialblock>.{13})(?<cryptopack>.*)"

/**
 * Реализация парсера для антисептической продукции.
 */
class AntisepticDataMatrixParser @Inject constructor(): IDataMatrixParser {

    /**
     * Layout: 01, 14-digit GTIN, 21, 13-char serial, an optional 240 block of 4 chars, 91 with a
     * 4-char check, 92 and the tail. Only gtin and serial are read from it.
     */
    override val regex: Regex
        get() = "^01(?<gtin>\\d{14})21(?<serialblock>.{13})(240(?<$CODE>.{4}))?91(?<$KEYCHECK>.{4})92(?<cryptopack>.*)".toRegex()

    override val indexes: HashMap<String, Int>
        get() = hashMapOf("gtin" to 1, "serialblock" to 2, "cryptopack" to 3)

    override fun matches(code: String): Boolean {
        return regex.matches(code) || DATA_MATRIX_REGEX_SIMPLE.toRegex().matches(code)
    }

    override fun parse(code: String): AntisepticDataMatrixInfo {

        if (regex.matches(code)) {
            return regex.find(code)?.groups?.let { match ->
                AntisepticDataMatrixInfo(
                    gtin = match[indexes["gtin"]!!]?.value,
                    serialCode = match[indexes["serialblock"]!!]?.value
                )
            } ?: AntisepticDataMatrixInfo()
        }

        return DATA_MATRIX_REGEX_SIMPLE.toRegex().find(code)?.groups?.let { match ->
            val indexesSimple =
                hashMapOf("gtin" to 1, "serialblock" to 2, "cryptopack" to 3)
            AntisepticDataMatrixInfo(
                gtin = match[indexesSimple["gtin"]!!]?.value,
                serialCode = match[indexesSimple["serialblock"]!!]?.value
            )
        } ?: AntisepticDataMatrixInfo()

    }

    override fun getWithoutCryptoTail(code: String): String {

        return try {
            // A non-matching code makes the cast fail, and the catch then returns the code
            // unchanged; otherwise everything after the serial goes, keeping 2+14+2+13 = 31 chars.
            val result =
                DATA_MATRIX_REGEX_SIMPLE.toRegex().find(code)?.groups as MatchNamedGroupCollection
            val indexes =
                hashMapOf("gtin" to 1, "serialblock" to 2, "cryptopack" to 3)
            val cryptocode = result[indexes["cryptopack"]!!]?.value ?: ""
            code.replace(cryptocode, "")
        } catch (e: Exception) {
            code
        }

    }

}
