/*
 * Wraps a BigDecimal amount for XML through a Simple XML transform. write always prints exactly
 * two fraction digits with '.' as the separator, so 5 becomes "5.00" and 1.239 becomes "1.24".
 * read parses that text back into a BigDecimal.
 */
package ru.altevel.egais.data.network.model

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import org.simpleframework.xml.transform.Transform

class AlcoEgaisPrice(
    val value: BigDecimal
) {
    class AlcoEgaisPriceTransform : Transform<AlcoEgaisPrice> {

        /**
         * Starts from the default locale's symbols, then forces '.' as the decimal separator. A
         * locale such as Russian would otherwise use ','.
         */
        private val decimalFormatSymbols = DecimalFormatSymbols().apply {
            decimalSeparator = '.'
        }

        /**
         * The "#" allows no integer digit, so 0.5 is written as ".50". Grouping is off, so 1234.5
         * is written as "1234.50".
         */
        private val decimalFormatPrice =
            DecimalFormat("#.00", decimalFormatSymbols).apply {
                isGroupingUsed = false
                // parse() must yield BigDecimal for the cast in read()
                isParseBigDecimal = true
            }

        override fun write(value: AlcoEgaisPrice?): String {
            return decimalFormatPrice.format(value?.value)
        }

        override fun read(value: String?): AlcoEgaisPrice {
            return AlcoEgaisPrice(decimalFormatPrice.parse(value) as BigDecimal)
        }
    }
}
