/*
 * Creates a PaymentOperationMapper from two mappers plus four account and device sources, all
 * supplied lazily through Providers: an OrderMapper, an OrderDetailsMapper, preference helpers for
 * sell point, account info and device info, and an ICredentialsManager. The constructor and create
 * only keep the providers, so nothing is resolved until get runs. get then fetches all six in
 * field order and passes them to newInstance, which calls the PaymentOperationMapper constructor.
 */
package ru.altevel.payment.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.order.data.mapper.OrderMapper;

public final class PaymentOperationMapper_Factory implements Factory<PaymentOperationMapper> {
  private final Provider<OrderMapper> orderMapperProvider;

  /**
   * An OrderDetailsMapper needs three further mappers of its own, one of which needs four more,
   * making this the deepest dependency listed.
   */
  private final Provider<OrderDetailsMapper> orderDetailsMapperProvider;

  private final Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;

  /**
   * Declared by its interface type, so any ICredentialsManager implementation bound in the graph
   * can be supplied.
   */
  private final Provider<ICredentialsManager> credentialsManagerProvider;

  public PaymentOperationMapper_Factory(Provider<OrderMapper> orderMapperProvider,
      Provider<OrderDetailsMapper> orderDetailsMapperProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<ICredentialsManager> credentialsManagerProvider) {
    this.orderMapperProvider = orderMapperProvider;
    this.orderDetailsMapperProvider = orderDetailsMapperProvider;
    this.sellPointPreferencesHelperProvider = sellPointPreferencesHelperProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.deviceInfoPreferencesHelperProvider = deviceInfoPreferencesHelperProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
  }

  @Override
  public PaymentOperationMapper get() {
    // All six providers are called on each invocation, in declaration order; a provider that
    // throws stops construction and no mapper is returned.
    return newInstance(orderMapperProvider.get(), orderDetailsMapperProvider.get(), sellPointPreferencesHelperProvider.get(), accountInfoPreferencesHelperProvider.get(), deviceInfoPreferencesHelperProvider.get(), credentialsManagerProvider.get());
  }

  public static PaymentOperationMapper_Factory create(
      Provider<OrderMapper> orderMapperProvider,
      Provider<OrderDetailsMapper> orderDetailsMapperProvider,
      Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider,
      Provider<ICredentialsManager> credentialsManagerProvider) {
    return new PaymentOperationMapper_Factory(orderMapperProvider, orderDetailsMapperProvider, sellPointPreferencesHelperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, credentialsManagerProvider);
  }

  /**
   * Parameter order mirrors the constructor; the three preference helpers have distinct types, so
   * passing them out of order would not compile.
   */
  public static PaymentOperationMapper newInstance(OrderMapper orderMapper,
      OrderDetailsMapper orderDetailsMapper,
      SellPointPreferencesHelper sellPointPreferencesHelper,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      DeviceInfoPreferencesHelper deviceInfoPreferencesHelper,
      ICredentialsManager credentialsManager) {
    return new PaymentOperationMapper(orderMapper, orderDetailsMapper, sellPointPreferencesHelper, accountInfoPreferencesHelper, deviceInfoPreferencesHelper, credentialsManager);
  }
}
