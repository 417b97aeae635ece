/*
 * Caches one credit subcomponent in creditComponentField. The first getCreditComponent call builds
 * it through the app component, later calls return the cached instance, and releaseCreditComponent
 * clears it so the next call rebuilds.
 */
package ru.altevel.order.di.credit

import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.order.data.db.model.IOrderItem

interface CreditDependencyProvider: BaseDependencyProvider {

    /**
     * A different orderItem passed while a component is cached is ignored.
     */
    fun getCreditComponent(orderItem: IOrderItem): CreditComponent {
        if (creditComponentField == null) {
            creditComponentField = getCastedAppComponent().addCreditComponent()
                .setOrderItem(orderItem)
                .build()
        }
        return creditComponentField!!
    }

    fun releaseCreditComponent() {
        creditComponentField = null
    }

    private fun getCastedAppComponent(): CreditAppComponent {
        return appComponent as CreditAppComponent
    }

    var creditComponentField: CreditComponent?
}
