/*
 * Binds TariffStateHelper as the implementation of ITariffStateHelper, with one instance per app
 * component.
 */
package ru.zenlalio.core.di.global

import dagger.Binds
import dagger.Module

import ru.altevel.account.domain.helpers.TariffStateHelper
import ru.altevel.base.di.PerApp
import ru.altevel.base.domain.helpers.ITariffStateHelper

@Module
interface HelpersModule {
    @PerApp
    @Binds
    fun bindsTariffStateHelper(
        helper: TariffStateHelper
    ): ITariffStateHelper
}
