/*
 * Contract for REST synchronization. sync and forceSync return lists of SyncResult, and
 * synchronizeEntity runs one repository from a timestamp. Progress goes out through percent and a
 * replaceable subject.
 */
package ru.altevel.base.domain.usecase

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.Subject
import ru.altevel.base.data.network.model.SyncResult
import ru.altevel.base.data.repository.ISyncRepositoryV2

interface IRestSyncUseCase {
    fun sync() : Single<List<SyncResult>>
    fun forceSync(): Single<List<SyncResult>>
    fun synchronizeEntity(repo: ISyncRepositoryV2<*>, timestamp: Long, entityName: String, isFirst: Boolean): Single<SyncResult>
    fun requestData()
    val percent: Int
    var loadingPercentSubject: Subject<Int>
    val updateSubject: Observable<Unit>
}
