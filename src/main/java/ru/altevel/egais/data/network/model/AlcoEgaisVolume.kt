/*
 * Wraps a BigDecimal volume for XML through a Simple XML transform. write prints up to four
 * fraction digits, drops trailing zeros and uses '.' as the separator. read turns that text back
 * into a BigDecimal.
 */
package ru.altevel.egais.data.network.model

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import org.simpleframework.xml.transform.Transform

class AlcoEgaisVolume(
    val value: BigDecimal
) {
    class AlcoEgaisVolumeTransform : Transform<AlcoEgaisVolume> {

        private val decimalFormatSymbols = DecimalFormatSymbols().apply {
            decimalSeparator = '.'
        }

        /**
         * Examples: 1 becomes "1" with no separator, 0.5000 becomes ".5", and 0.123456 is rounded
         * to ".1235".
         */
        private val decimalFormatVolume =
            DecimalFormat("#.####", decimalFormatSymbols).apply {
                isGroupingUsed = false
                // parse() must yield BigDecimal for the cast in read()
                isParseBigDecimal = true
            }

        override fun write(value: AlcoEgaisVolume?): String {
            return decimalFormatVolume.format(value?.value)
        }

        override fun read(value: String?): AlcoEgaisVolume {
            // parse reads the leading number. It throws only when no number is found at the start
            // of the text.
            return AlcoEgaisVolume(decimalFormatVolume.parse(value) as BigDecimal)
        }
    }
}
