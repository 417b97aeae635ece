/*
 * Stores Service rows and, after the base hook runs, publishes each create and each update to the
 * menu service update stream as a pair whose Boolean tells which of the two happened.
 */
package ru.altevel.mainmenu.data.db.dao

import com.j256.ormlite.support.ConnectionSource
import ru.altevel.base.data.db.dao.QaslDao
import ru.altevel.mainmenu.data.db.model.Service
import ru.altevel.mainmenu.domain.IMenuInteractor
import java.sql.SQLException
import java.util.UUID

class ServiceDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource) :
    QaslDao<Service, UUID>(connectionSource, Service::class.java, true) {

    override fun onInteractorCreate(data: Service) {
        super.onInteractorCreate(data)
        // true in the pair marks a newly created service.
        IMenuInteractor.menuServiceUpdateSubject.onNext(true to data)
    }

    override fun onInteractorUpdate(data: Service) {
        super.onInteractorUpdate(data)
        // false in the pair marks an update to an existing service.
        IMenuInteractor.menuServiceUpdateSubject.onNext(false to data)
    }

}
