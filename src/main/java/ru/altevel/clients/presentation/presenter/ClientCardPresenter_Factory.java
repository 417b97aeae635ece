/*
 * Builds ClientCardPresenter objects from seven providers covering the client interactor, loyalty
 * card categories and cards, subscription and account-info helpers, the scanners manager and build
 * info. Providers are stored by the constructor or create, read together in get, and forwarded by
 * position to newInstance, which calls the presenter constructor. Adding or removing a presenter
 * dependency means updating the fields, both parameter lists, get and newInstance together,
 * keeping one order throughout.
 */
package ru.altevel.clients.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.clients.domain.ClientsInteractor;
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;

public final class ClientCardPresenter_Factory implements Factory<ClientCardPresenter> {
  private final Provider<ClientsInteractor> clientsInteractorProvider;

  private final Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepositoryProvider;

  private final Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<IScannersManager> scannerManagerProvider;

  /**
   * Named without the Provider suffix the other fields use, but it is still a Provider and is only
   * resolved inside get.
   */
  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public ClientCardPresenter_Factory(Provider<ClientsInteractor> clientsInteractorProvider,
      Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepositoryProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.clientsInteractorProvider = clientsInteractorProvider;
    this.loyaltyCardCategoryRepositoryProvider = loyaltyCardCategoryRepositoryProvider;
    this.loyaltyCardRepositoryProvider = loyaltyCardRepositoryProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.scannerManagerProvider = scannerManagerProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public ClientCardPresenter get() {
    // All seven providers are asked in turn on each call before the presenter is built, so a
    // provider that throws stops construction; otherwise the result is always a new presenter.
    return newInstance(clientsInteractorProvider.get(), loyaltyCardCategoryRepositoryProvider.get(), loyaltyCardRepositoryProvider.get(), subscriptionHelperProvider.get(), accountInfoPreferencesHelperProvider.get(), scannerManagerProvider.get(), buildInfoProvider.get());
  }

  /**
   * Static entry point equal to the public constructor; it reads no provider, so nothing is
   * resolved until get runs.
   */
  public static ClientCardPresenter_Factory create(
      Provider<ClientsInteractor> clientsInteractorProvider,
      Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepositoryProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<IScannersManager> scannerManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new ClientCardPresenter_Factory(clientsInteractorProvider, loyaltyCardCategoryRepositoryProvider, loyaltyCardRepositoryProvider, subscriptionHelperProvider, accountInfoPreferencesHelperProvider, scannerManagerProvider, buildInfoProvider);
  }

  /**
   * Parameter order mirrors the presenter constructor and the reads in get, with the scanner
   * manager and build info last.
   */
  public static ClientCardPresenter newInstance(ClientsInteractor clientsInteractor,
      LoyaltyCardCategoryRepository loyaltyCardCategoryRepository,
      LoyaltyCardRepository loyaltyCardRepository, SubscriptionHelper subscriptionHelper,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      IScannersManager scannerManager, IBuildInfoProvider buildInfoProvider) {
    return new ClientCardPresenter(clientsInteractor, loyaltyCardCategoryRepository, loyaltyCardRepository, subscriptionHelper, accountInfoPreferencesHelper, scannerManager, buildInfoProvider);
  }
}
