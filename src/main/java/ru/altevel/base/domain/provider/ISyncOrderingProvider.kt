/*
 * Exposes one sync order both as entity types and names.
 */
package ru.altevel.base.domain.provider

import ru.altevel.base.data.network.model.EntityType

interface ISyncOrderingProvider {

    val allEntitiesOrdering: List<EntityType>

    val entityNamesOrdering: List<String>
}
