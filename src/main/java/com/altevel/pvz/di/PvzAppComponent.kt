/*
 * Extends the base app component with a factory for the PVZ subcomponent.
 */
package com.altevel.pvz.di

import ru.altevel.base.di.BaseAppComponent

interface PvzAppComponent : BaseAppComponent {

    fun addPvzComponent(module: PvzModule): PvzComponent
}
