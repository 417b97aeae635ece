/*
 * Stores beer tap rows through the shared QaslDao. After an update or a delete has gone through
 * the base handling, it pushes Unit on the menu's taps refresh subject so that subscribers reload
 * their tap lists.
 */
package com.altevel.beertap.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import com.altevel.beertap.data.db.model.BeerTap
import java.util.UUID
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.domain.IMenuInteractor

class BeerTapDao(connectionSource: ConnectionSource) : QaslDao<BeerTap, UUID>(connectionSource, BeerTap::class.java, true) {

    override fun onInteractorCreate(data: BeerTap) {
        super.onInteractorCreate(data)
    }

    override fun onInteractorUpdate(data: BeerTap) {
        super.onInteractorUpdate(data)
        // The emission runs only after super returns. Unit carries no data and acts purely as a
        // trigger.
        IMenuInteractor.tapsRefreshSubject.onNext(Unit)
    }

    override fun onInteractorDelete(data: BeerTap) {
        super.onInteractorDelete(data)
        IMenuInteractor.tapsRefreshSubject.onNext(Unit)
    }
}
