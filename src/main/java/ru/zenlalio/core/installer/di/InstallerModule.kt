/*
 * Gives Dagger the installer presenter, built from the injected IInstallAppUseCase. InstallerScope
 * makes each subcomponent instance reuse one presenter.
 */
package ru.zenlalio.core.installer.di

import dagger.Module
import dagger.Provides
import ru.zenlalio.core.installer.domain.use_cases.IInstallAppUseCase
import ru.zenlalio.core.installer.presentation.presenter.InstallerPresenter

@Module
class InstallerModule {
    @InstallerScope
    @Provides
    fun provideInstallerPresenter(useCase: IInstallAppUseCase): InstallerPresenter {
        return InstallerPresenter(useCase)
    }
}
