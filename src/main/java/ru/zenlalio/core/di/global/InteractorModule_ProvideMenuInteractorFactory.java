/*
 * Builds an IMenuInteractor from a menu repository and a sell-point preferences helper by
 * delegating to InteractorModule.provideMenuInteractor. get() pulls both dependencies from their
 * providers and passes them, with the stored module, to the static provideMenuInteractor. That
 * method throws a NullPointerException if the module returns null.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository;
import ru.altevel.mainmenu.domain.IMenuInteractor;

public final class InteractorModule_ProvideMenuInteractorFactory implements Factory<IMenuInteractor> {
  private final InteractorModule module;

  private final Provider<IMenuRepository> menuRepositoryProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  public InteractorModule_ProvideMenuInteractorFactory(InteractorModule module,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    this.module = module;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
  }

  @Override
  public IMenuInteractor get() {
    // Java evaluates arguments left to right, so the menu repository is resolved before the
    // preferences helper. If the first provider throws, the second is never asked.
    return provideMenuInteractor(module, menuRepositoryProvider.get(), sellPointPreferencesHelperProvider.get());
  }

  public static InteractorModule_ProvideMenuInteractorFactory create(InteractorModule module,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider) {
    return new InteractorModule_ProvideMenuInteractorFactory(module, menuRepositoryProvider, sellPointPreferencesHelperProvider);
  }

  /**
   * This method is static so a caller that already holds both instances can skip the Provider
   * wrappers; the null check still applies.
   */
  public static IMenuInteractor provideMenuInteractor(InteractorModule instance,
      IMenuRepository menuRepository, SellPointPreferencesHelper sellPointPreferencesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMenuInteractor(menuRepository, sellPointPreferencesHelper));
  }
}
