/*
 * Lets the app-wide component create the order subcomponent from a supplied OrderModule.
 */
package ru.altevel.order.di.order

import ru.altevel.base.di.BaseAppComponent

interface OrderAppComponent : BaseAppComponent {

    fun addOrderComponent(module: OrderModule): OrderComponent
}
