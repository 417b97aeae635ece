/*
 * Jackson deserializer for Joda LocalDate that parses the token text as an ISO date. On any parse
 * error it logs the error and yields null instead of failing the whole document.
 */
package ru.altevel.base.data.network.parser

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import org.joda.time.LocalDate
import timber.log.Timber

class LocalDateDeserializer : JsonDeserializer<LocalDate>() {

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): LocalDate? {
        var time: LocalDate? = null
        try {
            time = LocalDate.parse(p.text)
        } catch (e: Exception) {
            Timber.tag(this.javaClass.simpleName).e(e)
        }
        return time
    }
}
