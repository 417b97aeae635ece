/*
 * Adds to the base provider a lazily created, cached transport subcomponent that can be dropped so
 * the next access builds a fresh one.
 */
package ru.altevel.transport.di

import ru.altevel.base.di.BaseDependencyProvider

interface TransportDependencyProvider : BaseDependencyProvider {

    var transportComponentField: TransportComponent?

    val transportComponent: TransportComponent
        get() {
            // The subcomponent is built once from the app component and kept in the field until
            // releaseTransportComponent clears it.
            if (transportComponentField == null) {
                transportComponentField = getCastedAppComponent().addTransportComponent(TransportModule())
            }
            return transportComponentField!!
        }


    fun releaseTransportComponent() {
        this.transportComponentField = null
    }

    /**
     * Throws ClassCastException if the app component does not implement TransportAppComponent.
     */
    private fun getCastedAppComponent(): TransportAppComponent {
        return appComponent as TransportAppComponent
    }
}
