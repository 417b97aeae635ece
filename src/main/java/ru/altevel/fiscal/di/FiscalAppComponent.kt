/*
 * Lets the app component build a fiscal subcomponent from a module.
 */
package ru.altevel.fiscal.di

import ru.altevel.base.di.BaseAppComponent

interface FiscalAppComponent : BaseAppComponent {

    fun addFiscalComponent(fiscalModule: FiscalModule): FiscalComponent
}
