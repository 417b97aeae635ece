/*
 * Tariff-scoped Dagger subcomponent that injects dependencies into
 * TrialTariffInfoFeaturesDialogFragment and UsualTariffDialog using TariffModule bindings.
 */
package ru.altevel.account.di.tariff

import dagger.Subcomponent
import ru.altevel.account.presentation.ui.dialog.TrialTariffInfoFeaturesDialogFragment
import ru.altevel.account.presentation.ui.dialog.UsualTariffDialog

@TariffScope
@Subcomponent(modules = [TariffModule::class])
interface TariffComponent {

    fun inject(fragment: TrialTariffInfoFeaturesDialogFragment)
    fun inject(fragment: UsualTariffDialog)
}
