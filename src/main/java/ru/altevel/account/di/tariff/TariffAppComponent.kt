/*
 * Lets the app component create the tariff subcomponent from a TariffModule.
 */
package ru.altevel.account.di.tariff

import ru.altevel.base.di.BaseAppComponent

interface TariffAppComponent : BaseAppComponent {

    fun addTariffComponent(module: TariffModule): TariffComponent
}
