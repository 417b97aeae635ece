/*
 * Implements the JSON parser contract on one Jackson ObjectMapper, with JsonNode as the tree type.
 * Every method delegates to that mapper, so its configuration decides how lenient all parsing and
 * mapping is.
 */
package ru.altevel.base.data.network.parser

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import java.io.IOException
import java.io.InputStream

class JacksonParser : IParser<JsonNode> {
    /**
     * Unknown properties and invalid subtypes are ignored instead of failing. An unknown enum
     * value becomes the enum's declared default when one exists, and null otherwise. Joda dates go
     * through the lenient deserializers, and KotlinModule lets Kotlin constructors be used.
     */
    val MAPPER: ObjectMapper = ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .configure(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE, false)
        .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
        .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
        .registerModule(SimpleModule().addDeserializer(LocalDate::class.java, LocalDateDeserializer()))
        .registerModule(SimpleModule().addDeserializer(LocalDateTime::class.java, LocalDateTimeDeserializer()))
        .registerModule(KotlinModule())

    @Throws(JsonProcessingException::class)
    override fun <T> treeToValue(obj: JsonNode?, valueType: Class<T>): T = MAPPER.treeToValue(obj, valueType)
    @Throws(IOException::class)
    override fun readTree(obj: String?): JsonNode {
        return MAPPER.readTree(obj)
    }

    @Throws(IOException::class)
    override fun readTree(obj: InputStream?): JsonNode {
        return MAPPER.readTree(obj)
    }

    @Throws(JsonProcessingException::class)
    override fun writeValueAsString(obj: Any): String {
        return MAPPER.writeValueAsString(obj)
    }

    @Throws(IOException::class)
    override fun <T> readValue(obj: String?, valueType: Class<T>): T {
        return MAPPER.readValue(obj, valueType)
    }

    @Throws(IOException::class)
    override fun getObjectAsJsonNode(obj: Any): JsonNode? {
        // Round-trips through a string, so the tree matches exactly what writeValueAsString would
        // produce.
        return MAPPER.readTree(MAPPER.writeValueAsString(obj))
    }

    /**
     * For non-object nodes fields() is empty, so nothing changes. Keys missing from nodeWhere are
     * not added.
     */
    override fun merge2Nodes(nodeWhere: JsonNode, nodeFrom: JsonNode) {
        val nodeWhereIterator = nodeWhere.fields()
        if (nodeWhereIterator != null) {
            while (nodeWhereIterator.hasNext()) {
                val it = nodeWhereIterator.next()
                if (nodeFrom.get(it.key) != null) {
                    it.setValue(nodeFrom.get(it.key))
                }
            }
        }
    }
}
