/*
 * Reads one sell-point flag by delegating straight to INewFreePriceDataSource, with no caching or
 * state of its own.
 */
package ru.altevel.mainmenu.data.repository

import ru.altevel.mainmenu.data.db.datasource.INewFreePriceDataSource
import ru.altevel.mainmenu.data.repository.contract.INewFreePriceRepository

class NewFreePriceRepository(
    private val newFreePriceDataSource: INewFreePriceDataSource
) : INewFreePriceRepository {

    override fun querySellPointForIsBoardSupportingFlag(): Boolean {
        return newFreePriceDataSource.querySellPointForIsBoardSupportingFlag()
    }

}
