/*
 * Lets the app component create loyalty subcomponents from a module.
 */
package ru.altevel.loyalty.di

import ru.altevel.base.di.BaseAppComponent

interface LoyaltyAppComponent : BaseAppComponent {

    fun addLoyaltyComponent(module: LoyaltyModule): LoyaltyComponent

}
