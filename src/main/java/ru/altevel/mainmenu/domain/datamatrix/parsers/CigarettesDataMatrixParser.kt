/*
 * Recognises cigarette pack codes in three shapes and extracts the barcode, serial, crypto pack
 * and encoded price. The first shape is a GS1 string of 01, a GTIN padded to 14 digits, 21 and a
 * 7-character serial. The second is a bare pack string of a padded GTIN, a 7-character serial and
 * a crypto pack. The third is a plain 8- or 13-digit number. parse tries patterns whose crypto
 * pack is 8, then 4, then 0 characters long, and the chosen match drives both the price decoded
 * from the crypto pack and the copy of the code without that pack, which getWithoutCryptoTail
 * returns.
 */
package ru.altevel.mainmenu.domain.datamatrix.parsers

import ru.altevel.mainmenu.domain.datamatrix.model.CigarettesDataMatrixInfo
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.pow
import kotlin.text.MatchNamedGroupCollection
import kotlin.text.Regex

class CigarettesDataMatrixParser @Inject constructor() : IDataMatrixParser {
    override fun matches(code: String): Boolean {
        // A bare 13-digit string is refused here even though all three patterns accept it, while a
        // bare 8-digit string passes.
        return if ((super.matches(code) ||
                Regex(DATA_MATRIX_REGEX_MRC_NO_TAIL).matches(code) ||
                Regex(DATA_MATRIX_REGEX_NO_MRC_NO_TAIL).matches(code)) &&
            isNotLinearCode(code)
        ) {
            true
        } else {
            return false
        }
    }

    private fun isNotLinearCode(code: String): Boolean {
        // matches needs the whole input, so only a string of exactly 13 digits counts as linear.
        return !(Regex(LINEAR_CODE).matches(code)
                )
    }

    override val regex: Regex
        get() = Regex(DATA_MATRIX_REGEX)

    /**
     * Numbers follow the group order in the pattern: 1 and 5 are the unnamed GTIN choices, 2 to 4
     * are the GS1 fields, 6 to 9 are the pack fields, and 10 and 11 are the plain numbers.
     */
    override val indexes: HashMap<String, Int>
        get() = hashMapOf(
            EAN8GS1 to 2,
            EAN13GS1 to 3,
            SERIALBLOCK to 4,
            EAN8PACK to 6,
            EAN13PACK to 7,
            SERIALPACK to 8,
            "cryptopack" to 9,
            EAN8 to 10,
            EAN13 to 11,
            MRP to 12
        )

    override fun parse(code: String): CigarettesDataMatrixInfo {
        // Falls back to the patterns with a shorter or an empty crypto pack
        val result: MatchNamedGroupCollection = try {
            (regex.find(code)?.groups as? MatchNamedGroupCollection)
                ?: Regex(DATA_MATRIX_REGEX_MRC_NO_TAIL).find(code)?.groups as MatchNamedGroupCollection
        } catch (e: Exception) {
            // Reached when neither the 8- nor the 4-character variant matches. If this one fails
            // too, the cast throws out of parse.
            Regex(DATA_MATRIX_REGEX_NO_MRC_NO_TAIL).find(code)?.groups as MatchNamedGroupCollection
        }

        // In the GS1 and plain-number shapes the crypto pack group is not set, so the pack value,
        // the price and the stripped code all stay null.
        val cryptoPackValue = result[indexes.getValue("cryptopack")]?.value
        val ean8gs1 = result[indexes.getValue(EAN8GS1)]?.value
        val ean13gs1 = result[indexes.getValue(EAN13GS1)]?.value
        val serialBlock = result[indexes.getValue(SERIALBLOCK)]?.value
        val ean8pack = result[indexes.getValue(EAN8PACK)]?.value
        val ean13pack = result[indexes.getValue(EAN13PACK)]?.value
        val serialPack = result[indexes.getValue(SERIALPACK)]?.value
        val ean8 = result[indexes.getValue(EAN8)]?.value
        val ean13 = result[indexes.getValue(EAN13)]?.value
        val maxRetailPrice = getMaxRetailPrice(result[indexes.getValue("cryptopack")]?.value)
        var dataMatrixWithoutCryptoPack: String? = null
        cryptoPackValue?.let {
            // A 29-character pack code loses its last 8 characters here, and replace also removes
            // any earlier copy of the same text.
            dataMatrixWithoutCryptoPack = code.replace(cryptoPackValue, "")
        }
        return CigarettesDataMatrixInfo(
            ean8gs1,
            ean13gs1,
            serialBlock,
            ean8pack,
            ean13pack,
            serialPack,
            cryptoPackValue,
            ean8,
            ean13,
            maxRetailPrice,
            dataMatrixWithoutCryptoPack
        )
    }

    override fun getWithoutCryptoTail(code: String): String {
        return getWithoutCryptoTailAtAll(code)
    }

    fun getWithoutCryptoTailAtAll(code: String): String {
        val dto = parse(code)
        // A code without a crypto pack comes back unchanged.
        return dto.dataMatrixWithoutCryptoPack ?: code
    }

    /**
     * Decodes the max. retail price from the first symbols of the crypto pack
     */
    private fun getMaxRetailPrice(cryptoPack: String?): BigDecimal? {
        // Every path inside run returns, so the elvis is only reached for a null crypto pack.
        cryptoPack?.run {

            // Only the first 4 encoded symbols carry the price
            if (length < ENCRYPTED_PRICE_LENGTH) return null

            // Each symbol is a base-80 digit, most significant first. For example, AAAB gives 1,
            // which becomes 0.01, and BAAA gives 80^3 = 512000, which becomes 5120.00 once two
            // decimal places are applied.
            val encryptedPriceInCentsOfRubles = substring(0, ENCRYPTED_PRICE_LENGTH)
                .toCharArray().foldIndexed(0) { index, acc, ch ->
                    val k = PRICE_ENCODING_STRING.indexOf(ch)
                    if (k < 0) return null // Invalid char
                    acc + PRICE_ENCODING_STRING.length.toFloat()
                        .pow(ENCRYPTED_PRICE_LENGTH - index - 1).toInt() * k
                }

            // The largest value, four ? symbols, is 79 × 518481 = 40959999, so the Int fold stays
            // in range and the price tops out at 409599.99.
            return BigDecimal.valueOf(encryptedPriceInCentsOfRubles.toLong(), 2)

        } ?: return null
    }

    companion object {
        /**
         * The first alternative accepts anything after the serial. The second must end right after
         * an 8-character crypto pack, so a pack code is 14 + 7 + 8 = 29 characters long.
         */
        private const val DATA_MATRIX_REGEX =
            "^01(0{6}(?<ean8gs1>\\d{8})|0(?<ean13gs1>\\d{13}))21(?<serialblock>.{7}).*" +
                    "|" +
                    "^(0{6}(?<ean8pack>\\d{8})|0(?<ean13pack>\\d{13}))(?<serialpack>.{7})(?<cryptopack>.{8})$" +
                    "|(?<ean8>^\\d{8}$)|(?<ean13>^\\d{13}$)"
        /**
         * Same as above but with a 4-character crypto pack that holds only the price, so a pack
         * code is 25 characters in all.
         */
        private const val DATA_MATRIX_REGEX_MRC_NO_TAIL =
            "^01(0{6}(?<ean8gs1>\\d{8})|0(?<ean13gs1>\\d{13}))21(?<serialblock>.{7}).*" +
                    "|" +
                    "^(0{6}(?<ean8pack>\\d{8})|0(?<ean13pack>\\d{13}))(?<serialpack>.{7})(?<cryptopack>.{4})$" +
                    "|(?<ean8>^\\d{8}$)|(?<ean13>^\\d{13}$)"
        /**
         * The crypto pack is empty here, so a 21-character pack code parses with a null price,
         * since the length check in getMaxRetailPrice fails.
         */
        private const val DATA_MATRIX_REGEX_NO_MRC_NO_TAIL =
            "^01(0{6}(?<ean8gs1>\\d{8})|0(?<ean13gs1>\\d{13}))21(?<serialblock>.{7}).*" +
                    "|" +
                    "^(0{6}(?<ean8pack>\\d{8})|0(?<ean13pack>\\d{13}))(?<serialpack>.{7})(?<cryptopack>.{0})$" +
                    "|(?<ean8>^\\d{8}$)|(?<ean13>^\\d{13}$)"
        private const val LINEAR_CODE = "^\\d{13}"
    }
}

private const val EAN8GS1 = "ean8gs1"
private const val EAN13GS1 = "ean13gs1"
private const val SERIALBLOCK = "serialblock"
private const val EAN8PACK = "ean8pack"
private const val EAN13PACK = "ean13pack"
private const val SERIALPACK = "serialpack"
private const val EAN8 = "ean8"
private const val EAN13 = "ean13"
private const val MRP = "mrp"

private const val ENCRYPTED_PRICE_LENGTH = 4

/**
 * Base-80 alphabet in which the price is encoded
 */
private const val PRICE_ENCODING_STRING =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!\"%&'*+-./_,:;=<>?"
