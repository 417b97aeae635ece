/*
 * Gives the app-wide Dagger component a way to open an installment subcomponent builder.
 */
package ru.altevel.order.di.installment

import ru.altevel.base.di.BaseAppComponent

interface InstallmentAppComponent : BaseAppComponent {

    fun addInstallmentComponent(): InstallmentComponent.Builder
}
