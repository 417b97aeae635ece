/*
 * Declares the Dagger subcomponent, scoped by ClientsScope and built from ClientsModule, that
 * injects the clients activity and its four fragments.
 */
package ru.altevel.clients.di

import dagger.Subcomponent
import ru.altevel.clients.presentation.ui.activity.ClientsActivity
import ru.altevel.clients.presentation.ui.fragment.ClientCardFragment
import ru.altevel.clients.presentation.ui.fragment.ClientSearchFragment
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardNewClientFragment
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardsDialogFragment

@Subcomponent(modules = [ClientsModule::class])
@ClientsScope
interface ClientsComponent {

    fun inject(activity: ClientsActivity)

    fun inject(fragment: ClientCardFragment)

    fun inject(fragment: ClientSearchFragment)

    fun inject(fragment: LoyaltyCardNewClientFragment)

    fun inject(fragment: LoyaltyCardsDialogFragment)
}
