/*
 * Base app component extended with a factory that builds the EGAIS subcomponent from its module.
 */
package ru.altevel.egais.di

import ru.altevel.base.di.BaseAppComponent

interface EgaisAppComponent : BaseAppComponent {

    fun addEgaisComponent(egaisModule: EgaisModule): EgaisComponent
}
