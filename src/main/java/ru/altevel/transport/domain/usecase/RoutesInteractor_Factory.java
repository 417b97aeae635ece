/*
 * Builds RoutesInteractor objects from six dependency providers. The constructor or create stores
 * the providers, and each get call pulls one value from every provider and hands them to
 * newInstance in constructor order; newInstance then calls the RoutesInteractor constructor. The
 * factory caches nothing itself, so whether two get calls share a dependency depends only on what
 * the providers return. newInstance can also be called directly with ready-made objects, skipping
 * the providers.
 */
package ru.altevel.transport.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.domain.usecase.IModuleShiftUseCase;
import ru.altevel.account.data.repository.ISellPointRepository;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.transport.data.TransportNumberRepository;
import ru.altevel.transport.data.prefs.TransportPreferencesHelper;

/**
 * No result is kept between calls, so every get yields a distinct RoutesInteractor.
 */
public final class RoutesInteractor_Factory implements Factory<RoutesInteractor> {
  /**
   * Each provider field is final and set once in the constructor; nothing checks them for null, so
   * a null provider fails only when get dereferences it.
   */
  private final Provider<ISellPointRepository> sellPointRepositoryProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPrefsProvider;

  private final Provider<TransportPreferencesHelper> transportPrefsProvider;

  private final Provider<IModuleShiftUseCase> shiftUseCaseProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<TransportNumberRepository> transportNumbersRepositoryProvider;

  public RoutesInteractor_Factory(Provider<ISellPointRepository> sellPointRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<TransportPreferencesHelper> transportPrefsProvider,
      Provider<IModuleShiftUseCase> shiftUseCaseProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<TransportNumberRepository> transportNumbersRepositoryProvider) {
    this.sellPointRepositoryProvider = sellPointRepositoryProvider;
    this.sellPointPrefsProvider = sellPointPrefsProvider;
    this.transportPrefsProvider = transportPrefsProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.transportNumbersRepositoryProvider = transportNumbersRepositoryProvider;
  }

  @Override
  public RoutesInteractor get() {
    // The six provider calls run left to right in argument order, so a provider that throws stops
    // the build before the RoutesInteractor constructor runs, and later providers are not reached.
    return newInstance(sellPointRepositoryProvider.get(), sellPointPrefsProvider.get(), transportPrefsProvider.get(), shiftUseCaseProvider.get(), deviceInfoPrefsProvider.get(), transportNumbersRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, with the parameters in the same order.
   */
  public static RoutesInteractor_Factory create(
      Provider<ISellPointRepository> sellPointRepositoryProvider,
      Provider<SellPointPreferencesHelper> sellPointPrefsProvider,
      Provider<TransportPreferencesHelper> transportPrefsProvider,
      Provider<IModuleShiftUseCase> shiftUseCaseProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<TransportNumberRepository> transportNumbersRepositoryProvider) {
    return new RoutesInteractor_Factory(sellPointRepositoryProvider, sellPointPrefsProvider, transportPrefsProvider, shiftUseCaseProvider, deviceInfoPrefsProvider, transportNumbersRepositoryProvider);
  }

  /**
   * Argument order mirrors the RoutesInteractor constructor; because all six parameter types
   * differ, a mismatched order would not compile.
   */
  public static RoutesInteractor newInstance(ISellPointRepository sellPointRepository,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      TransportPreferencesHelper transportPreferencesHelper, IModuleShiftUseCase shiftUseCase,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      TransportNumberRepository transportNumberRepository) {
    return new RoutesInteractor(sellPointRepository, sellPointPreferencesHelper, transportPreferencesHelper, shiftUseCase, deviceInfoPreferencesHelper, transportNumberRepository);
  }
}
