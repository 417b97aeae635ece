/*
 * Contributes InfoDialogHandler to the injected set of IAppDialogHandler instances at PerApp
 * scope.
 */
package ru.altevel.base.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import ru.altevel.base.domain.events.IAppDialogHandler
import ru.altevel.base.presentation.ui.dialogs.InfoDialogHandler

@Module
interface DialogModule {

    /**
     * IntoSet adds this binding alongside handlers contributed by other modules.
     */
    @Binds
    @PerApp
    @IntoSet
    fun bindInfoDialogHandler(handler: InfoDialogHandler): IAppDialogHandler
}
