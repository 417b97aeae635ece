/*
 * App-level component contract that can build the support subcomponent from a module.
 */
package ru.altevel.support.di

import ru.altevel.base.di.BaseAppComponent

interface SupportAppComponent: BaseAppComponent {

    fun addSupportComponent(module: SupportModule): SupportComponent

}
