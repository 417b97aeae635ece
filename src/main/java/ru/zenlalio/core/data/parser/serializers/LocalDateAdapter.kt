/*
 * Converts Joda LocalDate values for Gson, with a JSON null mapped to a null LocalDate in both
 * directions.
 */
package ru.zenlalio.core.data.parser.serializers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.joda.time.LocalDate

/**
 * Gson adapter that writes a LocalDate as its ISO text ("2024-01-31") and reads it back the same way.
 */
class LocalDateAdapter : TypeAdapter<LocalDate>() {

    override fun write(out: JsonWriter, value: LocalDate?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.toString())
        }
    }

    override fun read(reader: JsonReader): LocalDate? {
        // A JSON null must be consumed with nextNull, or the reader stays on it and the next read
        // fails.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Parsed with Joda's ISO parser, so text that is not a valid date throws and aborts the
        // whole Gson read.
        return LocalDate.parse(reader.nextString())
    }
}
