/*
 * Builds FillOrderServiceDetailsHelper objects for Dagger from four providers: the
 * KirgiziaUseCase, build info, the current order provider and the settings repository. create()
 * stores the providers, and get() resolves all four on every call and passes them to
 * newInstance(). newInstance() calls the helper's constructor in the same order. No built helper
 * is kept, so each get() returns a new object.
 */
package ru.altevel.payment.domain.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.settings.data.SettingsRepository;

public final class FillOrderServiceDetailsHelper_Factory implements Factory<FillOrderServiceDetailsHelper> {
  /**
   * Of the seven dependencies of FillOrderDetailsHelper_Factory, these are four, without the
   * payment operation repository, sell point preferences or payment object type helper.
   */
  private final Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public FillOrderServiceDetailsHelper_Factory(
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Only assigns the providers, so no dependency is built until get() runs.
    this.kirgiziaUseCaseProvider = kirgiziaUseCaseProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public FillOrderServiceDetailsHelper get() {
    // Java evaluates the arguments left to right, so the use case is resolved first and the
    // settings repository last. An exception from any provider stops the call before a helper
    // exists.
    return newInstance(
        kirgiziaUseCaseProvider.get(),
        buildInfoProvider.get(),
        currentOrderProvider.get(),
        settingsRepositoryProvider.get());
  }

  public static FillOrderServiceDetailsHelper_Factory create(
      Provider<KirgiziaUseCase> kirgiziaUseCaseProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Same as calling the constructor, with no caching, so repeated calls give separate factories.
    return new FillOrderServiceDetailsHelper_Factory(
        kirgiziaUseCaseProvider,
        buildInfoProvider,
        currentOrderProvider,
        settingsRepositoryProvider);
  }

  public static FillOrderServiceDetailsHelper newInstance(
      KirgiziaUseCase kirgiziaUseCase,
      IBuildInfoProvider buildInfoProvider,
      CurrentOrderProvider currentOrderProvider,
      SettingsRepository settingsRepository) {
    // Takes ready dependencies and forwards them unchanged, with no provider lookup.
    return new FillOrderServiceDetailsHelper(
        kirgiziaUseCase,
        buildInfoProvider,
        currentOrderProvider,
        settingsRepository);
  }
}
