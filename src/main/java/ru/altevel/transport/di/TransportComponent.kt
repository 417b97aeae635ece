/*
 * Dagger subcomponent, held under the transport scope and built from the transport module, that
 * injects the route opening and route ending fragments.
 */
package ru.altevel.transport.di

import dagger.Subcomponent
import ru.altevel.transport.presentation.ui.fragment.EndRouteFragment
import ru.altevel.transport.presentation.ui.fragment.OpenRouteFragment

@Subcomponent(modules = [TransportModule::class])
@TransportScope
interface TransportComponent {

    fun inject(fragment: OpenRouteFragment)
    fun inject(fragment: EndRouteFragment)
}
