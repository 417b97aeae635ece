/*
 * Supplies InstallerPresenter values for injection. It takes an IInstallAppUseCase from its
 * provider and passes it to the module's provideInstallerPresenter, which decides how the
 * presenter is built around that use case. The result is null-checked before it is returned.
 */
package ru.zenlalio.core.installer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.installer.domain.use_cases.IInstallAppUseCase;
import ru.zenlalio.core.installer.presentation.presenter.InstallerPresenter;

public final class InstallerModule_ProvideInstallerPresenterFactory implements Factory<InstallerPresenter> {
  private final InstallerModule module;

  private final Provider<IInstallAppUseCase> useCaseProvider;

  public InstallerModule_ProvideInstallerPresenterFactory(InstallerModule module,
      Provider<IInstallAppUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public InstallerPresenter get() {
    // The use case is resolved on every get, before the module method is called, so each presenter
    // request also triggers a use-case request.
    return provideInstallerPresenter(module, useCaseProvider.get());
  }

  public static InstallerModule_ProvideInstallerPresenterFactory create(InstallerModule module,
      Provider<IInstallAppUseCase> useCaseProvider) {
    return new InstallerModule_ProvideInstallerPresenterFactory(module, useCaseProvider);
  }

  public static InstallerPresenter provideInstallerPresenter(InstallerModule instance,
      IInstallAppUseCase useCase) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing null to the activity.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallerPresenter(useCase));
  }
}
