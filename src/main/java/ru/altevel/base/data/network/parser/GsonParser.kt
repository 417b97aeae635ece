/*
 * Implements the JSON parser contract on Gson, with JsonObject as the tree type: strings and UTF-8
 * streams are parsed into trees, and trees or strings are mapped onto classes or serialized back.
 */
package ru.altevel.base.data.network.parser

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStream
import java.io.InputStreamReader

class GsonParser : IParser<JsonObject> {
    val gson = Gson()

    override fun <T> treeToValue(obj: JsonObject?, valueType: Class<T>): T {
        return gson.fromJson(obj, valueType)
    }

    override fun readTree(obj: String?): JsonObject {
        // asJsonObject throws if the top-level value is an array or primitive, so only JSON
        // objects are accepted here.
        return JsonParser().parse(obj).asJsonObject
    }

    override fun readTree(obj: InputStream?): JsonObject {
        return JsonParser().parse(InputStreamReader(obj, Charsets.UTF_8)).asJsonObject
    }

    override fun writeValueAsString(obj: Any): String {
        return gson.toJson(obj)
    }

    override fun <T> readValue(obj: String?, valueType: Class<T>): T {
        return gson.fromJson(JsonParser().parse(obj), valueType)
    }

    override fun getObjectAsJsonNode(obj: Any): JsonObject? {
        return gson.toJsonTree(obj).asJsonObject
    }

    /**
     * Only keys already in nodeWhere change. An explicit null in nodeFrom arrives as JsonNull and
     * overwrites the value.
     */
    override fun merge2Nodes(nodeWhere: JsonObject, nodeFrom: JsonObject) {
        nodeWhere.entrySet()?.forEach {
            if (nodeFrom.get(it.key) != null) {
                it.setValue(nodeFrom.get(it.key))
            }
        }
    }
}
