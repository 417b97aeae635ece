package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

/**
 * Provides OrderWithdrawReasonMapper objects with no dependencies. create() always returns the
 * single factory from the lazily initialized holder, and get() makes a new mapper on each call.
 */
public final class OrderWithdrawReasonMapper_Factory implements Factory<OrderWithdrawReasonMapper> {
  @Override
  public OrderWithdrawReasonMapper get() {
    return newInstance();
  }

  public static OrderWithdrawReasonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderWithdrawReasonMapper newInstance() {
    return new OrderWithdrawReasonMapper();
  }

  private static final class InstanceHolder {
    private static final OrderWithdrawReasonMapper_Factory INSTANCE = new OrderWithdrawReasonMapper_Factory();
  }
}
