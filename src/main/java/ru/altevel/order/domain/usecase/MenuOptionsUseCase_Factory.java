/*
 * Builds MenuOptionsUseCase objects for dependency injection from five providers: the feature
 * helper, subscription helper, settings repository, resource provider and build info. get()
 * resolves each provider once, in that order, and passes the results through newInstance to the
 * constructor, while create offers a static way to build the factory itself.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.settings.data.SettingsRepository;

public final class MenuOptionsUseCase_Factory implements Factory<MenuOptionsUseCase> {
  private final Provider<IFeatureHelper> featureHelperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Named resourceProvider but holds a Provider of ResourceProvider. get() passes on the
   * ResourceProvider object this handle returns, not the handle itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public MenuOptionsUseCase_Factory(Provider<IFeatureHelper> featureHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.featureHelperProvider = featureHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public MenuOptionsUseCase get() {
    // A new MenuOptionsUseCase is constructed on every call. Whether its five dependencies are
    // shared between calls depends only on what the providers return.
    return newInstance(featureHelperProvider.get(), subscriptionHelperProvider.get(), settingsRepositoryProvider.get(), resourceProvider.get(), buildInfoProvider.get());
  }

  public static MenuOptionsUseCase_Factory create(Provider<IFeatureHelper> featureHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new MenuOptionsUseCase_Factory(featureHelperProvider, subscriptionHelperProvider, settingsRepositoryProvider, resourceProvider, buildInfoProvider);
  }

  /**
   * The parameter order here and in the constructor call must stay in step with the field order
   * used by get(). All five types differ, so a swapped argument is a compile error.
   */
  public static MenuOptionsUseCase newInstance(IFeatureHelper featureHelper,
      SubscriptionHelper subscriptionHelper, SettingsRepository settingsRepository,
      ResourceProvider resourceProvider, IBuildInfoProvider buildInfoProvider) {
    return new MenuOptionsUseCase(featureHelper, subscriptionHelper, settingsRepository, resourceProvider, buildInfoProvider);
  }
}
