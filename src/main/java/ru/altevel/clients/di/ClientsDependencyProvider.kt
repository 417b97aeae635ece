/*
 * Gives hosts a clients subcomponent that is built through the app component on first read, cached
 * in clientsComponentField, and dropped by releaseClientsComponent.
 */
package ru.altevel.clients.di

import ru.altevel.base.di.BaseDependencyProvider

interface ClientsDependencyProvider : BaseDependencyProvider {

    val clientsComponent: ClientsComponent
        get() {
        if (clientsComponentField == null) {
            clientsComponentField = castedAppComponent.addClientsComponent(ClientsModule())
        }
        return clientsComponentField!!
    }

    fun releaseClientsComponent() {
        // The next clientsComponent read builds a fresh subcomponent with new scoped objects.
        clientsComponentField = null
    }

    /**
     * Throws ClassCastException if appComponent does not implement ClientsAppComponent.
     */
    private val castedAppComponent: ClientsAppComponent
        get() = appComponent as ClientsAppComponent

    /**
     * Implementers must provide storage for this; it holds the cached subcomponent between reads.
     */
    var clientsComponentField: ClientsComponent?
}
