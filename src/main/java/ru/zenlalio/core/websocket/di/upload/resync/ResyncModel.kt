/*
 * Holds a resync message parsed by Gson; any field missing from the JSON stays null.
 */
package ru.zenlalio.core.websocket.di.upload.resync

data class ResyncModel(
        val fromTs: Long?,
        val toTs: Long?,
        val type: ResyncType?,
        val entities: List<String>?
)
