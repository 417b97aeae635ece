/*
 * Splits a raw JSON reply into its data object, kept as a JSON string, and its hash.
 */
package ru.altevel.kirgizia.data.model.network

import com.google.gson.JsonParser

data class NetworkKirgiziaResponse(
        val data: String,
        val hash: String
){
    companion object {
        /**
         * Throws unless hash is a primitive and data an object; data is re-serialized verbatim.
         */
        fun fromJson(json: String) : NetworkKirgiziaResponse{

            val obj = JsonParser().parse(json).asJsonObject
            val hash = obj.getAsJsonPrimitive("hash").asString
            val dataJson : String = obj.getAsJsonObject("data").toString()
            return NetworkKirgiziaResponse(dataJson, hash)
        }
    }
}
