/*
 * Abstracts a JSON library behind one contract, where JO is that library's tree type, so callers
 * can parse, map and serialize without depending on the library directly.
 */
package ru.altevel.base.data.network.parser

import com.fasterxml.jackson.core.JsonProcessingException
import java.io.IOException
import java.io.InputStream

interface IParser<JO> {
    /**
     * Maps an already parsed tree onto valueType.
     */
    @Throws(JsonProcessingException::class)
    fun <T> treeToValue(obj: JO?, valueType: Class<T>): T
    @Throws(IOException::class)
    fun readTree(obj: String?): JO
    @Throws(IOException::class)
    fun readTree(obj: InputStream?): JO
    @Throws(JsonProcessingException::class)
    fun writeValueAsString(obj: Any): String
    @Throws(IOException::class)
    fun <T> readValue(obj: String?, valueType: Class<T>): T
    @Throws(IOException::class)
    fun getObjectAsJsonNode(obj: Any): JO?
    // Replaces values in nodeWhere with the values of the same keys present in nodeFrom
    fun merge2Nodes(nodeWhere: JO, nodeFrom: JO)
}
