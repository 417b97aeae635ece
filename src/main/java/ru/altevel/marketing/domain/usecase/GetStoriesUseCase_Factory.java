/*
 * Supplies GetStoriesUseCase instances for dependency injection, drawing on four providers: remote
 * config, banner preferences, the user notification repository and the feature helper. create
 * stores the providers. Each get call reads all four and hands them to newInstance, which runs the
 * constructor. So every call yields a new use case built from whatever the providers return at
 * that moment.
 */
package ru.altevel.marketing.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.domain.helpers.FeatureHelper;
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider;
import ru.altevel.marketing.data.BannersPreferencesHelper;
import ru.altevel.notification.data.UserNotificationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetStoriesUseCase_Factory implements Factory<GetStoriesUseCase> {
  private final Provider<RemoteConfigProvider> remoteConfigProvider;

  // BannersPreferencesHelper is the same dependency type that the banner and story-shown use case
  // factories also take.
  private final Provider<BannersPreferencesHelper> preferencesHelperProvider;

  private final Provider<UserNotificationRepository> userNotificationRepositoryProvider;

  private final Provider<FeatureHelper> featureHelperProvider;

  public GetStoriesUseCase_Factory(Provider<RemoteConfigProvider> remoteConfigProvider,
      Provider<BannersPreferencesHelper> preferencesHelperProvider,
      Provider<UserNotificationRepository> userNotificationRepositoryProvider,
      Provider<FeatureHelper> featureHelperProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userNotificationRepositoryProvider = userNotificationRepositoryProvider;
    this.featureHelperProvider = featureHelperProvider;
  }

  @Override
  public GetStoriesUseCase get() {
    // Arguments follow the constructor's parameter order. Because each argument has a distinct
    // type, passing them in a different order would not compile.
    return newInstance(remoteConfigProvider.get(), preferencesHelperProvider.get(), userNotificationRepositoryProvider.get(), featureHelperProvider.get());
  }

  public static GetStoriesUseCase_Factory create(
      Provider<RemoteConfigProvider> remoteConfigProvider,
      Provider<BannersPreferencesHelper> preferencesHelperProvider,
      Provider<UserNotificationRepository> userNotificationRepositoryProvider,
      Provider<FeatureHelper> featureHelperProvider) {
    return new GetStoriesUseCase_Factory(remoteConfigProvider, preferencesHelperProvider, userNotificationRepositoryProvider, featureHelperProvider);
  }

  // Called by get, and also callable directly when all four dependencies are already at hand.
  public static GetStoriesUseCase newInstance(RemoteConfigProvider remoteConfigProvider,
      BannersPreferencesHelper preferencesHelper,
      UserNotificationRepository userNotificationRepository, FeatureHelper featureHelper) {
    return new GetStoriesUseCase(remoteConfigProvider, preferencesHelper, userNotificationRepository, featureHelper);
  }
}
