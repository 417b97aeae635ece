/*
 * Dagger subcomponent that injects UpdActivity and the UPD fragments with bindings from UpdModule.
 * UpdAppComponent.addUpdComponent creates each instance of it. All UpdModule providers carry
 * UpdScope, so every target injected through one instance shares a single UpdRepository,
 * RutokenInteractor and UpdInteractor.
 */
package ru.altevel.upd.di

import dagger.Subcomponent
import ru.altevel.upd.presentation.ui.activity.UpdActivity
import ru.altevel.upd.presentation.ui.fragment.UpdBeerTapDocumentFragment
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentFragment
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentsListFragment
import ru.altevel.upd.presentation.ui.fragment.UpdInitialFragment
import ru.altevel.upd.presentation.ui.fragment.UpdLandingFragment
import ru.altevel.upd.presentation.ui.fragment.UpdSetOnTapFragment

@UpdScope
@Subcomponent(modules = [UpdModule::class])
interface UpdComponent {

    fun inject(fragment: UpdInitialFragment)

    fun inject(fragment: UpdDocumentsListFragment)

    fun inject(fragment: UpdDocumentFragment)

    fun inject(fragment: UpdBeerTapDocumentFragment)

    fun inject(fragment: UpdSetOnTapFragment)

    fun inject(activity: UpdActivity)

    fun inject(fragment: UpdLandingFragment)
}
