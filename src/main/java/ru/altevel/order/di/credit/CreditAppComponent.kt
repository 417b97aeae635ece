/*
 * Gives the app-wide Dagger component a way to open a credit subcomponent builder.
 */
package ru.altevel.order.di.credit

import ru.altevel.base.di.BaseAppComponent

interface CreditAppComponent : BaseAppComponent {

    fun addCreditComponent(): CreditComponent.Builder
}
