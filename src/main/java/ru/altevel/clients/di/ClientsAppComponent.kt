/*
 * Lets the app component build the clients subcomponent from a ClientsModule.
 */
package ru.altevel.clients.di

import ru.altevel.base.di.BaseAppComponent

interface ClientsAppComponent : BaseAppComponent {
    fun addClientsComponent(supportModule: ClientsModule): ClientsComponent
}
