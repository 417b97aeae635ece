/*
 * Members-injection entry points, inherited by AppComponent, for two services and ServiceQueries,
 * each filled from the app graph.
 */
package ru.zenlalio.core.di

import ru.zenlalio.core.service.MainService
import ru.zenlalio.core.service.sntp.SntpSynchronizationService
import ru.altevel.mainmenu.data.db.queries.ServiceQueries

interface Services {
    fun inject(service: MainService)
    fun inject(sntpSynchronizationService: SntpSynchronizationService)
    fun inject(serviceQueries: ServiceQueries)
}
