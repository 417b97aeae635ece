/*
 * Parses shoe DataMatrix strings in two layouts: the full one adds an optional 240 field, a 91
 * key-check field and a 92 crypto field after the 13-character serial, while the simple one treats
 * everything after the serial as cryptopack. matches accepts either layout, and parse prefers the
 * full one.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import javax.inject.Inject
import kotlin.text.MatchNamedGroupCollection
import kotlin.text.Regex
import ru.altevel.mainmenu.domain.datamatrix.model.ShoesDataMatrixInfo

private const val KEYCHECK = "keycheck"
private const val TN_VAD_EAES_CODE = "tnvadeaescode"

class ShoesDataMatrixParser @Inject constructor() : IDataMatrixParser {
    /**
     * Regex.matches requires the whole string to fit, so the full layout must run through 91, four
     * characters and 92.
     */
    override fun matches(code: String): Boolean = regex.matches(code) || getSimpleRegex().matches(code)

    override val regex: Regex get() {
        return Regex(DATA_MATRIX_REGEX)
    }

    private fun getSimpleRegex(): Regex {
        return Regex(DATA_MATRIX_REGEX_SIMPLE)
    }

    override val indexes: HashMap<String, Int> get() {
        val hashMap = hashMapOf<String, Int>()
        hashMap["gtin"] = 1
        hashMap["serialblock"] = 2
        // Group 3 is the unnamed optional wrapper around 240, which shifts tnvadeaescode, keycheck
        // and cryptopack to 4, 5 and 6.
        hashMap[TN_VAD_EAES_CODE] = 4
        hashMap[KEYCHECK] = 5
        hashMap["cryptopack"] = 6
        return hashMap
    }

    override fun parse(code: String): ShoesDataMatrixInfo {
        // Only a whole-string match of the full layout takes this branch; anything else falls back
        // to the simple layout.
        return if (regex.matches(code)) {
            val groups = regex.find(code)?.groups as? MatchNamedGroupCollection
            if (groups == null) {
                ShoesDataMatrixInfo()
            } else {
                ShoesDataMatrixInfo(
                    groups[indexes.getValue("gtin")]?.value,
                    groups[indexes.getValue("serialblock")]?.value
                )
            }
        } else {
            val groups = getSimpleRegex().find(code)?.groups as? MatchNamedGroupCollection
            // The simple layout has no 240 or 91 groups, so cryptopack sits at 3 and indexes can't
            // be reused here.
            val mapIndex = hashMapOf<String, Int>()
            mapIndex["gtin"] = 1
            mapIndex["serialblock"] = 2
            mapIndex["cryptopack"] = 3
            if (groups == null) {
                ShoesDataMatrixInfo()
            } else {
                ShoesDataMatrixInfo(
                    groups[mapIndex.getValue("gtin")]?.value,
                    groups[mapIndex.getValue("serialblock")]?.value
                )
            }
        }
    }

    // Strips the crypto tail; a code that can't be parsed is returned unchanged
    override fun getWithoutCryptoTail(code: String): String {
        return try {
            val mapIndex = hashMapOf<String, Int>()
            mapIndex["gtin"] = 1
            mapIndex["serialblock"] = 2
            mapIndex["cryptopack"] = 3
            // Always cuts after the 13-character serial; if the prefix fails, !! throws and the
            // catch returns code as is.
            val matches = Regex("^01(?<gtin>\\d{14})21(?<serialblock>.{13})(?<cryptopack>.*)").find(code)!!
            val cryptoTail = (matches.groups as MatchNamedGroupCollection)[mapIndex.getValue("cryptopack")]?.value
            // replace removes every occurrence of the tail text.
            cryptoTail?.let { code.replace(it, "") } ?: code
        } catch (_: Exception) {
            code
        }
    }

    companion object {
        private const val DATA_MATRIX_REGEX =
            "^01(?<gtin>\\d{14})21(?<serialblock>.{13})(240(?<tnvadeaescode>.{4}))?91(?<keycheck>.{4})92(?<cryptopack>.*)"
        private const val DATA_MATRIX_REGEX_SIMPLE = "^01(?<gtin>\\d{14})21(?<serialblock>.{13})(?<cryptopack>.*)"
    }
}
