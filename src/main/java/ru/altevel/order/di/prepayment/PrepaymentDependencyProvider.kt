/*
 * Stores one prepayment subcomponent in prepaymentComponentField. getPrepaymentComponent builds it
 * from the order item and prepayment flag only while the field is null. releasePrepaymentComponent
 * clears the field so the next call builds a new component.
 */
package ru.altevel.order.di.prepayment

import ru.altevel.base.di.BaseDependencyProvider
import ru.altevel.order.data.db.model.IOrderItem

interface PrepaymentDependencyProvider : BaseDependencyProvider {

    /**
     * Both arguments count only on the first call. A cached component keeps the item and flag it
     * was built with, for example true even if false is passed later.
     */
    fun getPrepaymentComponent(orderItem: IOrderItem, prepayment: Boolean) : PrepaymentComponent {
        if (prepaymentComponentField == null) {
            prepaymentComponentField = getCastedAppComponent().addPrepaymentComponent()
                .setOrderItem(orderItem)
                .setPrepayment(prepayment)
                .build()
        }
        return prepaymentComponentField!!
    }

    fun releasePrepaymentComponent() {
        prepaymentComponentField = null
    }

    private fun getCastedAppComponent(): PrepaymentAppComponent {
        return appComponent as PrepaymentAppComponent
    }

    var prepaymentComponentField : PrepaymentComponent?
}
