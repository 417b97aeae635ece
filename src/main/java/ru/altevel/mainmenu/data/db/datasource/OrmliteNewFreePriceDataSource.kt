/*
 * Tells whether the sell point whose id is stored in preferences uses tables, by reading its row
 * through SellPointDao.
 */
package ru.altevel.mainmenu.data.db.datasource

import ru.altevel.account.data.db.dao.SellPointDao
import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.prefs.SellPointPreferencesHelper

class OrmliteNewFreePriceDataSource(
        private val qaslDatabase: QaslDatabase,
        private val sellPointPrefs: SellPointPreferencesHelper
) : INewFreePriceDataSource {

    private val sellPointDao: SellPointDao by lazy {
        qaslDatabase.getDao(SellPointDao::class.java) as SellPointDao
    }

    override fun querySellPointForIsBoardSupportingFlag(): Boolean {
        // The id is read from preferences on each call, and a missing row gives false.
        return sellPointDao.queryForId(sellPointPrefs.sellPointId)?.isUseTables ?: false
    }
}
