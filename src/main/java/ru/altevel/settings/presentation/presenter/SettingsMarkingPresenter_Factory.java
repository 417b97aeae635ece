/*
 * Supplies SettingsMarkingPresenter objects built from a settings repository, subscription helper,
 * build info and feature helper. The constructor stores four providers. get() resolves them in
 * that order and forwards the instances to newInstance, which invokes the presenter constructor.
 * The factory keeps no presenter, so each get() returns a new one.
 */
package ru.altevel.settings.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.settings.data.SettingsRepository;

public final class SettingsMarkingPresenter_Factory implements Factory<SettingsMarkingPresenter> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  /**
   * Named like the interface but holds a Provider; the IBuildInfoProvider itself exists only after
   * its get() call.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IFeatureHelper> featureHelperProvider;

  public SettingsMarkingPresenter_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IFeatureHelper> featureHelperProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.featureHelperProvider = featureHelperProvider;
  }

  @Override
  public SettingsMarkingPresenter get() {
    // Left-to-right evaluation means the repository is resolved first. A failing provider prevents
    // the later ones from being asked.
    return newInstance(settingsRepositoryProvider.get(), subscriptionHelperProvider.get(), buildInfoProvider.get(), featureHelperProvider.get());
  }

  public static SettingsMarkingPresenter_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IFeatureHelper> featureHelperProvider) {
    return new SettingsMarkingPresenter_Factory(settingsRepositoryProvider, subscriptionHelperProvider, buildInfoProvider, featureHelperProvider);
  }

  /**
   * The parameter order here must match the presenter constructor, as arguments are passed by
   * position.
   */
  public static SettingsMarkingPresenter newInstance(SettingsRepository settingsRepository,
      SubscriptionHelper subscriptionHelper, IBuildInfoProvider buildInfoProvider,
      IFeatureHelper featureHelper) {
    return new SettingsMarkingPresenter(settingsRepository, subscriptionHelper, buildInfoProvider, featureHelper);
  }
}
