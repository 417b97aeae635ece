package ru.altevel.egais.di

import ru.altevel.base.di.BaseDependencyProvider

interface EgaisDependencyProvider : BaseDependencyProvider {

    var egaisComponentField: EgaisComponent?

    fun getEgaisComponent(): EgaisComponent {
        // Created on first request and reused until releaseEgaisComponent clears it.
        if (egaisComponentField == null) {

            egaisComponentField = getCastedAppComponent().addEgaisComponent(EgaisModule())
        }
        return egaisComponentField!!
    }

    fun releaseEgaisComponent() {
        egaisComponentField = null
    }

    /**
     * Throws ClassCastException if the app component does not implement EgaisAppComponent.
     */
    private fun getCastedAppComponent() = getAppComponent() as EgaisAppComponent

}
