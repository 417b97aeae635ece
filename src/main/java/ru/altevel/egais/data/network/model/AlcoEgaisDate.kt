/*
 * Wraps a Date for XML and converts it to and from text through the Simple XML transform. The text
 * is a two-digit day, month, year, hour and minute with no separators, for example "ddMMyyHHmm".
 * Seconds are not part of the pattern, so write drops them and read yields zero seconds.
 */
package ru.altevel.egais.data.network.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.simpleframework.xml.transform.Transform

import ru.altevel.base.utils.extensions.timber

class AlcoEgaisDate(
    val date: Date = Date()
) {
    class AlcoEgaisDateTransform : Transform<AlcoEgaisDate> {

        /**
         * The Russian locale is fixed so that formatting does not depend on the device's default
         * locale.
         */
        private val dateFormat = SimpleDateFormat("ddMMyyHHmm", Locale("RU"))

        override fun read(value: String?): AlcoEgaisDate {
            val date = dateFormat.parse(value)
            timber().i("AlcoEgaisDate read: $date $value")
            return AlcoEgaisDate(date)
        }

        override fun write(value: AlcoEgaisDate?): String {
            val formatDate = dateFormat.format(value?.date)
            timber().i("AlcoEgaisDate write: $formatDate ${value?.date}")
            return formatDate
        }
    }
}
