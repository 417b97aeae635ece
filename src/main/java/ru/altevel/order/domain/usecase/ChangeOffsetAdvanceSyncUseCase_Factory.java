/*
 * Supplies ChangeOffsetAdvanceSyncUseCase instances through Dagger's Factory interface, wiring in
 * the current-order provider, the transaction session factory and the settings repository. The
 * Providers are held unchanged from construction and are read only inside get(). get() resolves
 * all three and hands them to newInstance, the single place that calls the use case constructor.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.settings.data.SettingsRepository;

public final class ChangeOffsetAdvanceSyncUseCase_Factory implements Factory<ChangeOffsetAdvanceSyncUseCase> {
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ChangeOffsetAdvanceSyncUseCase_Factory(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.currentOrderProvider = currentOrderProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ChangeOffsetAdvanceSyncUseCase get() {
    // Providers are resolved in field order (current order, session factory, settings) on every
    // call, and a new use case is built each time.
    return newInstance(currentOrderProvider.get(), sessionFactoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static ChangeOffsetAdvanceSyncUseCase_Factory create(
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ChangeOffsetAdvanceSyncUseCase_Factory(currentOrderProvider, sessionFactoryProvider, settingsRepositoryProvider);
  }

  public static ChangeOffsetAdvanceSyncUseCase newInstance(
      CurrentOrderProvider currentOrderProvider, ITransactionSessionFactory sessionFactory,
      SettingsRepository settingsRepository) {
    // Argument order matches the use case constructor exactly, so reordering either side breaks
    // the wiring.
    return new ChangeOffsetAdvanceSyncUseCase(currentOrderProvider, sessionFactory, settingsRepository);
  }
}
