/*
 * Dagger subcomponent in fiscal scope that performs injection into PopUpErrorDialog.
 */
package ru.altevel.fiscal.di

import dagger.Subcomponent
import ru.altevel.fiscal.presentation.ui.dialog.PopUpErrorDialog

@FiscalScope
@Subcomponent(modules = [FiscalModule::class])
interface FiscalComponent {

    fun inject(fragment: PopUpErrorDialog)

}
