/*
 * A Dagger subcomponent in PVZ scope that injects the PVZ order list and current-order fragments.
 */
package com.altevel.pvz.di

import com.altevel.pvz.presentation.current_order.ui.fragment.PvzOrderFragment
import com.altevel.pvz.presentation.orders_screen.ui.fragment.PvzFragment

import dagger.Subcomponent

@PvzScope
@Subcomponent(modules = [PvzModule::class])
interface PvzComponent {
    fun inject(fragment: PvzOrderFragment)
    fun inject(fragment: PvzFragment)
}
