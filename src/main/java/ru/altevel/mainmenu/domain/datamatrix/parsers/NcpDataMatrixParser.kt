/*
 * Reads a product number and serial from several code layouts. parse first tries 01, a 14-digit
 * GTIN, 21 and a seven-character serial. If that fails, it uses a combined fallback: the same
 * 01/21 form, a pack form of 14 digits, a seven-character serial and an eight-character crypto
 * block, or a bare 8- or 13-digit number. matches rejects strings of exactly 13 digits.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject

import ru.altevel.mainmenu.domain.datamatrix.model.NcpDataMatrixInfo

class NcpDataMatrixParser @Inject constructor(): IDataMatrixParser {
    fun parseNoTail(code: String): NcpDataMatrixInfo {
        val info = parse(code)
        // Retries with the looser pattern when no GTIN or serial came back, for example a pack
        // code whose crypto block is not eight characters long.
        return if ((!info.gtin.isNullOrEmpty()) && (!info.serialCode.isNullOrEmpty()))
            info
        else
            parseLikeCigarettes(code, DATA_MATRIX_REGEX_NO_TAIL)
    }

    override fun parse(code: String): NcpDataMatrixInfo {
        val result= regex.find(code)?.groups
        return if(result is MatchNamedGroupCollection) {
            NcpDataMatrixInfo(
                result[indexes[GTIN]!!]?.value,
                result[indexes[SERIAL]!!]?.value
            )
        } else parseLikeCigarettes(code, DATA_MATRIX_REGEX_2)
    }

    private fun parseLikeCigarettes(code: String, regex: String): NcpDataMatrixInfo {
        // Group numbers: 5 is the unnamed 14-digit pack prefix, 8 the pack serial, and 10 and 11
        // the bare numbers.
        val result= regex.toRegex().find(code)?.groups
        val idx = hashMapOf(
            "ean8gs1" to 2,
            "ean13gs1" to 3,
            SERIAL to 4,
            "ean13new" to 5,
            "ean8pack" to 6,
            "ean13pack" to 7,
            "serialpack" to 8,
            CRYPTOPACK to 9,
            "ean8" to 10,
            "ean13" to 11,
            "mrp" to 12
        )
        return if(result is MatchNamedGroupCollection) {
            // Preference order is the pack-form 14 digits, then the GS1 EAN-13, then the GS1
            // EAN-8, then a bare EAN-13 or EAN-8.
            val ncp = result[idx["ean13new"]!!]?.value ?: (result[idx["ean13gs1"]!!]?.value
                ?: result[idx["ean8gs1"]!!]?.value) ?: result[idx["ean13"]!!]?.value ?: result[idx["ean8"]!!]?.value
            // Only the pack form fills group 8, so every other branch returns a null serial.
            val ser = result[idx["serialpack"]!!]?.value
            // For "01234567890123ABCDEFG12345678", ncp is "01234567890123", ser is "ABCDEFG" and
            // the tail is "12345678".
            val cryptoTail = code.replace(ncp?:"", "").replace(ser?:"", "")
            NcpDataMatrixInfo(ncp, ser, cryptoTail)
        } else NcpDataMatrixInfo()
    }

    override fun matches(code: String): Boolean {
        // For example, "12345678" passes, while "1234567890123" fits the ean13 branch but is
        // refused as a linear code.
        return (super.matches(code) || DATA_MATRIX_REGEX_2.toRegex().matches(code)) && isNotLinearCode(code)
    }

    private fun isNotLinearCode(code: String): Boolean = !LINEAR_CODE.toRegex().matches(code)

    override fun getWithoutCryptoTail(code: String): String {
        val result = regex.find(code)?.groups
        val cryptotail = if(result is MatchNamedGroupCollection)
            // In the main form the tail is everything after the seven-character serial, and every
            // occurrence of it is removed.
            result[indexes[CRYPTOPACK]!!]?.value
        else getCigarettesLikeCryptotail(code)
        return code.replace(cryptotail?:"", "")
    }

    private fun getCigarettesLikeCryptotail(code: String): String {
        val info = parseLikeCigarettes(code, DATA_MATRIX_REGEX_2)
        // When nothing is recognized the tail is empty. Otherwise the tail is the code minus the
        // product number and serial.
        if (info.gtin == null && info.serialCode == null) return ""
        return code
            .replace(info.gtin?:"", "")
            .replace(info.serialCode?:"", "")
    }

    override val regex: Regex
        get() = "^01(?<gtin>\\d{14})21(?<serialblock>.{7})(?<cryptopack>.*)".toRegex()

    override val indexes: HashMap<String, Int>
        get() = hashMapOf(
            GTIN to 1,
            SERIAL to 2,
            CRYPTOPACK to 3
        )

    companion object {
        private const val DATA_MATRIX_REGEX_2 = "^01(0{6}(?<ean8gs1>\\d{8})|0(?<ean13gs1>\\d{13}))21(?<serialblock>.{7}).*|" +
                "^(0{6}(?<ean8pack>\\d{8})|0(?<ean13pack>\\d{13}))(?<serialpack>.{7})(?<cryptopack>.{8})$|" +
                "(?<ean8>^\\d{8}$)|" +
                "(?<ean13>^\\d{13}$)"
        // Differs from DATA_MATRIX_REGEX_2 only in the pack form, whose crypto block may have any
        // length.
        private const val DATA_MATRIX_REGEX_NO_TAIL = "^01(0{6}(?<ean8gs1>\\d{8})|0(?<ean13gs1>\\d{13}))21(?<serialblock>.{7}).*|" +
                "^(0{6}(?<ean8pack>\\d{8})|0(?<ean13pack>\\d{13}))(?<serialpack>.{7})(?<cryptopack>.*)$|" +
                "(?<ean8>^\\d{8}$)|" +
                "(?<ean13>^\\d{13}$)"
        private const val LINEAR_CODE = "^\\d{13}"
    }
}

private const val EAN13: String = "ean13"
private const val EAN8: String = "ean8"
private const val EAN13PACK: String = "ean13pack"
private const val SERIALPACK: String = "serialpack"
private const val MRP: String = "mrp"
private const val EAN8PACK: String = "ean8pack"
private const val EAN8GS1: String = "ean8gs1"
private const val EAN13GS1: String = "ean13gs1"
private const val SERIALBLOCK: String = "serialblock"
/**
 * ean13new names no group in the patterns; in idx it stands for group 5, the 14-digit prefix of
 * the pack form.
 */
private const val EAN13NEW: String = "ean13new"
