package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

/**
 * Supplies PaymentMethodMapper objects, which take no inputs. The factory carries no state, so
 * create() hands back one shared copy, and get() constructs a mapper per call.
 */
public final class PaymentMethodMapper_Factory implements Factory<PaymentMethodMapper> {
  @Override
  public PaymentMethodMapper get() {
    return newInstance();
  }

  public static PaymentMethodMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodMapper newInstance() {
    return new PaymentMethodMapper();
  }

  private static final class InstanceHolder {
    private static final PaymentMethodMapper_Factory INSTANCE = new PaymentMethodMapper_Factory();
  }
}
