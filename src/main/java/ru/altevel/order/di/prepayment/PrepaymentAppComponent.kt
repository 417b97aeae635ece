/*
 * Gives the app-wide Dagger component a way to open a prepayment subcomponent builder.
 */
package ru.altevel.order.di.prepayment

import ru.altevel.base.di.BaseAppComponent

interface PrepaymentAppComponent : BaseAppComponent {

    fun addPrepaymentComponent(): PrepaymentComponent.Builder
}
