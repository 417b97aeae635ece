/*
 * Singleton holding its own GsonParser and JacksonParser. getStringAsObject parses a string into
 * clazz through the Jackson one, and @JvmStatic exposes all three as Java statics.
 */
package ru.altevel.base.utils

import com.fasterxml.jackson.databind.JsonMappingException
import com.google.gson.JsonSyntaxException
import java.io.IOException
import ru.altevel.base.data.network.parser.GsonParser
import ru.altevel.base.data.network.parser.JacksonParser

object SerializerUtils {
    @JvmStatic
    val gsonSerializer: GsonParser = GsonParser()
    @JvmStatic
    val jacksonSerializer: JacksonParser = JacksonParser()
    @JvmStatic
    @Throws(JsonSyntaxException::class, JsonMappingException::class, IOException::class)
    fun <T> getStringAsObject(string: String?, clazz: Class<T>): T {
        return jacksonSerializer.readValue(string, clazz)
    }
}
