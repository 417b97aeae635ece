/*
 * When invoked, sends the CREATE_PRODUCT_INTERNAL user error event to SigmaAnalytics; it fits any
 * no-argument callback slot.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import ru.altevel.base.utils.analytics.SigmaAnalytics

internal object InternalErrorAnalytics : () -> Unit {
    override fun invoke() {
        SigmaAnalytics.userErrorEvent("CREATE_PRODUCT_INTERNAL")
    }
}
