/*
 * Dagger subcomponent, limited to BeerTapScope, that injects the tap fragments. Scoped objects
 * live as long as one component instance does.
 */
package com.altevel.beertap.di

import com.altevel.beertap.presentation.choose_tap.ui.fragment.ChooseTapFragment
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment
import com.altevel.beertap.presentation.tapstab.ui.fragment.TapsFragment
import dagger.Subcomponent

@Subcomponent(modules = [BeerTapModule::class])
@BeerTapScope
interface BeerTapComponent {

    fun inject(beerTapFragment: TapsFragment)

    fun inject(selectTapFragment: SelectTapVolumeFragment)

    fun inject(chooseTapVolumeFragment: ChooseTapFragment)

}
