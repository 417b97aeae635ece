/*
 * When invoked, sends the CREATE_PRODUCT_UNKNOWN user error event; it fits wherever a () -> Unit
 * is expected.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.fragment

import ru.altevel.base.utils.analytics.SigmaAnalytics

internal object UnknownErrorAnalytics : () -> Unit {
    override fun invoke() {
        SigmaAnalytics.userErrorEvent("CREATE_PRODUCT_UNKNOWN")
    }
}
