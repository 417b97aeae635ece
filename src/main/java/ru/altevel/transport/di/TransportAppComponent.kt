/*
 * Lets the application component create the transport subcomponent from a given module.
 */
package ru.altevel.transport.di

import ru.altevel.base.di.BaseAppComponent

interface TransportAppComponent : BaseAppComponent {

    fun addTransportComponent(transportModule: TransportModule): TransportComponent
}
