/*
 * Application component contract that creates UpdComponent from an UpdModule.
 */
package ru.altevel.upd.di

import ru.altevel.base.di.BaseAppComponent

interface UpdAppComponent : BaseAppComponent {

    fun addUpdComponent(supportModule: UpdModule): UpdComponent
}
