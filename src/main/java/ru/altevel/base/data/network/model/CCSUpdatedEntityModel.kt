/*
 * Serializable record of which entity type changed and when.
 */
package ru.altevel.base.data.network.model

import java.io.Serializable

data class CCSUpdatedEntityModel(
    val entityType: String,
    val updatedTimeStamp: Long
): Serializable {
    /**
     * Returns null when entityType matches no EntityType name.
     */
    fun getEntityTypeKind(): EntityType? {
        return EntityType.fromEntityName(entityType)
    }
}
