/*
 * Jackson deserializer for Joda LocalDateTime that tries three ISO formats in turn and keeps the
 * first success. If all three fail, only the last error is logged and null is returned.
 */
package ru.altevel.base.data.network.parser

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import org.joda.time.LocalDateTime
import org.joda.time.format.ISODateTimeFormat
import timber.log.Timber

class LocalDateTimeDeserializer : JsonDeserializer<LocalDateTime?>() {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): LocalDateTime? {
        var time: LocalDateTime? = null
        try {
            time = LocalDateTime.parse(p.text)
        } catch (e: Exception) {
            try {
                // The fallbacks accept text with a zone offset, such as a trailing Z. The offset
                // is dropped and the written local time is kept.
                time = LocalDateTime.parse(p.text, ISODateTimeFormat.dateTimeNoMillis())
            } catch (e: Exception) {
                try {
                    time = LocalDateTime.parse(p.text, ISODateTimeFormat.dateTime())
                } catch (e: Exception) {
                    Timber.tag(this.javaClass.simpleName).e(e)
                }
            }
        }
        return time
    }
}
