/*
 * Maps an EntityType to the path segment used in cloud cache server URLs, throwing when no segment
 * exists.
 */
package ru.altevel.base.data.network.datasource

import ru.altevel.base.data.network.model.EntityType
import ru.altevel.base.domain.exception.CCSEntityNameNotFoundException

interface ICCSEntityNameProvider {

    @Throws(CCSEntityNameNotFoundException::class)
    fun provideByEntityType(entityType: EntityType): String

}
