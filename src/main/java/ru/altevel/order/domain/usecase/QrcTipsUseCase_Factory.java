/*
 * Builds a QrcTipsUseCase for Dagger from an AccountInfoPreferencesHelper and a QrcTipsRepository.
 * Each is reached through a Provider stored by the constructor or create. Each call to get
 * resolves both and passes them to newInstance.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.order.data.repository.QrcTipsRepository;

public final class QrcTipsUseCase_Factory implements Factory<QrcTipsUseCase> {
  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<QrcTipsRepository> qrcTipsRepositoryProvider;

  public QrcTipsUseCase_Factory(Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<QrcTipsRepository> qrcTipsRepositoryProvider) {
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.qrcTipsRepositoryProvider = qrcTipsRepositoryProvider;
  }

  /**
   * Asks for the preferences helper first and the repository second, then builds a new
   * QrcTipsUseCase on every call.
   */
  @Override
  public QrcTipsUseCase get() {
    return newInstance(accountInfoPrefsProvider.get(), qrcTipsRepositoryProvider.get());
  }

  public static QrcTipsUseCase_Factory create(
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<QrcTipsRepository> qrcTipsRepositoryProvider) {
    return new QrcTipsUseCase_Factory(accountInfoPrefsProvider, qrcTipsRepositoryProvider);
  }

  /**
   * This is a direct path for callers that already hold both objects. The two types differ, so
   * swapped arguments do not compile.
   */
  public static QrcTipsUseCase newInstance(
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      QrcTipsRepository qrcTipsRepository) {
    return new QrcTipsUseCase(accountInfoPreferencesHelper, qrcTipsRepository);
  }
}
