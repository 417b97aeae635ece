/*
 * Builds OrderModule objects for Dagger from a SigmaRetrofit, a migration preferences helper and
 * an IOrderManager. OrderModule is created here through its three-argument constructor, the same
 * way as every other class these factories build. Callers either hand providers to create and call
 * get, or pass ready values to newInstance.
 */
package ru.altevel.order;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.MigrationPreferencesHelper;
import ru.altevel.order.domain.IOrderManager;

public final class OrderModule_Factory implements Factory<OrderModule> {
  /**
   * Like the other fields, this holds a provider, so the SigmaRetrofit is fetched only when get
   * runs, not when the factory is built.
   */
  private final Provider<SigmaRetrofit> sigmaRetrofitProvider;

  private final Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider;

  /**
   * Typed as the IOrderManager interface, so the concrete manager depends on the provider passed
   * to create.
   */
  private final Provider<IOrderManager> orderManagerProvider;

  public OrderModule_Factory(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider,
      Provider<IOrderManager> orderManagerProvider) {
    this.sigmaRetrofitProvider = sigmaRetrofitProvider;
    this.migrationPreferencesHelperProvider = migrationPreferencesHelperProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public OrderModule get() {
    // Resolves the three providers in constructor order, and each call yields a new OrderModule.
    return newInstance(sigmaRetrofitProvider.get(), migrationPreferencesHelperProvider.get(), orderManagerProvider.get());
  }

  public static OrderModule_Factory create(Provider<SigmaRetrofit> sigmaRetrofitProvider,
      Provider<MigrationPreferencesHelper> migrationPreferencesHelperProvider,
      Provider<IOrderManager> orderManagerProvider) {
    return new OrderModule_Factory(sigmaRetrofitProvider, migrationPreferencesHelperProvider, orderManagerProvider);
  }

  /**
   * Each of the three values is passed on as given, with no null check in this factory.
   */
  public static OrderModule newInstance(SigmaRetrofit sigmaRetrofit,
      MigrationPreferencesHelper migrationPreferencesHelper, IOrderManager orderManager) {
    return new OrderModule(sigmaRetrofit, migrationPreferencesHelper, orderManager);
  }
}
