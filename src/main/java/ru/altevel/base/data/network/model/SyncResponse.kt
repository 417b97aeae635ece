/*
 * One page of sync results, split into created, updated and deleted records, plus the cursor for
 * the next request.
 */
package ru.altevel.base.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class SyncResponse<T>(
    @JsonProperty("created") val created: List<T>,
    @JsonProperty("updated") val updated: List<T>,
    @JsonProperty("deleted") val deleted: List<T>,
    @JsonProperty("meta") val syncParams: SyncParams
) {

    companion object {

        /**
         * Builds a page with no records that keeps the session's cursor and batch size but sets
         * hasMore to false, so a caller paging on hasMore stops.
         */
        fun <T> createEmptyResponse(session: SyncSession): SyncResponse<T> {
            return SyncResponse(
                emptyList(),
                emptyList(),
                emptyList(),
                SyncParams(session.params.lastTS, session.params.lastId, session.params.limit, false)
            )
        }
    }
}
