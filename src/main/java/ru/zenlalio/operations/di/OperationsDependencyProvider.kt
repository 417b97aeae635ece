/*
 * Lazily builds the operations subcomponent from the app component and caches it in
 * operationsComponentField, which implementers must store because interfaces hold no state.
 * Releasing clears the field, so the next access builds a new subcomponent.
 */
package ru.zenlalio.operations.di

import ru.altevel.base.di.BaseDependencyProvider

interface OperationsDependencyProvider : BaseDependencyProvider {
    val operationsComponent: OperationsComponent
        get() {
            if (operationsComponentField == null) {
                operationsComponentField = castedAppComponent.addOperationsComponent(OperationsModule())
            }
            return operationsComponentField!!
        }

    private val castedAppComponent: OperationsAppComponent
        get() = appComponent as OperationsAppComponent

    fun releaseOperationsComponent() {
        operationsComponentField = null
    }

    var operationsComponentField: OperationsComponent?
}
