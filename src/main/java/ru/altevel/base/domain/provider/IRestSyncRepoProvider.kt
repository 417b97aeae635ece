/*
 * Finds sync repositories by entity name; contains can be checked before provideByEntityName,
 * which declares RepoNotFoundException.
 */
package ru.altevel.base.domain.provider

import ru.altevel.base.data.repository.ISyncRepositoryV2
import ru.altevel.base.domain.exception.RepoNotFoundException

interface IRestSyncRepoProvider {

    fun contains(entityName: String): Boolean

    @Throws(RepoNotFoundException::class)
    fun provideByEntityName(entityName: String): ISyncRepositoryV2<*>
}
