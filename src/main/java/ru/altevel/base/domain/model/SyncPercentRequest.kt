/*
 * Maps each pair to a SyncPercentDto with fromTs 0: "goods" to 500 gives ("goods", 0, 500); an
 * empty map gives an empty list.
 */
package ru.altevel.base.domain.model

data class SyncPercentRequest(val entityCountRequests: List<SyncPercentDto>) {

    companion object {

        fun create(changedEntities: Map<String, Long>): SyncPercentRequest {
            return changedEntities
                .map { SyncPercentDto(it.key, 0, it.value) }
                .let { SyncPercentRequest(it) }
        }
    }
}
