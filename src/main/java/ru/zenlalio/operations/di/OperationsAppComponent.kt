/*
 * Lets the app component create the operations subcomponent from a module.
 */
package ru.zenlalio.operations.di

import ru.altevel.base.di.BaseAppComponent

interface OperationsAppComponent : BaseAppComponent {
    fun addOperationsComponent(supportModule: OperationsModule): OperationsComponent
}
