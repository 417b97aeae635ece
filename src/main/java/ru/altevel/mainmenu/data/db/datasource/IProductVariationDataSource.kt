/*
 * Adds to the base data source contract a Completable that applies a list of remainder DTOs.
 */
package ru.altevel.mainmenu.data.db.datasource

import io.reactivex.Completable

import ru.altevel.base.data.db.datasource.IBaseDataSource
import ru.altevel.mainmenu.data.network.model.RemaindersCCSDto

interface IProductVariationDataSource: IBaseDataSource {

    fun updateRemainders(remainders: List<RemaindersCCSDto>): Completable
}
