/*
 * Keeps one installment subcomponent in installmentComponentField. getInstallmentComponent builds
 * it from the app component only while that field is null and otherwise returns the stored
 * instance. releaseInstallmentComponent nulls the field so the next call binds a fresh order item.
 */
package ru.altevel.order.di.installment

import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.order.data.db.model.IOrderItem

interface InstallmentDependencyProvider : BaseDependencyProvider {

    fun getInstallmentComponent(orderItem: IOrderItem) : InstallmentComponent {
        if (installmentComponentField == null) {
            installmentComponentField = getCastedAppComponent().addInstallmentComponent()
                    .setOrderItem(orderItem)
                    .build()
        }
        return installmentComponentField!!
    }

    fun releaseInstallmentComponent() {
        installmentComponentField = null
    }

    /**
     * The cast throws ClassCastException if appComponent does not implement
     * InstallmentAppComponent.
     */
    private fun getCastedAppComponent(): InstallmentAppComponent {
        return appComponent as InstallmentAppComponent
    }

    var installmentComponentField : InstallmentComponent?
}
