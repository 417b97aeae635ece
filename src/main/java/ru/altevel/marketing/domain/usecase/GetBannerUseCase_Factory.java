/*
 * Builds GetBannerUseCase instances for dependency injection from three providers of its
 * dependencies. create wraps the providers in a factory, get resolves each provider at call time
 * and passes the results to newInstance, and newInstance calls the constructor directly. Each get
 * call therefore produces a new use case.
 */
package ru.altevel.marketing.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.helpers.FeatureHelper;
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider;
import ru.altevel.marketing.data.BannersPreferencesHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetBannerUseCase_Factory implements Factory<GetBannerUseCase> {
  private final Provider<RemoteConfigProvider> remoteConfigProvider;

  private final Provider<BannersPreferencesHelper> bannersPrefsProvider;

  private final Provider<FeatureHelper> featureHelperProvider;

  public GetBannerUseCase_Factory(Provider<RemoteConfigProvider> remoteConfigProvider,
      Provider<BannersPreferencesHelper> bannersPrefsProvider,
      Provider<FeatureHelper> featureHelperProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.bannersPrefsProvider = bannersPrefsProvider;
    this.featureHelperProvider = featureHelperProvider;
  }

  @Override
  public GetBannerUseCase get() {
    // Providers are read in the constructor's parameter order: remote config, banner preferences,
    // then feature helper. If any provider's get throws, this get throws too.
    return newInstance(remoteConfigProvider.get(), bannersPrefsProvider.get(), featureHelperProvider.get());
  }

  public static GetBannerUseCase_Factory create(
      Provider<RemoteConfigProvider> remoteConfigProvider,
      Provider<BannersPreferencesHelper> bannersPrefsProvider,
      Provider<FeatureHelper> featureHelperProvider) {
    return new GetBannerUseCase_Factory(remoteConfigProvider, bannersPrefsProvider, featureHelperProvider);
  }

  // This method is static so callers that already hold the dependencies can build the use case
  // without going through providers.
  public static GetBannerUseCase newInstance(RemoteConfigProvider remoteConfigProvider,
      BannersPreferencesHelper bannersPrefs, FeatureHelper featureHelper) {
    return new GetBannerUseCase(remoteConfigProvider, bannersPrefs, featureHelper);
  }
}
