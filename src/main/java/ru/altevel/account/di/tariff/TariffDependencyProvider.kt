/*
 * Lazily creates the tariff subcomponent from the app component and caches it in the implementer's
 * field. Release clears it, so the next get builds a fresh one. The cast fails unless appComponent
 * is a TariffAppComponent.
 */
package ru.altevel.account.di.tariff

import ru.altevel.base.di.BaseDependencyProvider

interface TariffDependencyProvider : BaseDependencyProvider {
    @Suppress("PropertyName")
    var tariffComponentField: TariffComponent?

    fun getTariffComponent(): TariffComponent {
        if (tariffComponentField == null) {
            tariffComponentField = getCastedAppComponent().addTariffComponent(TariffModule())
        }
        return tariffComponentField!!
    }

    fun releaseTariffComponent() {
        tariffComponentField = null
    }

    private fun getCastedAppComponent() = appComponent as TariffAppComponent
}
