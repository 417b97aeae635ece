/*
 * Produces an IInstallAppUseCase from four collaborators: a PermissionsProvider, a
 * PrinterPreferencesHelper, a DownloaderRepository and an ApplicationManager. The constructor only
 * stores the providers. get() resolves all four and passes them with the module to the static
 * provideInstallAppUseCase, which calls the module method and rejects null. create() and the
 * constructor take the same arguments in the same order, and that order has to match the module
 * method's parameter order.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenlalio.core.installer.data.ApplicationManager;
import ru.zenlalio.core.installer.data.DownloaderRepository;
import ru.zenlalio.core.installer.domain.use_cases.IInstallAppUseCase;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;

public final class UseCaseModule_ProvideInstallAppUseCaseFactory implements Factory<IInstallAppUseCase> {
  private final UseCaseModule module;

  private final Provider<PermissionsProvider> permissionsProvider;

  private final Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

  private final Provider<DownloaderRepository> downloaderRepositoryProvider;

  private final Provider<ApplicationManager> applicationManagerProvider;

  public UseCaseModule_ProvideInstallAppUseCaseFactory(UseCaseModule module,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<DownloaderRepository> downloaderRepositoryProvider,
      Provider<ApplicationManager> applicationManagerProvider) {
    this.module = module;
    this.permissionsProvider = permissionsProvider;
    this.printerPreferencesHelperProvider = printerPreferencesHelperProvider;
    this.downloaderRepositoryProvider = downloaderRepositoryProvider;
    this.applicationManagerProvider = applicationManagerProvider;
  }

  @Override
  public IInstallAppUseCase get() {
    // Java evaluates these arguments left to right, so the dependencies are resolved as
    // permissions, printer preferences, downloader, application manager; if one provider throws,
    // the later ones are never asked and the module is not called.
    return provideInstallAppUseCase(module, permissionsProvider.get(), printerPreferencesHelperProvider.get(), downloaderRepositoryProvider.get(), applicationManagerProvider.get());
  }

  public static UseCaseModule_ProvideInstallAppUseCaseFactory create(UseCaseModule module,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider,
      Provider<DownloaderRepository> downloaderRepositoryProvider,
      Provider<ApplicationManager> applicationManagerProvider) {
    // Only a named shorthand for the constructor; it adds no checks of its own.
    return new UseCaseModule_ProvideInstallAppUseCaseFactory(module, permissionsProvider, printerPreferencesHelperProvider, downloaderRepositoryProvider, applicationManagerProvider);
  }

  public static IInstallAppUseCase provideInstallAppUseCase(UseCaseModule instance,
      PermissionsProvider permissionsProvider,
      PrinterPreferencesHelper printerPreferencesHelper, DownloaderRepository downloaderRepository,
      ApplicationManager applicationManager) {
    // Throws a NullPointerException if UseCaseModule.provideInstallAppUseCase returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallAppUseCase(permissionsProvider, printerPreferencesHelper, downloaderRepository, applicationManager));
  }
}
