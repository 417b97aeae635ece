/*
 * Holds the menu tab state as availability flags with defaults, plus optional
 * SubscriptionStateModel.Disabled models; a non-null model marks its feature as locked through the
 * computed getters below.
 */
package ru.altevel.mainmenu.presentation.menu.model

import ru.altevel.base.domain.model.SubscriptionStateModel

data class MenuTabsPM(
        val isMenuTabAvailable: Boolean = true,
        var isMenuServiceTabAvailable: Boolean = true,
        val isFreePriceShown: Boolean = true,
        val isSearchAvailable: Boolean = true,
        val isScannerTabAvailable: Boolean = true,
        val isTapsTabAvailable: Boolean = false,
        val menuProductDisabledModel: SubscriptionStateModel.Disabled? = null,
        val freePriceSubscriptionDisabledModel: SubscriptionStateModel.Disabled? = null,
        val appointmentDisabledModel: SubscriptionStateModel.Disabled? = null
) {
    /**
     * These are recomputed on each read, so a copy() that passes null for the model unlocks the
     * tab without any separate flag to keep in sync.
     */
    val isMenuProductTabLocked: Boolean get() = menuProductDisabledModel != null
    val isFreePriceLocked: Boolean get() = freePriceSubscriptionDisabledModel != null
    val isAppointmentLocked: Boolean get() = appointmentDisabledModel != null
}
