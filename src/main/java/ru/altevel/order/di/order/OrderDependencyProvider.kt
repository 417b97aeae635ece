package ru.altevel.order.di.order

import ru.altevel.base.di.BaseDependencyProvider

interface OrderDependencyProvider: BaseDependencyProvider {

    val orderComponent : OrderComponent
        get() {
        // Created on the first read with a new OrderModule and reused until releaseOrderComponent
        // clears the field.
        if (orderComponentField == null) {
            orderComponentField = getCastedAppComponent().addOrderComponent(
                OrderModule()
            )
        }
        return orderComponentField!!
    }

    fun releaseOrderComponent() {
        orderComponentField = null
    }

    private fun getCastedAppComponent(): OrderAppComponent {
        // Throws ClassCastException if the app component does not implement OrderAppComponent.
        return appComponent as OrderAppComponent
    }

    var orderComponentField : OrderComponent?
}
