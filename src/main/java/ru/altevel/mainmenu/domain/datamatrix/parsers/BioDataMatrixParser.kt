/*
 * Reads a data matrix string that starts with 01, a 14-digit GTIN, 21 and a 13-character serial,
 * and pulls out those two values. It can also cut off everything after the serial. The full
 * pattern also expects an optional 240 block, then 91 with four characters and 92 before the tail.
 * The simple pattern treats whatever follows the serial as the crypto pack. parse tries the full
 * pattern first and falls back to the simple one, and it returns an empty BioDataMatrixInfo when
 * neither finds anything. The regex and index getters build new objects on every access.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import ru.altevel.mainmenu.domain.datamatrix.model.BioDataMatrixInfo
import javax.inject.Inject
import kotlin.text.MatchNamedGroupCollection
import kotlin.text.Regex

class BioDataMatrixParser @Inject constructor() : IDataMatrixParser {

    override fun matches(code: String): Boolean {
        return regex.matches(code) || simpleRegex.matches(code)
    }

    override fun parse(code: String): BioDataMatrixInfo {
        // This branch returns in every case, so the code below only runs when the full pattern
        // matches the whole string.
        if (!regex.matches(code)) {
            val matchResult = simpleRegex.find(code)
            val result = matchResult?.groups as? MatchNamedGroupCollection

            val indexes = hashMapOf(
                "gtin" to 1,
                "serialblock" to 2,
                "cryptopack" to 3
            )

            return if (result != null) {
                // Groups are read by number, and in the simple pattern 1 and 2 are the GTIN and
                // the serial.
                val gtin = result[indexes.getValue("gtin")]?.value
                val serialBlock = result[indexes.getValue("serialblock")]?.value

                BioDataMatrixInfo(
                    gtin = gtin,
                    serialCode = serialBlock
                )
            } else {
                BioDataMatrixInfo()
            }
        }

        val matchResult = regex.find(code)
        val result = matchResult?.groups as? MatchNamedGroupCollection

        return if (result != null) {
            // Here indexes is the property, not the local map above. Groups 1 and 2 are still the
            // GTIN and the serial, because the optional 240 group comes after them in the full
            // pattern.
            val gtin = result[indexes.getValue("gtin")]?.value
            val serialBlock = result[indexes.getValue("serialblock")]?.value

            BioDataMatrixInfo(
                gtin = gtin,
                serialCode = serialBlock
            )
        } else {
            BioDataMatrixInfo()
        }
    }

    override val regex: Regex
        get() = Regex(DATA_MATRIX_REGEX)

    private val simpleRegex: Regex
        get() = Regex(DATA_MATRIX_REGEX_SIMPLE)

    override val indexes: HashMap<String, Int>
        get() = hashMapOf(
            "gtin" to 1,
            "serialblock" to 2,
            "cryptopack" to 3
        )

    override fun getWithoutCryptoTail(code: String): String {
        var dataMatrixWithoutCryptoPack = code
        try {
            val temporaryRegex = Regex(DATA_MATRIX_REGEX_SIMPLE)
            // When the simple pattern finds nothing, casting null throws, and the catch below
            // returns the code as given.
            val temporaryResult = temporaryRegex.find(code)?.groups as MatchNamedGroupCollection
            val temporaryIndexes = hashMapOf(
                "gtin" to 1,
                "serialblock" to 2,
                "cryptopack" to 3
            )
            val cryptoPackValue = temporaryResult[temporaryIndexes.getValue("cryptopack")]?.value
            if (cryptoPackValue != null) {
                // The tail is everything after the serial, including any 91 and 92 blocks, so 01,
                // 14 digits, 21, 13 characters, 91ABCD92XYZ becomes just the part up to the
                // serial. replace drops every occurrence of that text.
                dataMatrixWithoutCryptoPack = dataMatrixWithoutCryptoPack.replace(cryptoPackValue, "")
            }
        } catch (e: Exception) {
            // A code that does not match is returned unchanged
        }
        return dataMatrixWithoutCryptoPack
    }
}

private const val DATA_MATRIX_REGEX =
    "^01(?<gtin>\\d{14})21(?<serialblock>.{13})(240(?<code>.{4}))?91(?<keycheck>.{4})92(?<cryptopack>.*)"

private const val DATA_MATRIX_REGEX_SIMPLE =
    "^01(?<gtin>\\d{14})21(?<serialblock>.{13})(?<cryptopack>.*)"

private const val CODE = "code"
private const val KEYCHECK = "keycheck"
