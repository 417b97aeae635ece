/*
 * Creates UserNotificationInteractor objects from a transaction session factory and a
 * UserNotificationRepository. The class wraps both providers so Dagger can call get for a ready
 * interactor. Callers that already hold both objects can use newInstance instead.
 */
package ru.altevel.notification.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.notification.data.UserNotificationRepository;

public final class UserNotificationInteractor_Factory implements Factory<UserNotificationInteractor> {
  /**
   * Typed as the ITransactionSessionFactory interface, so the concrete session factory used is
   * decided by the provider passed to create.
   */
  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  private final Provider<UserNotificationRepository> userNotificationRepositoryProvider;

  public UserNotificationInteractor_Factory(
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<UserNotificationRepository> userNotificationRepositoryProvider) {
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.userNotificationRepositoryProvider = userNotificationRepositoryProvider;
  }

  @Override
  public UserNotificationInteractor get() {
    // Resolves the session factory first, then the repository, and returns a new interactor on
    // each call.
    return newInstance(sessionFactoryProvider.get(), userNotificationRepositoryProvider.get());
  }

  public static UserNotificationInteractor_Factory create(
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<UserNotificationRepository> userNotificationRepositoryProvider) {
    return new UserNotificationInteractor_Factory(sessionFactoryProvider, userNotificationRepositoryProvider);
  }

  /**
   * Passes the arguments unchanged, in the order the interactor constructor takes them.
   */
  public static UserNotificationInteractor newInstance(ITransactionSessionFactory sessionFactory,
      UserNotificationRepository userNotificationRepository) {
    return new UserNotificationInteractor(sessionFactory, userNotificationRepository);
  }
}
