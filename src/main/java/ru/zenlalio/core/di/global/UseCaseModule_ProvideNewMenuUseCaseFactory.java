/*
 * Assembles an INewMenuUseCase from an IMenuRepository, SellPointPreferencesHelper,
 * ProductMenuItemModelMapper and MainMenuItemModelMapper by way of
 * UseCaseModule.provideNewMenuUseCase. The four providers are stored unresolved and read only
 * inside get(). The resulting objects and the module then go to the static helper, which rejects a
 * null result. Because nothing is cached, each get() resolves all four dependencies again and
 * builds a new value.
 */
package ru.zenlalio.core.di.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository;
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;

public final class UseCaseModule_ProvideNewMenuUseCaseFactory implements Factory<INewMenuUseCase> {
  private final UseCaseModule module;

  private final Provider<IMenuRepository> menuRepositoryProvider;

  /**
   * Holds the SellPointPreferencesHelper provider; inside the static helper the same dependency is
   * named sellPointPreferencesHelper.
   */
  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider;

  private final Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider;

  public UseCaseModule_ProvideNewMenuUseCaseFactory(UseCaseModule module,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider,
      Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider) {
    this.module = module;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.productMenuItemModelMapperProvider = productMenuItemModelMapperProvider;
    this.mainMenuItemModelMapperProvider = mainMenuItemModelMapperProvider;
  }

  @Override
  public INewMenuUseCase get() {
    // The arguments are resolved left to right (repository, sell-point preferences, product
    // mapper, main mapper); an exception from one provider stops the later ones from running and
    // skips the module call.
    return provideNewMenuUseCase(module, menuRepositoryProvider.get(), sellPointPrefsProvider.get(), productMenuItemModelMapperProvider.get(), mainMenuItemModelMapperProvider.get());
  }

  public static UseCaseModule_ProvideNewMenuUseCaseFactory create(UseCaseModule module,
      Provider<IMenuRepository> menuRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<ProductMenuItemModelMapper> productMenuItemModelMapperProvider,
      Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider) {
    // Takes the same arguments in the same order as the constructor and adds nothing more.
    return new UseCaseModule_ProvideNewMenuUseCaseFactory(module, menuRepositoryProvider, sellPointPrefsProvider, productMenuItemModelMapperProvider, mainMenuItemModelMapperProvider);
  }

  public static INewMenuUseCase provideNewMenuUseCase(UseCaseModule instance,
      IMenuRepository menuRepository, SellPointPreferencesHelper sellPointPreferencesHelper,
      ProductMenuItemModelMapper productMenuItemModelMapper,
      MainMenuItemModelMapper mainMenuItemModelMapper) {
    // Throws a NullPointerException when the module method returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewMenuUseCase(menuRepository, sellPointPreferencesHelper, productMenuItemModelMapper, mainMenuItemModelMapper));
  }
}
