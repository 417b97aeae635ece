/*
 * One change to a stored entity, paired with its kind and entity type.
 */
package ru.altevel.base.data.network.model

import ru.altevel.base.data.db.model.CloudCacheServerDatabaseObject

data class ChangesModel(
    val entity: CloudCacheServerDatabaseObject,
    val changesType: ChangesType,
    val entityType: EntityType
) {
    /**
     * Keeps only the type's name and the entity's updatedTimeStamp; changesType is not carried
     * over.
     */
    fun mapChangesModelToCCSUpdatedEntityModel() = CCSUpdatedEntityModel(entityType.entityName, entity.updatedTimeStamp  )
}
